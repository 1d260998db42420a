/*
 * Shows a list of messages, one item_message row per MessageBean, with the sender picture, sender
 * name, content and send date. Both constructors create the ZZWebImage loader that setUpView uses
 * for the picture, so rows can be bound whichever constructor built the adapter.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZWebImage;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.MessageBean;

import java.util.List;

/**
 * 我的
 */
public class MessageAdapter extends ZZListAdapter<MessageBean> {
    /**
     * Loader for the sender pictures, created in both constructors.
     */
    ZZWebImage zzWebImage;

    public MessageAdapter(Context context, List<MessageBean> list) {
        super(context, list);
        zzWebImage = new ZZWebImage(context);
    }

    public MessageAdapter(Context context) {
        super(context);
        zzWebImage = new ZZWebImage(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_message;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            CircleImageView header;
            TextView msgType;
            TextView content;
            TextView time;

            @Override
            public void initView(View view) {
                header = view.findViewById(R.id.img_user_header);
                msgType = view.findViewById(R.id.tv_message_type);
                content = view.findViewById(R.id.tv_message_content);
                time = view.findViewById(R.id.tv_time);
            }

            @Override
            public void setUpView(int position) {
                zzWebImage.display(list.get(position).getPicture(), header);
                content.setText(list.get(position).getContent());
                // The tv_message_type view is filled with the sender's name.
                msgType.setText(list.get(position).getSendername());
                // Only the year, month and day of sendtime are shown, through
                // ZZDate.getYearMonDay.
                time.setText(ZZDate.getYearMonDay(list.get(position).getSendtime()));
            }
        };
    }
}
