/*
 * Supplies list rows for ShareATableBean entries through the ZZListAdapter base, which takes the
 * row layout from getLayoutResource and a holder from getTag. Each holder looks up its views once
 * in initView and then fills them in setUpView for a given position. It writes the entry's name
 * and gives the row's nested ListView a fresh ShareATableItemAdapter built over the same list this
 * adapter holds.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.ShareATableBean;

import java.util.List;

public class ShareATableAdapter extends ZZListAdapter {
	private Context context;
   /**
    * This is the same list object passed to super, kept here with a type so setUpView can call
    * getName without a cast. The constructor takes a raw List, so the element type is not checked
    * here.
    */
   private List<ShareATableBean> lists;
    public ShareATableAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        lists= list;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_share_a_table;
    }


    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {

        	TextView itemPName,itemPType,itemPMercharnt,itemPTime,itemPTimes,itemPAddress;
        	ImageView itemPImg;
        	ListView itemPListview;
        	LinearLayout itemPLin;
            @Override
            public void initView(View convertView) {
            	itemPImg = (ImageView) convertView.findViewById(R.id.item_p_img);
            	itemPName= (TextView) convertView.findViewById(R.id.item_p_name);
            	itemPListview= (ListView) convertView.findViewById(R.id.item_p_listview);
            	itemPType= (TextView) convertView.findViewById(R.id.item_p_type);
            	itemPLin= (LinearLayout) convertView.findViewById(R.id.item_p_lin);
            	itemPMercharnt= (TextView) convertView.findViewById(R.id.item_p_mercharnt);
            	itemPTime= (TextView) convertView.findViewById(R.id.item_p_time);
            	itemPTimes= (TextView) convertView.findViewById(R.id.item_p_times);
            	itemPAddress= (TextView) convertView.findViewById(R.id.item_p_address);
            }

            @Override
            public void setUpView(int position) {
            	itemPName.setText(lists.get(position).getName());
            	// A new nested adapter is built on every bind, so a recycled row gets its inner
            	// list replaced each time rather than keeping the previous one.
            	ShareATableItemAdapter itemAdapter= new ShareATableItemAdapter(context,lists);
            	itemPListview.setAdapter(itemAdapter);
            	itemPListview.setSelectionAfterHeaderView();
            }
        };
    }
}
