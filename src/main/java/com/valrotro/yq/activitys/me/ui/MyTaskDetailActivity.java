/*
 * Shows the details of one task. The task comes in through the intent extra "rowsBean", and only
 * its id is used to ask the server for the full record, together with the stored location.
 * onNetworkCallback fills the name, publisher, address, receiver count and time views from the
 * answer. A status of 2 opens the login screen.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.google.gson.Gson;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.bean.MyTalentBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Lutil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTaskDetailActivity extends MainActivity implements MainActivity.NetworkCallback  {
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_task_name)
    TextView tvTaskName;
    @Bind(R.id.tv_send_source)
    TextView tvSendSource;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.img_task)
    ImageView imgTask;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

  /**
   * Filled in initView from the intent. It must be non-null before queryTaskDatailedList reads its
   * id.
   */
  MyTalentBean.RowsBean rowsBean;
    private static final int QUERY_TASK_DATAILED = 17;

    /**
     * initView must run before the query, because the query reads the rowsBean it sets;
     * bindCallback comes first so that the answer reaches this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
        queryTaskDatailedList();
    }

    private void initView() {
        textTitleTopTitle.setText("任务详情");
      // Expects the launching intent to carry a MyTalentBean.RowsBean under "rowsBean", as the
      // startActivity helper below puts it.
      rowsBean = ( MyTalentBean.RowsBean)getIntent().getSerializableExtra("rowsBean");

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
    }


    /**
     * Sends the task's id and the stored location; the answer arrives as QUERY_TASK_DATAILED.
     */
    private void queryTaskDatailedList(){
        Map<String, String> map = new HashMap<>();
        map.put("id", rowsBean.getId());
        map.put("longitude", ZZUserHelper.getResult(this, Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(this, Variables.latitude));
        launchRequest(MyTaskDetailActivity.this,
                Reqs.req(this).queryMissionDatailed(map), QUERY_TASK_DATAILED);

    }
    /**
     * Stores the row under the same key that initView reads.
     */
    public static void startActivity(Context context, MyTalentBean.RowsBean rowsBean) {
        Intent intent = new Intent(context, MyTaskDetailActivity.class);
        intent.putExtra("rowsBean", rowsBean);
        context.startActivity(intent);
    }


    /**
     * Dismisses the dialogs, then checks that the response is valid JSON before it looks at
     * "status". A JSONException from a missing field is only printed, and the views keep their
     * layout text.
     */
    @Override
    public void onNetworkCallback(String response, int requestCode) {
        switch (requestCode) {
            case QUERY_TASK_DATAILED:
                ZZUtil.log("ACTIVITY_MERCAHANT_DATAILED返回信息:" + response);
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(response) != JSON_TYPE.JSON_TYPE_ERROR) {
                    JSONObject mJsonObject = null;
                    try {
                        mJsonObject = new JSONObject(response);
                        if (mJsonObject.getString("status").equals("0")) {
                            // The answer is one task row with its shop's address, shown as the task lists show it.
                            JSONObject data = mJsonObject.getJSONObject("data");
                            // Gson reads the same data object a second time, as a task row, so the
                            // bean getters can be used.
                            MyTalentBean.RowsBean task = new Gson().fromJson(data.toString(), MyTalentBean.RowsBean.class);
                            tvTaskName.setText(task.getTitle());
                            // An empty publisher shows nothing, "1" shows 平台, and any other value
                            // shows 商家.
                            tvSendSource.setText(TextUtils.isEmpty(task.getPublisher()) ? "" : "1".equals(task.getPublisher()) ? "平台" : "商家");
                            // The address is read from the raw data object; optString gives an
                            // empty string when the key is absent.
                            tvAddress.setText(data.optString("address"));
                            // "-1" means no limit and shows 无数人领取; any other value is shown with
                            // 人领取 after it, for example "5" gives 5人领取.
                            tvNumber.setText("-1".equals(task.getReceivenum()) ? "无数人领取" : task.getReceivenum() + "人领取");
                            // The time is only rewritten when createtime passes Lutil.isNumber;
                            // otherwise tvTime keeps its previous text.
                            if (Lutil.isNumber(task.getCreatetime())) {
                                tvTime.setText(ZZDate.friendly_time(ZZDate.strToDateShort(task.getCreatetime())));
                            }
                        } else if (mJsonObject.getString("status").equals("2")) {
                            // Unlike the list screen, nothing here stops the login screen from
                            // opening again on repeated status 2 answers.
                            LoginAty.startActivity(this);
                            ZZUtil.showToast(this, mJsonObject.getString("msg"));
                        } else {
                            ZZUtil.showToast(this, mJsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(MyTaskDetailActivity.this, "数据异常");
                }
                break;

        }
    }


}
