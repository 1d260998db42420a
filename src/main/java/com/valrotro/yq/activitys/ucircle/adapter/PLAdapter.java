/*
 * Shows a list of PLBean comments, one row each with the commenter's avatar, nickname, comment
 * text and creation time. getTag's holder finds the four views in initView and fills them for each
 * position in setUpView. It loads the avatar through the ZZWebImage that both constructors create.
 */
package com.valrotro.yq.activitys.ucircle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZWebImage;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.ucircle.bean.PLBean;

import java.util.List;

public class PLAdapter extends ZZListAdapter<PLBean> {
    ZZWebImage zzWebImage;

    public PLAdapter(Context context) {
        super(context);
        zzWebImage = new ZZWebImage(context);
    }

    public PLAdapter(Context context, List<PLBean> _list) {
        super(context, _list);
        zzWebImage = new ZZWebImage(context);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.item_pl;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            CircleImageView header;
            TextView name;
            TextView time;
            TextView content;

            @Override
            public void initView(View view) {
                header = (CircleImageView) view.findViewById(R.id.img_pl_header);
                name = (TextView) view.findViewById(R.id.tv_pl_name);
                time = (TextView) view.findViewById(R.id.tv_pl_time);
                content = (TextView) view.findViewById(R.id.tv_pl_content);
            }

            @Override
            public void setUpView(int position) {
                zzWebImage.display(list.get(position).getPicture(), header);
                name.setText(list.get(position).getNickname());
                content.setText(list.get(position).getContent());
                time.setText(list.get(position).getContent());
                // createtime is turned into text by string concatenation, so even a numeric or
                // null value yields a string. That text goes through ZZDate.strToDateShort, the
                // result goes through ZZDate.friendly_time, and this last setText is what the time
                // view finally shows.
                String strtime= ZZDate.strToDateShort(list.get(position).getCreatetime()+"");
                time.setText(ZZDate.friendly_time(strtime));
            }
        };
    }
}
