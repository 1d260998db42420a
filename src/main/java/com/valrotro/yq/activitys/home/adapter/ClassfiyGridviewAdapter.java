/*
 * Grid adapter on ZZListAdapter that shows ClassfiyMerchantBean.DataBean entries with the
 * item_classfiy_type layout, each cell with its name and a Glide-loaded image. getCount caps how
 * many cells the grid requests, and setUpView reads list entries only at positions below that
 * count.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZValidator;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.ClassfiyMerchantBean;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.UtilHelper;

import java.util.List;

public class ClassfiyGridviewAdapter extends ZZListAdapter<ClassfiyMerchantBean.DataBean> {

    public ClassfiyGridviewAdapter(Context context) {
        super(context);
    }

    public ClassfiyGridviewAdapter(Context context, List<ClassfiyMerchantBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_classfiy_type;
    }

    // Shows at most 8 items
    @Override
    public int getCount() {
        // The count stays 0 when ZZValidator reports the list empty; otherwise it is list.size()
        // capped at 8, so 12 entries give 8 and 5 entries give 5.
        int count = 0;
        if (!ZZValidator.isEmpty(list)) {
            if (list.size()>=8) {
                count = 8;
            }else {
                count=list.size();
            }
        }
        return count;

    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            ImageView imgType;
            TextView tvName;
            LinearLayout llType;

            @Override
            public void initView(View view) {
                imgType = (ImageView) view.findViewById(R.id.img_type);
                tvName = (TextView) view.findViewById(R.id.tv_name);
                llType = (LinearLayout) view.findViewById(R.id.ll_type);

            }

            @Override
            public void setUpView(int position) {
                tvName.setText(list.get(position).getName());
                // A load only starts for a non-empty image value; otherwise imgType shows the default picture.
                if (!TextUtils.isEmpty(list.get(position).getImg())) {
                    // GlideImageView is attached as a request listener for imgType, alongside the
                    // into call.
                    Glide.with(context).load(list.get(position).getImg()).apply(UtilHelper.Options())
                            .listener(new GlideImageView(imgType)).into(imgType);
                } else {
                    // Clearing first cancels any load still running into this recycled imgType, so
                    // an earlier cell's image cannot replace the default picture.
                    Glide.with(context).clear(imgType);
                    imgType.setImageResource(R.mipmap.default_pic);
                }
            }
        };
    }
}
