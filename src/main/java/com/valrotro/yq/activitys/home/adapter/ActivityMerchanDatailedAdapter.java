/*
 * Binds a list of MerchanDatailedBean entries to rows of the item_activity_mercharnt_datailed
 * layout through the ZZListAdapter base, which asks for the layout id and a row holder. The
 * holder's initView looks up three views in the row, and its setUpView writes the name of the
 * entry at the given position into the content text view.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.MerchanDatailedBean;

import java.util.List;

public class ActivityMerchanDatailedAdapter extends ZZListAdapter {

    /**
     * Typed reference to the list passed to the constructor, so setUpView can call getName without
     * a cast. The list must hold MerchanDatailedBean items, or that call fails with a
     * ClassCastException.
     */
    private List<MerchanDatailedBean> lists;

    public ActivityMerchanDatailedAdapter(Context context, List list) {
        super(context, list);
        this.lists = list;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_activity_mercharnt_datailed;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            ImageView itemMercharntDatailedType;
            ImageView itemMercharntDatailedImg;
            TextView itemMercharntDatailedContent;

            @Override
            public void initView(View view) {

                itemMercharntDatailedType = (ImageView) view.findViewById(R.id.item_mercharnt_datailed_type);
                itemMercharntDatailedImg = (ImageView) view.findViewById(R.id.item_mercharnt_datailed_img);
                itemMercharntDatailedContent = (TextView) view.findViewById(R.id.item_mercharnt_datailed_content);

            }

            @Override
            public void setUpView(int position) {

                itemMercharntDatailedContent.setText(lists.get(position).getName());

            }
        };
    }
}
