/*
 * Shows saved search strings in a list through ZZListAdapter. Each row uses item_history_seach.
 * initView finds its text view once, and setUpView writes the string at that position from the
 * inherited list.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.valrotro.yq.R;
import com.valrotro.yq.util.Logg;

import java.util.List;

public class SearchHistotyAdapter extends ZZListAdapter<String> {
    public SearchHistotyAdapter(Context context, List<String> list) {
        super(context, list);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.item_history_seach;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            TextView content;
            @Override
            public void initView(View view) {

                content=(TextView) view.findViewById( R.id.tv_history_content ) ;


            }

            @Override
            public void setUpView(int position) {
                // Each entry is passed to Logg.e before it is shown.
                Logg.e( list.get( position ) );
                content.setText( list.get( position ) );
            }
        };
    }
}
