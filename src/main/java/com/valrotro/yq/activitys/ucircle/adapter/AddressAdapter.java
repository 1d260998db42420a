/*
 * Shows a list of AMap PoiItem search results, one row each, with the place title and its snippet
 * text. getLayoutResource names the row layout, and getTag builds a holder whose initView finds
 * the two TextViews once per row and whose setUpView fills them from the list entry at the given
 * position.
 */
package com.valrotro.yq.activitys.ucircle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.amap.api.services.core.PoiItem;
import com.valrotro.yq.R;

import java.util.List;

public class AddressAdapter extends ZZListAdapter<PoiItem> {

    public AddressAdapter(Context context) {
        super(context);
    }

    public AddressAdapter(Context context, List<PoiItem> _list) {
        super(context, _list);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.item_address;
    }

    @Override
    protected ZZListAdapter.ViewHolder getTag() {
        return new ZZListAdapter.ViewHolder() {
            TextView name,jiedao;
            @Override
            public void initView(View view) {
                name= (TextView) view.findViewById(R.id.tv_name);
                jiedao= (TextView) view.findViewById(R.id.tv_jeidao);
            }

            @Override
            public void setUpView(int position) {
                name.setText(list.get(position).getTitle());
                jiedao.setText(list.get(position).getSnippet());
            }
        };
    }
}
