/*
 * Lets the user choose up to three interest tags from a list fetched from the server, then saves
 * the choice and returns it to the calling screen. initView sets up the multi-select label view
 * and requests the tags; the reply fills the labels and a parallel list of selection flags. The
 * selection listener keeps those flags and the count text up to date. Saving collects the flagged
 * positions, sends their ids, and on success returns the matching tag objects and finishes.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.BaseActivity;
import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.bean.AihaoTagBean;
import com.valrotro.yq.retrofit.net.Req;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AihaoActivity extends MainActivity implements MainActivity.NetworkCallback {
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.labels)
    LabelsView labels;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_save)
    TextView tvSave;

    /**
     * Defaults to false, so the first tag-list reply with status "2" opens the login screen, and
     * later replies do not.
     */
    private boolean isLogin;
    /**
     * The code this screen was started with; it is returned as the result code on a successful
     * save.
     */
    int requestCode = 0;
    List<AihaoTagBean> list;
    /**
     * labList holds one flag per label, in label order, and positionList is rebuilt from it on
     * every save tap.
     */
    List<Integer> positionList = new ArrayList<>();
    List<Boolean> labList = new ArrayList<>();
    int num = 0;
    public static final int GET_USER_TAG = 1023;
    public static final int ADD_USER_TAG = 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aihao);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("选择标签");
        // Falls back to 0 if the screen was opened without the "requestCode" extra.
        requestCode = getIntent().getIntExtra("requestCode", 0);
        labels.setSelectType(LabelsView.SelectType.MULTI);
        labels.setMaxSelect(3);
        // labList is filled only after the tag reply arrives, so this listener relies on labels
        // existing before any selection change.
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(View label, String labelText, boolean isSelect, int position) {
                ZZUtil.log("111111111111" + isSelect + position);
                labList.set(position, isSelect);
                tvNum.setText("" + labels.getSelectLabels().size());
            }
        });
        // Sent last, after the listener is in place, so labels set from the reply are wired up.
        getUserTag();
    }


    private void getUserTag() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("type", "2");
        launchRequest(this, Req.req(this).getUserTag(data), GET_USER_TAG);
    }

    /**
     * 添加标签
     */
    private void addUserTag() {
        String ids = "";
        Map<String, String> data = new HashMap<String, String>();
        for (int i = 0; i < positionList.size(); i++) {
            // Positions map back to tags by index in list; for example, positions [0, 2] with tag
            // ids 5 and 9 give "5,9,", and the trailing comma is cut below to send "5,9".
            ids += list.get(positionList.get(i)).getId() + ",";
        }
        // onViewClicked calls this only with at least one position, so "ids" is normally present.
        if (ZZValidator.isNotEmpty(ids)) {
            data.put("ids", ids.substring(0, ids.length() - 1));
            ZZUtil.log("添加" + ids.substring(0, ids.length() - 1));
        }
        launchRequest(this, Req.req(this).addUserTag(data), ADD_USER_TAG);
    }


    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        switch (requestCode) {
            case GET_USER_TAG:
                aihaoTagResult(responseBody);
                break;
            case ADD_USER_TAG:
                addAihaoTagResult(responseBody);
                break;
        }
    }

    private void aihaoTagResult(String responseBody) {
        try {
            JSONObject object = new JSONObject(responseBody);
            // Status is read as text here but as an int in addAihaoTagResult; after the login
            // check, the "rows" array is parsed either way.
            if (object.getString("status").equals("2")) {
                if (!isLogin) {
                    startActivityForResult(new Intent(this, LoginAty.class), 17);
                    isLogin = true;
                }
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<AihaoTagBean>>() {
            }.getType();
            list = gson.fromJson(object.getString("rows"), type);
            ArrayList<String> label = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                label.add(list.get(i).getName());
            }
            labels.setLabels(label);
            // One false flag per label, so the flags start in step with the label view and with
            // list.
            for (int i = 0; i < label.size(); i++) {
                labList.add(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ZZUtil.showToast(this, "标签加载失败");
        }
    }

    private void addAihaoTagResult(String responseBody) {

        List<AihaoTagBean> userList = new ArrayList<>();

        try {
            JSONObject object = new JSONObject(responseBody);
            if (object.getInt("status") == 0) {
                // The tags are taken from list by position, so the result holds full tag objects,
                // not just ids.
                for (int i = 0; i < positionList.size(); i++) {
                    userList.add(list.get(positionList.get(i)));
                }
                ZZUtil.log("11111111111111111111" + userList.size());
                //添加成功，把选中的标签返回给上一页
                Bundle bundle=new Bundle();

                bundle.putSerializable("userList", (Serializable) userList);
                Intent intent = new Intent();
                intent.putExtra("bundle", bundle);
                // The field requestCode is used as the result code, so the caller sees the code it
                // launched this screen with.
                setResult(requestCode, intent);

                finish();
            } else {
                ZZUtil.showToast(this, object.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // The positions are rebuilt from the flags on every tap, so deselected labels drop out.
        positionList.clear();
        for (int i = 0; i < labList.size(); i++) {
            if (labList.get(i))
                positionList.add(i);
        }
        if (positionList.size() > 0) {
            addUserTag();
        } else {
            ZZUtil.showToast(this, "请至少选择一项");
        }


    }

    /**
     * 从其它页面启动本页面
     */
    public static void startActivity(BaseActivity from, int code) {

        Intent intent = new Intent(from, AihaoActivity.class);
        intent.putExtra("requestCode", code);
        from.startActivityForResult(intent, code);
    }
}
