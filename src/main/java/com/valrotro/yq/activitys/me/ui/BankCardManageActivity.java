/*
 * Shows the user's bank cards in a swipe list. A left swipe deletes a card, the adapter can ask
 * for a card to become the default, and the title's right view opens the add-card screen. Each
 * server call goes through launchRequest with its own request code, and onNetworkCallback switches
 * on that code; a successful delete or default change fetches the list again. A status of 2 in any
 * of the three replies opens LoginAty once, and the login result either closes this screen or
 * reloads the list. The list is also fetched on each onResume.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import com.valrotro.yq.util.TransformUtil;
import cn.elbedor.zzkit.ZZUtil;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.BankCardAdapter;
import com.valrotro.yq.activitys.me.bean.BankCardBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.util.JSON_TYPE;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardManageActivity extends MainActivity implements MainActivity.NetworkCallback {


    @Bind(R.id.list_bank_card)
    SwipeMenuListView listBankCard;

    @Bind(R.id.image_title_top_return)
    TextView llAddBankCard;

    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;

    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;

    BankCardAdapter adapter;
    /**
     * These request codes tell onNetworkCallback which reply it has been handed, so each code
     * passed to launchRequest from this screen must differ from the others.
     */
    private static final int UPDATA_BANK_CARD = 18;
    public static final int USER_BANK_LIST = 1234;
    public static final int DELETE_BANK_CARD = 1666;
    /**
     * Set when LoginAty is launched, so that further status 2 responses do not stack more login
     * screens. It is cleared only when LoginAty.IS_FINISH_ACTIVITY comes back.
     */
    private boolean isLogin;
    int requestCode;
    /**
     * The handler is passed to BankCardAdapter, so messages sent through it arrive here. A message
     * with what 37 must carry a BankCardBean.DataBean in obj, and its id is sent as the new
     * default card; other codes are consumed and ignored, because handleMessage returns true.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 37:
                    BankCardBean.DataBean data = (BankCardBean.DataBean) msg.obj;
                    updateDefaultBankcard(data.getId() + "");
                    break;
            }
            return true;
        }
    });

    /**
     * Builds the one swipe item each row gets: a 90 dp wide delete button, converted to pixels for
     * this screen, which onMenuItemClick sees as index 0.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem openItem = new SwipeMenuItem(
                    getApplicationContext());
            openItem.setBackground(R.color.stock_yellow);

            openItem.setWidth(TransformUtil.convertDpToPixel(
                    BankCardManageActivity.this, 90));
            openItem.setTitle("删除");
            openItem.setTitleSize(18);
            openItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(openItem);
        }
    };

    @Override
    public void onNetworkCallback(String s, int requestCode) {
        // Each reply first closes the loading dialog that getUserBankCardList opens, including
        // replies to the delete and default requests, which open none.
        dismissAllDialog();
        switch (requestCode) {
            case USER_BANK_LIST:
                Gson gson = new Gson();
                BankCardBean bankCardBean = gson.fromJson(s, BankCardBean.class);
                // Status 2 sends the user to log in instead of filling the list; any other status
                // replaces the adapter's rows with the returned data.
                if (bankCardBean.getStatus()==2){
                    if (!isLogin){
                        startActivityForResult(new Intent(this,LoginAty.class),17);
                        isLogin=true;
                    }
                }else {
                    adapter.setList(bankCardBean.getData());
                }
                break;
            case UPDATA_BANK_CARD:
                ZZUtil.log("UPDATA_BANK_CARD返回信息:" + s);
                // A reply that JSON_TYPE does not accept as JSON skips parsing and only shows a
                // toast. Status is compared as a string here, so a numeric 0 and a text "0" both
                // match.
                if (JSON_TYPE.getJSONType(s) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject jb = null;
                    try {
                        jb = new JSONObject(s);
                        if (jb.getString("status").equals("0")) {
                            getUserBankCardList();
                        } else if (jb.getString("status").equals("2")) {
                            if (!isLogin){
                                startActivityForResult(new Intent(this,LoginAty.class),17);
                                isLogin=true;
                            }
                            ZZUtil.showToast(this, jb.getString("msg"));
                        } else {
                            ZZUtil.showToast(this, jb.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
            case DELETE_BANK_CARD:
                try {
                    JSONObject object = new JSONObject(s);
                    // Status is read as an int to test for success and as a string to test for 2.
                    // A reply with any other status shows nothing, and a JSONException from a
                    // missing field is only printed.
                    if (object.getInt("status") == 0) {
                        getUserBankCardList();
                    } else if (object.getString("status").equals("2")){
                        if (!isLogin){
                            startActivityForResult(new Intent(this,LoginAty.class),17);
                            isLogin=true;
                        }
                        ZZUtil.showToast(this,object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_manage);
        setLeftToRightToClose(false);
        // ButterKnife.bind fills the @Bind fields, so it has to run before initView reads them.
        ButterKnife.bind(this);
        bindCallback(this);
        initView();

    }

    private void initView() {
        textTitleTopTitle.setText("银行卡管理");
        textTitleTopRight.setBackgroundResource(R.mipmap.icon_add);
        listBankCard.setMenuCreator(creator);
        // Rows open only when swiped left, which shows the delete item that creator builds.
        listBankCard.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        // The adapter gets the handler, so messages it posts reach handleMessage above.
        adapter = new BankCardAdapter(this, handler);
        listBankCard.setAdapter(adapter);
        listBankCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        listBankCard.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item creator adds, so each tap on it deletes the card in
                // that row.
                switch (index) {
                    case 0:
                        deleteBankCard(position);
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here on every resume covers the first showing and also the return from the
        // add-card screen.
        getUserBankCardList();
    }


    /**
     * 获取用户银行卡列表
     */
    private void getUserBankCardList() {
        showLoadingDialog();
        launchRequest(this, Req.req(this).getUserBankCardList(), USER_BANK_LIST);
    }

    /**
     * 删除银行卡
     */
    private void deleteBankCard(int position) {
        Map<String, String> keyAndValues = new HashMap<>();
        // The id is taken from the adapter's current list by row position, so the rows must still
        // match what the user swiped. The server key is ids, not id.
        keyAndValues.put("ids", adapter.getList().get(position).getId());
        launchRequest(this, Req.req(this).deleteBankCard(keyAndValues), DELETE_BANK_CARD);
    }

    /**
     * 更新默认银行卡
     */
    private void updateDefaultBankcard(String id) {
        Map<String, String> keyAndValues = new HashMap<>();
        keyAndValues.put("id", id);
        launchRequest(this, Req.req(this).updateDefaultBankcard(keyAndValues), UPDATA_BANK_CARD);
    }


    @OnClick(R.id.text_title_top_right)
    public void onViewClicked() {
        // A card added there shows up here through the fetch in onResume once that screen closes.
        BindBankCardActivity.startActivity(this);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BankCardManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode. data is read without a null check,
        // so the login result must carry an Intent.
        if (resultCode==LoginAty.IS_FINISH_ACTIVITY){
            isLogin=false;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))){
                ZZUtil.log("关闭");
                finish();
            }else {
                ZZUtil.log("刷新");
                getUserBankCardList();
            }
        }
    }
}
