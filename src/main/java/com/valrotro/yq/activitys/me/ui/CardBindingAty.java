/*
 * Shows the bank-card binding form: three editable fields for card name, card number and user
 * number, each with a hint label, plus a title bar and a submit button. onCreate sets the layout,
 * binds the annotated fields through ButterKnife and then sets the title; clicks on the return
 * arrow, tvClose and the submit button all arrive in onClick, which switches on the view id.
 */
package com.valrotro.yq.activitys.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;

/**
 * 绑定银行卡页面
 *
 */
public class CardBindingAty extends MainActivity {

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_card_name_hint)
    TextView tvCardNameHint;
    @Bind(R.id.tv_card_name)
    EditText tvCardName;
    @Bind(R.id.tv_card_number_hint)
    TextView tvCardNumberHint;
    @Bind(R.id.tv_card_number)
    EditText tvCardNumber;
    @Bind(R.id.tv_card_user_number_hint)
    TextView tvCardUserNumberHint;
    @Bind(R.id.tv_card_user_number)
    EditText tvCardUserNumber;
    @Bind(R.id.bt_sumbilt)
    Button btSumbilt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_binding);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set, and precede initView, which writes to a bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("绑定银行卡");
    }

    @OnClick({R.id.image_title_top_return, R.id.tv_close, R.id.bt_sumbilt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_top_return:
                finish();
                break;
            case R.id.tv_close:
                break;
            case R.id.bt_sumbilt:
                break;
        }
    }
}
