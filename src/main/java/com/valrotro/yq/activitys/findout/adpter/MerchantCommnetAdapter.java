/*
 * Binds merchant review rows for a ZZListAdapter base class, which supplies list and context. Each
 * row shows the reviewer's avatar, nickname, review text, a star rating and a relative time.
 * Tapping the avatar passes the row position to the listener set through setOnclickListener, which
 * must be set before such a tap.
 */
package com.valrotro.yq.activitys.findout.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZDate;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.bean.MerchantCommnetBean;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.Lutil;
import com.valrotro.yq.util.UtilHelper;
import com.valrotro.yq.view.RatingBar;

import java.util.List;

public class MerchantCommnetAdapter extends ZZListAdapter<MerchantCommnetBean.RowsBean> {
    public MerchantCommnetAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_merchant_comment;
    }

    @Override
    protected ViewHolder getTag() {
       return new ViewHolder() {
           CircleImageView itemIcon;
           TextView itemName;
           RatingBar rb;
           TextView tvConent;
           TextView tvTime;

           @Override
           public void initView(View view) {
               itemIcon = (CircleImageView) view.findViewById(R.id.item_icon);
               itemName = (TextView) view.findViewById(R.id.item_name);
               rb = (RatingBar) view.findViewById(R.id.rb);
               tvConent = (TextView) view.findViewById(R.id.tv_conent);
               tvTime = (TextView) view.findViewById(R.id.comment_time);
           }

           @Override
           public void setUpView(int position) {
             // Read once so that each later field access uses the same row.
             final  MerchantCommnetBean.RowsBean rowsBean=list.get(position);
               // The avatar is loaded when the URL is non-empty; otherwise the header options'
               // default image replaces whatever image the recycled view had.
               if(!TextUtils.isEmpty(rowsBean.getPicture())){
                   Glide.with(context).load(rowsBean.getPicture()).apply(UtilHelper.OptionHeader()).listener(new GlideImageView(itemIcon))
                           .into(itemIcon);
               } else {
                   Glide.with(context).load((String) null).apply(UtilHelper.OptionHeader()).into(itemIcon);
               }
            itemName.setText(rowsBean.getNickname());
            tvConent.setText(rowsBean.getContext());
           // A non-empty score must be decimal integer text. It is halved with integer division,
           // e.g. "7" gives 3 stars and "10" gives 5. An empty score leaves the bar as it was.
           if (!TextUtils.isEmpty(rowsBean.getScore())){
            rb.setStar(Integer.parseInt(rowsBean.getScore())/2);
           }
               // Only a numeric creation time is shown. It goes through a short date string and is
               // then turned into relative wording.
               if (Lutil.isNumber(list.get(position).getCreatetime())){
                   String time=""+ZZDate.strToDateShort(list.get(position).getCreatetime());
                   tvTime.setText(ZZDate.friendly_time(time));
               }
               // Re-registered per bind, so a recycled avatar reports its current position.
               itemIcon.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       onclickListener.onClick(position);
                   }
               });
           }
       };
    }
    public OnclickListener onclickListener;
    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener{
        void onClick(int position);
    }

}
