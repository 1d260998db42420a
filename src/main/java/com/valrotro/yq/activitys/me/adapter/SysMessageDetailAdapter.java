/*
 * Lists system messages in a row layout that has separate blocks for the other party and for the
 * user, filling only the other party's block. getLayoutResource supplies item_message_detail, and
 * getTag returns a holder. Its initView keeps the row's child views in fields, and its setUpView
 * reads the bean at the position from the inherited list. Each row shows the message picture, its
 * text and its creation time passed through ZZDate.getDate.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZWebImage;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.SysMessageBean;

import java.util.List;

public class SysMessageDetailAdapter extends ZZListAdapter<SysMessageBean> {

    /**
     * Both constructors create it, and setUpView uses it to load the message picture into the
     * other party's circular header.
     */
    ZZWebImage zzWebImage;

    public SysMessageDetailAdapter(Context context) {
        super(context);
        zzWebImage=new ZZWebImage(context);
    }

    public SysMessageDetailAdapter(Context context, List<SysMessageBean> list) {
        super(context, list);
        zzWebImage=new ZZWebImage(context);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.item_message_detail;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {

            CircleImageView otherHeader;
            CircleImageView meHeader;
            TextView otherContent;
            TextView meContent;
            TextView sendTime;
            LinearLayout other;
            LinearLayout me;

            @Override
            public void initView(View view) {
                otherHeader = view.findViewById(R.id.img_other_header);
                meHeader = view.findViewById(R.id.img_me_header);
                otherContent = view.findViewById(R.id.tv_other_content);
                meContent = view.findViewById(R.id.tv_me_content);
                sendTime = view.findViewById(R.id.tv_time);
                other = view.findViewById(R.id.ll_other);
                me = view.findViewById(R.id.ll_me_message);
            }
            @Override
            public void setUpView(int position) {
                zzWebImage.display(list.get(position).getPicture(),otherHeader);
                otherContent.setText(list.get(position).getContext());
                sendTime.setText(ZZDate.getDate(list.get(position).getCreatetime()));
                // The layout holds both blocks, so the user's block is hidden on every bind to
                // leave only the incoming message visible.
                me.setVisibility(View.GONE);
            }
        };
    }
}
