/*
 * Shows a list of image strings, choosing a row layout by the configured column count and loading
 * each string into the row's ImageView with Glide. getLayoutResource picks the layout, and
 * getTag's holder keeps img_u_picture. setUpView loads the entry at the position using options
 * from UtilHelper.Options() and a GlideImageView listener.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZWebImage;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.UtilHelper;

import java.util.List;

public class UPictureAdapter extends ZZListAdapter<String> {
    ZZWebImage zzWebImage;
    /**
     * Column count used only to choose the layout. It defaults to 3, and only the second
     * constructor changes it.
     */
    int pictureColumns=3;

    public UPictureAdapter(Context context) {
        super(context);
        zzWebImage=new ZZWebImage(context);
    }

    public UPictureAdapter(Context context, int pictureColumns) {
        super(context);
        zzWebImage=new ZZWebImage(context);
        this.pictureColumns=pictureColumns;
    }

    public UPictureAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResource() {
        int i = R.layout.item_u_picture_3;
        // Only 2 and 4 have their own layouts; 3 and any other value, such as 5 or 0, keep
        // item_u_picture_3.
        switch (pictureColumns){
            case 2:
                i = R.layout.item_u_picture_2;
                break;
            case 4:
                i = R.layout.item_u_picture_4;
                break;
        }
        return i;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            ImageView imageView;

            @Override
            public void initView(View view) {
                imageView=view.findViewById(R.id.img_u_picture);
            }

            @Override
            public void setUpView(int position) {
                Glide.with(context).load(list.get(position))
                        .apply(UtilHelper.Options())
                        .listener(new GlideImageView(imageView)).
                        into(imageView);
            }
        };
    }
}
