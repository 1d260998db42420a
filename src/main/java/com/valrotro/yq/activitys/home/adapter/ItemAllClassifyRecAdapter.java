/*
 * Shows category cells in a RecyclerView with the same two modes as ItemAllClassifyAdapter. Type 1
 * shows at most twelve items and makes index 11 an expand icon when the list size isn't twelve;
 * other types show every entry by name. Data and mode arrive together through set. Row taps reach
 * an AllClassifyAdapter.OnItemClickListener through the holder's click handler. Both setters write
 * the same field, so whichever is called last wins.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.AllClassifyBean;

import java.util.List;

public class ItemAllClassifyRecAdapter extends RecyclerView.Adapter<ItemAllClassifyRecAdapter.ViewHolder> {
    private List< AllClassifyBean.DataBeanX.DataBean > mDatas;
    private Context                                                                           context;
    private  LayoutInflater                                                                inflater;
    private  int type=1;
    private  AllClassifyAdapter.OnItemClickListener                                       onItemClickListener;
    public  void setOnItemClickListener(AllClassifyAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(AllClassifyAdapter. OnItemClickListener onItemViewClickListener) {
        this.onItemClickListener =onItemViewClickListener;
    }


    /**
     * The list starts null, so getItemCount returns 0 and nothing is bound until set supplies
     * data.
     */
    public ItemAllClassifyRecAdapter(Context context) {
        this.mDatas = mDatas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

         public void set(List< AllClassifyBean.DataBeanX.DataBean> mData,int type){
        this.mDatas=mData;
        this.type=type;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = inflater.inflate( R.layout.item_item_all_classify ,parent,false );
        ViewHolder viewHolder = new ViewHolder( view );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // In type 1, index 11 only shows the icon, and tvName is not written for that cell.
        if (mDatas.size()!=12){
            if (position==11){
                if (type==1){
                    holder.imgOpen.setVisibility(View.VISIBLE);
                }else {
                    holder.tvName.setText(mDatas.get(position).getName());
                    holder.imgOpen.setVisibility(View.GONE);
                }
            }else {
                holder.tvName.setText(mDatas.get(position).getName());
                holder.imgOpen.setVisibility(View.GONE);
            }

        }else {
            holder.tvName.setText(mDatas.get(position).getName());
            holder.imgOpen.setVisibility(View.GONE);
        }
        // Records the cell's position on the icon view's tag.
        holder.imgOpen.setTag(position);
    }


    @Override
    public int getItemCount() {
        // Type 1 shows at most 12 items, e.g. 30 entries give 12; other types show all entries; a
        // null list gives 0.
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
    public int getItemViewType(int position) {

        return position;
    }

    /**
     * Declares four callbacks for item, item-view, long-click and footer events. The listener
     * field in this class is typed as AllClassifyAdapter.OnItemClickListener instead.
     */
    public  interface OnItemClickListener{
        void onItemClick(View view, int position);
        void onItemViewClick(View view, int position, boolean isChecked);
        void onItemViewLongClick(View view, int position);
        void onItemfooterClick(TextView tvOpen,int position);
    }

    public class  ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_name)
        TextView  tvName;
        @Bind(R.id.img_open)
        ImageView imgOpen;
        public ViewHolder(View itemView) {
            super( itemView );
            itemView.setOnClickListener( this );
            ButterKnife.bind( this , itemView );
        }

        @Override
        public void onClick(View v) {
            // Taps with no listener set are ignored; the holder's current position is passed on.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v , getPosition());
            }
        }
    }
}
