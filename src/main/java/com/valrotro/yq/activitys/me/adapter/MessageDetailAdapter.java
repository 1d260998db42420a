/*
 * Binds a chat history, one item_message_detail row per MessageBean, where each row holds both a
 * "me" layout and an "other" layout. setUpView compares the message's sender with the user id
 * stored by ZZUserHelper and shows only the matching half, hiding the other. Messages from the
 * current user show the stored picture and no time; messages from anyone else show the sender
 * picture through ZZWebImage and a send time from ZZDate.getDate.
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
import cn.elbedor.zzuser.ZZUserHelper;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.MessageBean;
import com.valrotro.yq.util.UtilHelper;

import java.util.List;

/**
 * 聊天
 */
public class MessageDetailAdapter extends ZZListAdapter<MessageBean> {
    /**
     * Created in both constructors; used only for the other party's header.
     */
    ZZWebImage zzWebImage;

    public MessageDetailAdapter(Context context, List<MessageBean> list) {
        super(context, list);
        zzWebImage = new ZZWebImage(context);
    }


    public MessageDetailAdapter(Context context) {
        super(context);
        zzWebImage = new ZZWebImage(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_message_detail;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            CircleImageView meHeader;
            CircleImageView otherHeader;
            TextView otherContent;
            TextView meContent;
            TextView sendTime;
            LinearLayout other;
            LinearLayout me;

            @Override
            public void initView(View view) {
                otherHeader = (CircleImageView) view.findViewById(R.id.img_other_header);
                meHeader = (CircleImageView) view.findViewById(R.id.img_me_header);
                otherContent = (TextView) view.findViewById(R.id.tv_other_content);
                meContent = (TextView) view.findViewById(R.id.tv_me_content);
                sendTime = (TextView) view.findViewById(R.id.tv_time);
                other = (LinearLayout) view.findViewById(R.id.ll_other);
                me = (LinearLayout) view.findViewById(R.id.ll_me_message);
            }

            @Override
            public void setUpView(final int position) {
                //判断是自己还是别人 设置数据
                if (list.get(position).getSender().equals(ZZUserHelper.read(context).getUserid())) {
                    // Both halves and the time view have their visibility set on every bind
                    // because row views are reused; skipping one would leave the previous row's
                    // layout showing.
                    other.setVisibility(View.GONE);
                    me.setVisibility(View.VISIBLE);
                    sendTime.setVisibility(View.GONE);
                    // Either branch loads the same address: when the stored picture equals
                    // rpicture, rpicture is loaded, otherwise the stored picture is, so the header
                    // shows the current user's stored picture.
                    if (ZZUserHelper.read(context).getPicture().equals(list.get(position).getRpicture())) {
                        Glide.with(context).
                                load(list.get(position).getRpicture()).
                                apply(UtilHelper.OptionHeader()).into(meHeader);
                    } else {
                        Glide.with(context).
                                load(ZZUserHelper.read(context).getPicture()).
                                apply(UtilHelper.OptionHeader()).into(meHeader);
                    }
                    meContent.setText(list.get(position).getContent());
                } else {
                    me.setVisibility(View.GONE);
                    other.setVisibility(View.VISIBLE);
                    sendTime.setVisibility(View.VISIBLE);
                    zzWebImage.display(list.get(position).getSpicture(), otherHeader);
                    otherContent.setText(list.get(position).getContent());
                    // The time appears only beside the other party's messages, with sendtime
                    // formatted by ZZDate.getDate.
                    sendTime.setText(ZZDate.getDate(list.get(position).getSendtime()));
                }
            }
        };
    }
}
