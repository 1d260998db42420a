/*
 * Lets the user pick a bank from the server's full bank list and hands the choice back to the
 * screen that started it. The caller's request code arrives as an extra and is reused as the
 * result code, so the caller matches the result by resultCode. A reply with status 2 opens
 * LoginAty once, and the login result either finishes this screen or reloads the bank list.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.activity.BaseActivity;
import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.BankAdapter;
import com.valrotro.yq.activitys.me.bean.BankBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.google.gson.Gson;

public class BankListActivity extends MainActivity implements MainActivity.NetworkCallback {


    @Bind(R.id.list_bank)
    ListView listBank;

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;

    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;

    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;

    /**
     * Request code for the bank-list fetch, matched in onNetworkCallback.
     */
    public static final int ALL_BANK_LIST = 1697;




    BankAdapter bankAdapter;
    private boolean isLogin;
    private int requestCode;

    @Override
    public void onNetworkCallback(String s, int requestCode) {
        dismissAllDialog();
        switch (requestCode){
            case ALL_BANK_LIST:
                Gson gson = new Gson();
                BankBean bankBean = gson.fromJson(s,BankBean.class);
                // Status 2 sends the user to log in; any other status fills the adapter with the
                // returned banks.
                if (bankBean.getStatus()==2){
                    if (!isLogin){
                        startActivityForResult(new Intent(this, LoginAty.class),17);
                        isLogin=true;
                    }
                }else {
                    bankAdapter.setList(bankBean.getData());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        initView();
        bindCallback(this);
    }

    private void initView() {
        textTitleTopTitle.setText("银行卡列表");
        // Falls back to 0 when the extra is missing; startActivity below always sets it.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        ZZUtil.log("333333333333333"+requestCode);
        bankAdapter = new BankAdapter(this);
        listBank.setAdapter(bankAdapter);
        getAllBankList();
        listBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped row's item goes into a Bundle under the key bankBean, and setResult
                // wraps that Bundle under the key bundle. BindBankCardActivity reads it back
                // through the same two keys.
                bundle.putSerializable("bankBean",bankAdapter.getList().get(position));
                ZZUtil.log("22222222222"+bankAdapter.getList().get(position).getName());
                setResult(bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAllBankList();
    }

    private void setResult(Bundle bundle) {
        if (bundle != null) {
            Intent intent = new Intent();
            intent.putExtra("bundle", bundle);
            // The result code is the request code the caller passed in. BindBankCardActivity sends
            // RESULT_CODE 1999, so it gets 1999 back as resultCode.
            setResult(requestCode, intent);
           finish();
        }

    }

    /**
     * 获取所有银行卡列表
     */
    private void getAllBankList() {
        showLoadingDialog();
        launchRequest(this, Req.req(this).getBankCardList(), ALL_BANK_LIST);
    }

    /**
     * Takes a BaseActivity because the pick has to come back to it through startActivityForResult.
     * The same code also travels as an extra so that setResult can return it.
     */
    public static void  startActivity(BaseActivity bindBankCardActivity,int requestCode){
        Intent intent = new Intent(bindBankCardActivity,BankListActivity.class);
        intent.putExtra("requestCode",requestCode);
        bindBankCardActivity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IS_FINISH_ACTIVITY from LoginAty either closes this screen or reloads the list, as in
        // BankCardManageActivity.
        if (resultCode==LoginAty.IS_FINISH_ACTIVITY){
            isLogin=false;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))){
                ZZUtil.log("关闭");
                finish();
            }else {
                getAllBankList();
                ZZUtil.log("刷新");
            }
        }
    }
}
