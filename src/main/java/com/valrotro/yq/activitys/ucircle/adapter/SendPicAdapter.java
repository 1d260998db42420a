/*
 * Shows picked images in a grid whose last list entry is a slot that shows the add-picture icon.
 * Each holder finds its ImageView in initView, and setUpView loads the entry at that position
 * through Glide.
 */
package com.valrotro.yq.activitys.ucircle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.util.UtilHelper;

import java.util.List;

public class SendPicAdapter extends ZZListAdapter<String>{


    public SendPicAdapter(Context context)
    {   super(context);
    }

    public SendPicAdapter(Context context, List<String> _list)
    {
        super(context,_list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_send_pic;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            ImageView imageView;
            @Override
            public void initView(View view) {
                imageView = (ImageView) view.findViewById(R.id.img_send_pic);
            }

            @Override
            public void setUpView(int position) {
               if (list.size()==1) Glide.with(context).load(R.mipmap.icon_add_pic).into(imageView);
               // Every position but the last shows its image with the background cleared, and the
               // last shows the add icon. With three entries, positions 0 and 1 show images and
               // position 2 shows the icon. With one entry, only the icon shows.
               if(position<list.size()-1){
                   imageView.setBackground(null);
                   Glide.with(context).load(list.get(position)).apply(UtilHelper.Options()).into(imageView);
               }else{
                   Glide.with(context).load(R.mipmap.icon_add_pic).into(imageView);
               }
            }
        };
    }
}
