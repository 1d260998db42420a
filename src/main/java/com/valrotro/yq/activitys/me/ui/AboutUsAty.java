/*
 * Shows a static about screen. Its three rows each open WebAgreementAty with a different agreement
 * extra, and its back button closes the screen. onCreate binds the views and sets the title, and
 * onClick, reached through the bound listeners, picks the action by view id.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.WebAgreementAty;

public class AboutUsAty extends MainActivity{

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.about_us_img_1)
    ImageView aboutUsImg1;
    @Bind(R.id.about_us_service)
    RelativeLayout aboutUsService;
    @Bind(R.id.about_us_img_2)
    ImageView aboutUsImg2;
    @Bind(R.id.about_us_statement)
    RelativeLayout aboutUsStatement;
    @Bind(R.id.about_us_contact_us)
    RelativeLayout aboutUsContactUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding has to follow setContentView so the ids resolve, and precede initView, which
        // writes the title into a bound view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
       textTitleTopTitle.setText("关于我们");
    }

    /**
     * 启动关于我们页面
     * @param context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutUsAty.class);
        context.startActivity(intent);
    }


    /**
     * The three rows differ only in the agreement string they pass, "2", "3" or "4". Each opens a
     * new screen on top of this one, while the back button ends this one.
     */
    @OnClick({R.id.about_us_service, R.id.about_us_statement, R.id.about_us_contact_us, R.id.image_title_top_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_us_service:
                startActivity(new Intent(this,WebAgreementAty.class).putExtra("agreement","2"));
                break;
            case R.id.about_us_statement:
                startActivity(new Intent(this,WebAgreementAty.class).putExtra("agreement","3"));
                break;
            case R.id.about_us_contact_us:
                startActivity(new Intent(this,WebAgreementAty.class).putExtra("agreement","4"));
                break;
            case R.id.image_title_top_return:
                finish();
                break;
        }
    }
}
