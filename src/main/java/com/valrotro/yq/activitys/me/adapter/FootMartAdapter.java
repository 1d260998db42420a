/*
 * List adapter for a timeline of footprints: each bind shows the title, the month and day, and the
 * content, and it hides the ll_month block on the first row only. When the list belongs to the
 * current user and an entry's source is 11, a delete icon appears; tapping it passes the entry's
 * sourceid and position to the OnclickListener, which leaves the removal to the caller.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.FootMarkBean;

import java.util.List;

/**
 * 足迹
 */

public class FootMartAdapter extends ZZListAdapter<FootMarkBean> {

    /**
     * Set only by the (Context, boolean) constructor; the list constructor leaves it false, which
     * hides every delete icon.
     */
    boolean isMe;
    public FootMartAdapter(Context context,boolean isMe) {
        super(context);
        this.isMe=isMe;
    }

    public FootMartAdapter(Context context, List list) {
        super(context, list);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.item_foot_mark;
    }

    @Override
    protected ZZListAdapter.ViewHolder getTag() {
        return new ZZListAdapter.ViewHolder() {
            RelativeLayout start;
            TextView time;//时间
            TextView title;//标题
            TextView info;//内容
            ImageView delete;//删除

            @Override
            public void initView(View view) {



                start = view.findViewById(R.id.ll_month);
                time = view.findViewById(R.id.tv_time);
                title = view.findViewById(R.id.tv_title);
                info = view.findViewById(R.id.tv_info);
                delete = view.findViewById(R.id.img_delete);
            }

            @Override
            public void setUpView(final int position) {
                title.setText(list.get(position).getTitle());
                time.setText(ZZDate.getMonthAndDay(list.get(position).getCreatetime()));
                info.setText(list.get(position).getContext());

                // Both branches set visibility, so a recycled row that was once first gets its
                // ll_month block back.
                if (position == 0) {
                    start.setVisibility(View.GONE);
                } else {
                    start.setVisibility(View.VISIBLE);
                }

                ZZUtil.log("----------->"+isMe+list.get(position).getSourceid());
                // Every path sets the icon's visibility, so a reused row never keeps a delete icon
                // from a deletable entry.
                if (isMe){
                    if (list.get(position).getSource()== 11){
                        delete.setVisibility(View.VISIBLE);

                        //删除足迹
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // onclickListener must be set before a delete tap, since it is
                                // called here without a null check; the position lets the caller
                                // drop the row.
                                onclickListener.Onclick(list.get(position).getSourceid(),position);
                            }
                        });
                    }else {
                        delete.setVisibility(View.GONE);
                    }
                }else {
                    delete.setVisibility(View.GONE);

                }


            }
        };
    }

    public OnclickListener onclickListener;//点击事件

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        void Onclick(String sourceid,int position);
    }
}
