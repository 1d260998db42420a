/*
 * Supplies category cells to an AdapterView in either a collapsed mode (type 1) or a full mode
 * (any other type). In type 1, getCount caps the cells at twelve. getView then turns the twelfth
 * cell (index 11) into an expand icon with no name whenever the list size is not exactly twelve.
 * In full mode every entry gets a named cell. set and setType change the data or the mode and
 * redraw, and views are reused through the holder stored as each row's tag.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.AllClassifyBean;

import java.util.List;

public class ItemAllClassifyAdapter extends BaseAdapter {

    /**
     * The adapter starts in collapsed mode.
     */
    private  int type=1;

    private Context                                                                           context;
    private  LayoutInflater                                                                   inflater;
    private  List<AllClassifyBean.DataBeanX.DataBean> mDatas;


    /**
     * Leaves the list null, so getCount returns 0 until set supplies data.
     */
    public ItemAllClassifyAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ItemAllClassifyAdapter(Context context, List< AllClassifyBean.DataBeanX.DataBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }

    public void set(List<AllClassifyBean.DataBeanX.DataBean> mData,int type){
        this.mDatas=mData;
        this.type=type;
        notifyDataSetChanged();
    }

    public void setType(int type){

        this.type=type;
        notifyDataSetChanged();
    }

    /**
     * Type 1 returns at most 12, and any other type returns the full size. E.g. 20 entries give 12
     * cells in type 1 and 20 cells otherwise; a null list gives 0.
     */
    @Override
    public int getCount() {
        int i = 0;
        if (mDatas != null) {
            if (type == 1) {
                if (mDatas.size() == 12) {
                    i = 12;
                } else if (mDatas.size() > 12) {
                    i = 12;
                } else {
                    i = mDatas.size();
                }
            } else {
                i = mDatas.size();
            }
        }
        return i;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if ( convertView==null )             {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate( R.layout.item_item_all_classify , null);
            viewHolder.tvName=(TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.imgOpen=(ImageView) convertView.findViewById(R.id.img_open);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only positions that fall inside the list are filled.
        if (position<mDatas.size()){
            // The expand cell can appear only in type 1 with more than twelve entries. With fewer
            // than twelve, getCount ends before index 11, and with exactly twelve every cell keeps
            // its name.
            if (mDatas.size()!=12){
                if (position==11){
                    if (type==1){
                        viewHolder.tvName.setText("");
                        viewHolder.imgOpen.setVisibility(View.VISIBLE);
                    }else {
                            viewHolder.tvName.setText(mDatas.get(position).getName());
                            viewHolder.imgOpen.setVisibility(View.GONE);
                        }
                    }else {
                    viewHolder.tvName.setText(mDatas.get(position).getName());
                    viewHolder.imgOpen.setVisibility(View.GONE);
                }

            }else {
                viewHolder.tvName.setText(mDatas.get(position).getName());
                viewHolder.imgOpen.setVisibility(View.GONE);
            }
            // Records the cell's position on the icon view's tag.
            viewHolder.imgOpen.setTag(position);

        }
        return convertView;
    }


    public class  ViewHolder{

        TextView tvName;
        ImageView imgOpen;

    }
}
