/*
 * Screen for editing a short text passed in by the caller under "introduction": it shows that text
 * in an edit box, and on the save click returns the trimmed text under "update" inside a "bundle"
 * extra and finishes. startActivity is the entry point; it puts the request code and the bundle
 * into the intent that initView reads back, and that same request code is later sent back as the
 * result code.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.BaseActivity;
import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.util.MaxTextLengthFilter;

/**
 * 修改个性签名
 */
public class UpdateActivity extends MainActivity{
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.edt_update)
    EditText edtUpdate;
    /**
     * Read from the launching intent in initView and reused as the result code in setResult; 0 if
     * the extra is absent.
     */
    int requestCode;
    String introduction = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("修改个性签名");
        textTitleTopRight.setText("保存");
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The launching intent has to carry a "bundle" extra, as startActivity puts, for bundle to
        // be non-null here.
        introduction = bundle.getString("introduction");
        requestCode = intent.getIntExtra("requestCode", 0);
        edtUpdate.setText(introduction);
        edtUpdate.setFilters(new InputFilter[] { new MaxTextLengthFilter(this, 20) });

    }



    private void setResult(Bundle bundle) {
        if (bundle!=null){
            Intent intent = new Intent();
            intent.putExtra("bundle", bundle);
            setResult(requestCode, intent);
            finish();
        }
    }

    @OnClick(R.id.text_title_top_right)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Trimming means an entry of "  hi  " is returned as "hi".
        bundle.putString("update", edtUpdate.getText().toString().trim());
        setResult(bundle);
    }
    /**
      * 启动页面
     * @param activity
     * @param requestCode
     * @param bundle
     * */
    public static void startActivity(BaseActivity activity, int requestCode, Bundle bundle){
        Intent intent = new Intent(activity, UpdateActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("bundle", bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
