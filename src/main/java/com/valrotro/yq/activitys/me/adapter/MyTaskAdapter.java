/*
 * Binds task rows from MyTalentBean.RowsBean into item_mission_list: title, publisher source, a
 * friendly creation time, distance and how many people have claimed the task. Every field is set
 * on each bind, with a fallback text for empty values, so reused row views never keep a previous
 * task's data. The only constructor takes no list.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.elbedor.ui.adapter.ZZListAdapter;
import cn.elbedor.zzkit.ZZDate;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.MyTalentBean;
import com.valrotro.yq.util.Lutil;

import java.text.DecimalFormat;

/**
 * 我的任务页面
 */
public class MyTaskAdapter extends ZZListAdapter<MyTalentBean.RowsBean> {
    TextView tvDistance;
    TextView tvGoto;
    TextView tvMissionName;
    TextView tvMissionTime;
    TextView tvPersonNumber;
    TextView tvReleaseTheSource;

    public MyTaskAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_mission_list;
    }

    @Override
    protected ViewHolder getTag() {
        return new ViewHolder() {
            TextView tvMissionName;
            TextView tvMissionTime;
            TextView tvReleaseTheSource;
            TextView tvDistance;
            TextView tvPersonNumber;
            TextView tvGoto;

            @Override
            public void initView(View view) {
                tvMissionName = (TextView) view.findViewById(R.id.tv_mission_name);
                tvMissionTime = (TextView) view.findViewById(R.id.tv_mission_time);
                tvReleaseTheSource = (TextView) view.findViewById(R.id.tv_release_the_source);
                tvDistance = (TextView) view.findViewById(R.id.tv_distance);
                tvPersonNumber = (TextView) view.findViewById(R.id.tv_person_number);
                tvGoto = (TextView) view.findViewById(R.id.tv_goto);
            }

            @Override
            public void setUpView(final int position) {
                tvMissionName.setText(list.get(position).getTitle());
                // Publisher "1" reads as platform, any other non-empty value as merchant, and an
                // empty value leaves only the label.
                if (!TextUtils.isEmpty(list.get(position).getPublisher())) {
                    //1平台 其他 商家
                    if ("1".equals(list.get(position).getPublisher())) {
                        tvReleaseTheSource.setText("发布源：  平台");
                    } else {
                        tvReleaseTheSource.setText("发布源：  商家");
                    }
                } else {
                    tvReleaseTheSource.setText("发布源：");
                }
                String time = "";
                // The time is set only when createtime is numeric. Otherwise tvMissionTime is
                // cleared.
                if (Lutil.isNumber(list.get(position).getCreatetime())) {
                    // strToDateShort turns the numeric createtime into a date string, which
                    // friendly_time then rewrites for display.
                    time += ZZDate.strToDateShort(list.get(position).getCreatetime());
                    tvMissionTime.setText(ZZDate.friendly_time(time));
                } else {
                    tvMissionTime.setText("");
                }
                if (!TextUtils.isEmpty(list.get(position).getDistance())){
                    // Distance is in metres: 1500 becomes "1.5km" and 850 becomes "850.0m". The
                    // "#.0" pattern drops a zero integer digit, so 0.5 gives ".5m", while 1000
                    // gives "1.0km".
                    double dis = Double.parseDouble(list.get(position).getDistance());
                    if (dis >= 1000) {
                        tvDistance.setText(new DecimalFormat("#.0").format((dis / 1000)) + "km");
                    } else {
                        tvDistance.setText(new DecimalFormat("#.0").format(dis) + "m");
                    }
                }else {
                    tvDistance.setText("暂无距离");
                }
                if (!TextUtils.isEmpty(list.get(position).getReceivenum())) {
                    // A receivenum of "-1" shows "无数人领取"; any other value, such as "5", shows
                    // "5人领取", and an empty value shows just "领取".
                    if ("-1".equals(list.get(position).getReceivenum())) {
                        tvPersonNumber.setText("无数人领取");
                    }else {
                        tvPersonNumber.setText(list.get(position).getReceivenum()+"人领取");
                    }
                }else {
                    tvPersonNumber.setText("领取");
                }
            }
        };
    }
}
