/*
 * Binds rows of followed or following users into a list, one item_me_attention row per RowsBean.
 * The anonymous holder fills the avatar, name, badge and a follow button whose text and selected
 * state come from isFocus, mutual and the adapter's type. Taps on the button and the avatar go out
 * through OnCLickListener, which setOnCLickListener must set before a row can be tapped.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.ui.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.MeAttentionBean;
import com.valrotro.yq.util.UtilHelper;

import java.util.List;

public class MeAttentionAdapter extends ZZListAdapter<MeAttentionBean.RowsBean> {
    /**
     * Receives follow-button and avatar taps; the click handlers made in setUpView call it
     * directly.
     */
    public OnCLickListener onCLickListener;
    /**
     * Compared with "1" when a followed row has mutual "0". The one-argument constructor leaves it
     * null, so such rows then read "相互关注".
     */
    private String type;

    public MeAttentionAdapter(Context context) {
        super(context);
    }

    /**
     * Passes the rows to the base adapter and records type, which only affects the button text of
     * followed rows.
     */
    public MeAttentionAdapter(Context context, List<MeAttentionBean.RowsBean> list, String type) {
        super(context, list);
        this.type = type;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_me_attention;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            CircleImageView imgAttertionIcon;
            TextView tvAttertionName;
            ImageView imgAttertionType;
            TextView tvAttention;

            @Override
            public void initView(View view) {
                imgAttertionIcon = (CircleImageView) view.findViewById(R.id.img_attertion_icon);
                tvAttertionName = (TextView) view.findViewById(R.id.tv_attertion_name);
                imgAttertionType = (ImageView) view.findViewById(R.id.img_attertion_type);
                tvAttention = (TextView) view.findViewById(R.id.tv_attention);
            }

            @Override
            public void setUpView(final int position) {
                MeAttentionBean.RowsBean rowsBean = list.get(position);
                // The button's selected state ends up as the opposite of isFocus: selected when
                // not followed, not selected when followed.
                if (!rowsBean.isFocus()) {
                    tvAttention.setText("+关注");
                    tvAttention.setSelected(!list.get(position).isFocus());
                } else {
                    tvAttention.setSelected(list.get(position).isFocus() ? false : true);
                    // When mutual is "0", type "1" shows "已关注"; in any other type (the fans) a
                    // followed row is mutual and shows "相互关注". When mutual is "1", it shows
                    // "相互关注". Any other mutual value leaves the text unchanged.
                    if (!TextUtils.isEmpty(rowsBean.getMutual()) && rowsBean.getMutual().equals("0")) {
                        if ("1".equals(type)) {
                            tvAttention.setText("已关注");
                        } else {
                            tvAttention.setText("相互关注");
                        }
                    } else if (!TextUtils.isEmpty(rowsBean.getMutual()) && rowsBean.getMutual().equals("1")) {
                        tvAttention.setText("相互关注");
                    }
                }
                // Only lvl "3" shows the badge; an empty or any other value hides it, so a reused
                // row never keeps a previous row's badge.
                if (!TextUtils.isEmpty(rowsBean.getLvl()) && rowsBean.getLvl().equals("3")) {
                    imgAttertionType.setVisibility(View.VISIBLE);
                } else {
                    imgAttertionType.setVisibility(View.GONE);
                }
                tvAttertionName.setText(rowsBean.getNickname());
                if (!TextUtils.isEmpty(rowsBean.getPicture())) {
                    Glide.with(context).load(rowsBean.getPicture()).apply(UtilHelper.Options()).into(imgAttertionIcon);
                } else {
                    // Clearing the view first cancels any Glide load still pending from a previous
                    // row, so that load cannot overwrite the default header set next.
                    Glide.with(context).clear(imgAttertionIcon);
                    imgAttertionIcon.setImageResource(R.mipmap.default_header);
                }
                // Listeners are replaced on every bind, so a reused view reports its current
                // position rather than the one it was first bound to.
                tvAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the button's look at once: selected becomes isFocus, the opposite
                        // of what the bind set. The listener gets the row's isFocus as it was
                        // before the tap, and changing the bean is left to the listener.
                        tvAttention.setSelected(list.get(position).isFocus());
                        onCLickListener.onclic(position, list.get(position).isFocus());
                    }
                });
                //点击头像
                imgAttertionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped avatar view together with the row position.
                        onCLickListener.onClik(v, position);
                    }
                });
            }
        };
    }

    /**
     * 关注
     */
    public interface OnCLickListener {
        /**
         * Called on a follow-button tap with the row position and the row's focus state before the
         * tap.
         */
        void onclic(int position, boolean isClic);

        /**
         * Called on an avatar tap with the clicked view and the row position.
         */
        void onClik(View v, int position);
    }

    /**
     * set listener
     *
     * @param onCLickListener
     */
    public void setOnCLickListener(OnCLickListener onCLickListener) {
        this.onCLickListener = onCLickListener;
    }
}
