/*
 * Collects a new bank card from the user and submits it to the server. The bank is not typed in:
 * tapping the bank name opens BankListActivity, and its result fills bankBean and the name view.
 * Confirming sends the bank's code and name together with the three trimmed text fields and a flag
 * taken from the checkbox. A status 0 reply closes the screen; any other status shows the server's
 * message.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.BankBean;
import com.valrotro.yq.retrofit.net.Req;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindBankCardActivity extends MainActivity implements MainActivity.NetworkCallback {


    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;

    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;

    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;

    @Bind(R.id.edt_name)
    EditText edtName;

    @Bind(R.id.edt_bank_num)
    EditText edtBankNum;

    @Bind(R.id.edt_person_num)
    EditText edtPersonNum;

    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;

    @Bind(R.id.checkbox_is_moren)
    CheckBox checkboxIsMoren;

    /**
     * ADD_BANK_CARD tags the reply to the submit request. RESULT_CODE is both the request code
     * handed to BankListActivity and the result code it sends back.
     */
    public static final int ADD_BANK_CARD = 1654;

    public static final int RESULT_CODE = 1999;




    /**
     * Set only from BankListActivity's result in onActivityResult, and read by addBankCard for the
     * bank's code and name.
     */
    BankBean.DataBean bankBean;

    @Override
    public void onNetworkCallback(String s, int requestCode) {
        // This screen shows no loading dialog, so nothing is dismissed here. A JSONException is
        // only printed and leaves the screen open.
        switch (requestCode) {
            case ADD_BANK_CARD:
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("status") == 0) {
                        finish();
                    } else {
                        ZZUtil.showToast(this, object.getString("msg"));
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
        setContentView(R.layout.activity_bind_bank_card);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("银行卡绑定");
    }

    /**
     * 绑定银行卡
     */
    private void addBankCard() {
        // no bank picked from the list yet
        if (bankBean == null) {
            return;
        }
        Map<String, String> keyAndValues = new HashMap<>();
        keyAndValues.put("bankcode", bankBean.getCode());
        keyAndValues.put("bankname", bankBean.getName());
        keyAndValues.put("bankcard", edtBankNum.getText().toString().trim());
        keyAndValues.put("username", edtName.getText().toString().trim());
        keyAndValues.put("usercard", edtPersonNum.getText().toString().trim());
        // A checked box sends status "2" and an unchecked one sends "1".
        keyAndValues.put("status", checkboxIsMoren.isChecked() ? "2" : "1");

        launchRequest(this, Req.req(this).addBankCard(keyAndValues), ADD_BANK_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only resultCode RESULT_CODE with a non-null Intent is read. That Intent must hold a
            // Bundle under bundle with the DataBean under bankBean, as BankListActivity sets it.
            switch (resultCode) {
                case RESULT_CODE:
                    bankBean = (BankBean.DataBean) data.getBundleExtra("bundle").getSerializable("bankBean");
                    tvBankName.setText(bankBean.getName());
                    break;
            }
        }
    }
    public static void startActivity(Context context){
        Intent intent = new Intent(context,BindBankCardActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_bank_name, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_name:
                BankListActivity.startActivity(this, RESULT_CODE);
                break;
            case R.id.tv_confirm:
                addBankCard();
                break;
        }
    }
}
