/*
 * Shows a list of MasterBean users, each row with an avatar, a nickname and a tag button whose
 * background colour comes from the bean. getTag builds a holder that finds the row views in
 * initView and fills them in setUpView from the list entry at a position.
 */
package com.valrotro.yq.activitys.ucircle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.ui.view.FancyButton;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzkit.ZZWebImage;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.ucircle.bean.MasterBean;
import com.valrotro.yq.util.UtilHelper;

import java.util.List;

public class MasterAdapter extends ZZListAdapter<MasterBean> {
    /**
     * Only the single-argument constructor creates this. setUpView loads avatars with Glide, not
     * through this field.
     */
    ZZWebImage zzWebImage;

    public MasterAdapter(Context context) {
        super(context);
        zzWebImage = new ZZWebImage(context);
    }

    public MasterAdapter(Context context, List<MasterBean> _list) {
        super(context, _list);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.item_master;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            CircleImageView header;
            TextView name;
            FancyButton biaoqian;
            ImageView imgIsMaster;

            @Override
            public void initView(View view) {
                header = (CircleImageView) view.findViewById(R.id.img_user_header);
                name = (TextView) view.findViewById(R.id.tv_name);
                biaoqian = (FancyButton) view.findViewById(R.id.tv_biaoqian);
            }

            @Override
            public void setUpView(int position) {
                // The avatar and nickname are set only when present. An empty value leaves the
                // view as it was.
                if (ZZValidator.isNotEmpty(list.get(position).getPicture())) {
                    Glide.with(context).load(list.get(position).getPicture()).apply(UtilHelper.OptionHeader()).into(header);
                }
                if (ZZValidator.isNotEmpty(list.get(position).getNickname())) {
                    name.setText(list.get(position).getNickname());
                }
                // The tag background is the parsed bgcolor when both the tag name and the colour
                // are present, and white otherwise. bgcolor must be in a form Color.parseColor
                // accepts, such as #FF8800, or parsing throws IllegalArgumentException.
                if (ZZValidator.isNotEmpty(list.get(position).getTagname())) {
                    biaoqian.setText(list.get(position).getTagname());
                    if (ZZValidator.isNotEmpty(list.get(position).getBgcolor()))
                        biaoqian.setHoverBackground(Color.parseColor(list.get(position).getBgcolor()));
                    else biaoqian.setHoverBackground(context.getResources().getColor(R.color.white));
                } else biaoqian.setHoverBackground(context.getResources().getColor(R.color.white));

            }
        };
    }
}
