/*
 * Binds comment rows for a ZZListAdapter base class, which supplies list and context. Each row
 * shows the commenter's text, nickname, a relative time and an avatar. Tapping the avatar reports
 * the row position to the listener set through setOnclickListener, which must be set before such a
 * tap.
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
import com.valrotro.yq.activitys.findout.bean.FindOutCommentBean;
import com.valrotro.yq.util.Lutil;
import com.valrotro.yq.util.UtilHelper;

import java.util.List;

public class FindOutDatailedAdapater<T> extends ZZListAdapter<FindOutCommentBean.RowsBean> {
	public FindOutDatailedAdapater(Context context, List list) {
		super(context, list);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.item_item_findout_comment;
	}

	@Override
	protected ViewHolder getTag() {
		return new ViewHolder() {
			CircleImageView itemComment;
			TextView itemCommentTitle;
			TextView itemCommentContent;
			TextView itemCommentTime;

			@Override
			public void initView(View view) {
				itemComment = (CircleImageView) view.findViewById(R.id.item_comment);
				itemCommentTitle = (TextView) view.findViewById(R.id.item_comment_title);
				itemCommentContent = (TextView) view.findViewById(R.id.item_comment_content);
				itemCommentTime = (TextView) view.findViewById(R.id.item_comment_time);

			}

			@Override
			public void setUpView(int position) {
		     // Prefixing with "" turns each value into a String before it is set, so a null value
		     // shows as the text "null".
		     itemCommentContent.setText(""+list.get(position).getContent());
                itemCommentTitle.setText(""+list.get(position).getNickname());
               // Only a numeric creation time is shown. It is converted to a short date string and
               // then to relative wording by friendly_time.
               if (Lutil.isNumber(list.get(position).getCreatetime())){
               String time=""+ZZDate.strToDateShort(list.get(position).getCreatetime());
                itemCommentTime.setText(ZZDate.friendly_time(time));
              }
                // An empty picture URL loads no picture, so the header options' default image
                // replaces whatever image the recycled view had.
                if (!TextUtils.isEmpty(list.get(position).getPicture())){
                    Glide.with(context).load(list.get(position).getPicture()).apply(UtilHelper.OptionHeader()).into(itemComment);

                } else {
                    Glide.with(context).load((String) null).apply(UtilHelper.OptionHeader()).into(itemComment);
                }
                // Set again on every bind, so a recycled avatar reports the row it now shows.
                itemComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onclickListener.onClick(position);
                    }
                });
            }
	     };
    }
    /**
     * Public and read directly by the avatar click handlers.
     */
    public OnclickListener onclickListener;
    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener{
        void onClick(int position);
    }
}
