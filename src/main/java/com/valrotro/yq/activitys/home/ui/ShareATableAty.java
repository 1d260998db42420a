/*
 * Runs a two-tab screen with a participation list and a merchant list, only one of them visible at
 * a time. onCreate inflates the layout and binds the views, then sets the title. It then fills the
 * participation adapter with ten local items and leaves the merchant adapter on an empty, hidden
 * list before wiring item clicks. onClick switches tabs by flipping the two lists' visibility and
 * recolouring the tabs through selectedColor, and it restyles three sort options through
 * selectedColorP. Tapping a row opens a detail screen with that row's bean under the extra key
 * "bean".
 */
package com.valrotro.yq.activitys.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.BaseActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.adapter.ActivityMerchantAdapter;
import com.valrotro.yq.activitys.home.adapter.ShareATableAdapter;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;
import com.valrotro.yq.activitys.home.bean.ShareATableBean;
import com.valrotro.yq.util.UtilListView;
import com.githang.statusbar.StatusBarCompat;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound fields are package-private so the binder in this package can assign and clear them
 * directly.
 */
public class ShareATableAty extends BaseActivity {

    @Bind(R.id.t_p_participation_color)
    TextView tPParticipationColor;
    @Bind(R.id.t_p_merchant_color)
    TextView tPMerchantColor;
    @Bind(R.id.tv_p_newest)
    TextView tvPNewest;
    @Bind(R.id.img_p_newest)
    ImageView imgPNewest;
    @Bind(R.id.lin_p_newest)
    LinearLayout linPNewest;
    @Bind(R.id.tv_p_recently)
    TextView tvPRecently;
    @Bind(R.id.img_p_recently)
    ImageView imgPRecently;
    @Bind(R.id.lin_p_recently)
    LinearLayout linPRecently;
    @Bind(R.id.tv_p_highest)
    TextView tvPHighest;
    @Bind(R.id.img_p_highest)
    ImageView imgPHighest;
    @Bind(R.id.lin_p_highest)
    LinearLayout linPHighest;
    @Bind(R.id.p_listview)
    ListView pListview;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.t_p_participation)
    TextView tPParticipation;
    @Bind(R.id.t_p_merchant)
    TextView tPMerchant;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.p_merchant_listview)
    ListView pMerchantListview;

    /**
     * These are the backing lists for the two adapters; initData creates both and passes them to
     * the adapter constructors.
     */
    private List<ShareATableBean> list;
    private List<HomeMerchartBean> homeMerchartBeans;
    private ShareATableAdapter shareATableAdapter;
    private ActivityMerchantAdapter activityMerchantAdapter;

    /**
     * setContentView must run before ButterKnife.bind, or every required lookup fails. bind must
     * come before initView, initData and iniLinster because each of them dereferences bound
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_a_table);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        initView();
        initData();
        iniLinster();
        UtilListView.setUpView(rotateHeaderListViewFrame);
    }

    private void initView() {
        textTitleTopTitle.setText("U拼");
    }

    private void iniLinster() {
        // Each row is read back through getItemAtPosition, so the cast needs the adapter to return
        // a ShareATableBean at that position. The bean is packed with putSerializable, so the
        // opened screen works on an unmarshalled copy.
        pListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareATableBean bean = (ShareATableBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(ShareATableAty.this,ShareATableDataileAty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Merchant rows follow the same pattern, opening ActivityMerchantAty with a
        // HomeMerchartBean under the same key. Because homeMerchartBeans starts empty, this fires
        // only once the list holds entries.
        pMerchantListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeMerchartBean bean  = (HomeMerchartBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(ShareATableAty.this,ActivityMerchantAty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds ten participation items, each labelled with one fixed prefix plus the index 0 through
     * 9, so pListview opens with ten rows. The merchant list gets an adapter over the empty
     * homeMerchartBeans and is set to GONE. As a result the participation list is what shows
     * first.
     */
    private void initData() {
        list = new ArrayList<>();
        homeMerchartBeans = new ArrayList<>();
        for (int i = 0;i < 10;i++){
            list.add(new ShareATableBean("萝卜潭"+i));
        }
        shareATableAdapter = new ShareATableAdapter(this,list);
        pListview.setAdapter(shareATableAdapter);
        pMerchantListview.setVisibility(View.GONE);
        activityMerchantAdapter = new ActivityMerchantAdapter(this,homeMerchartBeans);
        pMerchantListview.setAdapter(activityMerchantAdapter);
    }

    /**
     * One handler serves all seven clickable views, dispatched by id. The right-hand title text
     * and the merchant tab behave the same: selectedColor(1), then hide pListview and show
     * pMerchantListview. The participation tab reverses this with selectedColor(2). An id with no
     * case passes through unchanged.
     */
    @OnClick({R.id.image_title_top_return, R.id.text_title_top_right, R.id.t_p_participation, R.id.t_p_merchant, R.id.lin_p_newest, R.id.lin_p_recently, R.id.lin_p_highest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_top_return:
                finish();
                break;
            case R.id.text_title_top_right:
                selectedColor(1);
                pListview.setVisibility(View.GONE);
                pMerchantListview.setVisibility(View.VISIBLE);
                break;
            case R.id.t_p_participation:
                selectedColor(2);
                pListview.setVisibility(View.VISIBLE);
                pMerchantListview.setVisibility(View.GONE);
                break;
            case R.id.t_p_merchant:
                selectedColor(1);
                pListview.setVisibility(View.GONE);
                pMerchantListview.setVisibility(View.VISIBLE);
                break;
            // The three sort options only restyle labels and arrows through selectedColorP;
            // neither list nor adapter changes.
            case R.id.lin_p_newest:
                selectedColorP(1);
                break;
            case R.id.lin_p_recently:
                selectedColorP(2);
                break;
            case R.id.lin_p_highest:
                selectedColorP(3);
                break;
        }
    }

    /**
     * Highlights one sort option: 1 is newest, 2 recently, 3 highest. The chosen label gets
     * text444 and the icon_down_prs arrow, and the other two get color_888888 and icon_down_nor.
     * Each case sets all six views, so the result never depends on the previous choice; any other
     * value changes nothing.
     */
    private void selectedColorP(int position) {
        switch (position) {
            case 1:
                tvPNewest.setTextColor(getResources().getColor(R.color.text444));
                tvPRecently.setTextColor(getResources().getColor(R.color.color_888888));
                tvPHighest.setTextColor(getResources().getColor(R.color.color_888888));
                imgPNewest.setImageResource(R.mipmap.icon_down_prs);
                imgPRecently.setImageResource(R.mipmap.icon_down_nor);
                imgPHighest.setImageResource(R.mipmap.icon_down_nor);
                break;
            case 2:
                tvPNewest.setTextColor(getResources().getColor(R.color.color_888888));
                tvPRecently.setTextColor(getResources().getColor(R.color.text444));
                tvPHighest.setTextColor(getResources().getColor(R.color.color_888888));
                imgPNewest.setImageResource(R.mipmap.icon_down_nor);
                imgPRecently.setImageResource(R.mipmap.icon_down_prs);
                imgPHighest.setImageResource(R.mipmap.icon_down_nor);
                break;
            case 3:
                tvPNewest.setTextColor(getResources().getColor(R.color.color_888888));
                tvPRecently.setTextColor(getResources().getColor(R.color.color_888888));
                tvPHighest.setTextColor(getResources().getColor(R.color.text444));
                imgPNewest.setImageResource(R.mipmap.icon_down_nor);
                imgPRecently.setImageResource(R.mipmap.icon_down_nor);
                imgPHighest.setImageResource(R.mipmap.icon_down_prs);
                break;
        }
    }

    /**
     * 1 marks the merchant tab and 2 the participation tab. The active label and its underline
     * view take color_FFA54E, while the other label returns to text444 and its underline to the
     * background colour. Each case sets all four views, so repeat taps give the same look; other
     * values do nothing.
     */
    private void selectedColor(int position) {
        switch (position) {
            case 1:
                tPMerchant.setTextColor(getResources().getColor(R.color.color_FFA54E));
                tPParticipation.setTextColor(getResources().getColor(R.color.text444));
                tPParticipationColor.setBackgroundColor(getResources().getColor(R.color.background));
                tPMerchantColor.setBackgroundColor(getResources().getColor(R.color.color_FFA54E));
                break;
            case 2:
                tPMerchant.setTextColor(getResources().getColor(R.color.text444));
                tPParticipation.setTextColor(getResources().getColor(R.color.color_FFA54E));
                tPParticipationColor.setBackgroundColor(getResources().getColor(R.color.color_FFA54E));
                tPMerchantColor.setBackgroundColor(getResources().getColor(R.color.background));
                break;
        }
    }
}
