/*
 * Collects a payment type and an activity date and time through dialogs, and the submit button
 * then opens CardBindingAty. onCreate sets the layout, binds the views, then sets the title and
 * captures the Calendar that both pickers use for their starting values. Confirming a date stores
 * it in data and opens the time picker. Only when a time is set is the combined text written into
 * tvActivityTimeHint. The choices live only in this activity's views and fields.
 */
package com.valrotro.yq.activitys.home.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.ui.CardBindingAty;
import com.githang.statusbar.StatusBarCompat;

import java.util.Calendar;

public class AddShareATableAty extends MainActivity {

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_add_merchart_name)
    TextView tvAddMerchartName;
    @Bind(R.id.tv_add_merchart_data)
    TextView tvAddMerchartData;
    @Bind(R.id.et_add_p)
    EditText etAddP;
    @Bind(R.id.img_next)
    ImageView imgNext;
    @Bind(R.id.tv_p_number_of_participants)
    TextView tvPNumberO;
    @Bind(R.id.img_next1)
    ImageView imgNext1;
    @Bind(R.id.tv_p_playment_mothoh)
    TextView tvPPlaymentMothoh;
    @Bind(R.id.img_next2)
    ImageView imgNext2;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.tv_activity_time_hint)
    TextView tvActivityTimeHint;
    @Bind(R.id.bt_sumbilt)
    Button btSumbilt;
    private TimePickerDialog timePickerDialog;
    private DatePickerDialog datePickerDialog;
    /**
     * Captured once in initView, so both pickers open on the moment the screen was created, not
     * the moment they are shown.
     */
    private Calendar calendar;
    /**
     * Last date confirmed in the date dialog, as year-month-day without zero padding; it is set
     * before the time dialog opens and keeps that value even if no time is then chosen.
     */
    private String data;
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_share_a_tabled);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);//白底黑字

        // Binding must follow setContentView so the views exist, and precede initView, which
        // writes into textTitleTopTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleTopTitle.setText("发起拼桌");
        calendar = Calendar.getInstance();
    }

    /**
     * One handler for the four clickable views, matched by id; any other id falls to default and
     * does nothing.
     */
    @OnClick({R.id.tv_p_playment_mothoh, R.id.tv_activity_time_hint, R.id.bt_sumbilt, R.id.image_title_top_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_p_playment_mothoh:
                showTypeMothon();
                break;
            case R.id.tv_activity_time_hint:
                showDailog();
                break;
            case R.id.bt_sumbilt:
                //下一步
                Intent intent = new Intent(this, CardBindingAty.class);
                // Starts CardBindingAty with no extras and does not finish, so back returns to
                // this form with its entries.
                startActivity(intent);
                break;
            case R.id.image_title_top_return:
                finish();
                break;

            default:
                break;
        }
    }

    private void showTypeMothon() {
        // which is the tapped row index, 0 or 1, into items, and the label itself is what ends up
        // in tvPPlaymentMothoh.
        final String[] items = new String[]{"AA制", "请客"};
        AlertDialog dialog = new AlertDialog.Builder(this).
                setTitle("选择请客类型").
                setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvPPlaymentMothoh.setText("" + items[which]);
                    }
                }).create();
        dialog.show();
    }

    private void showDailog() {
        final DatePickerDialog mDialog;
        // No date-set listener is passed; the positive button set below reads the picker directly,
        // so a date is taken only when 完成 is pressed.
        mDialog = new DatePickerDialog(this, 3, null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Example: year Y, month index 0 and day 7 give data Y-1-7; the month is
                        // shifted by one and no part is zero-padded.
                        DatePicker mDatePicker = mDialog.getDatePicker();
                        int year = mDatePicker.getYear();    //获取年月日
                        int month = mDatePicker.getMonth();
                        int day = mDatePicker.getDayOfMonth();
                        System.out.println(year + "," + month + "," + day);
                        // DatePicker months are zero-based
                        data = year + "-" + (month + 1) + "-" + day;
                        // showTime is only reached from here, so data is already set whenever
                        // onTimeSet builds the label.
                        showTime();
                    }
                });
        // Cancelling only logs; data and the label keep their previous values.
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.out.println("BUTTON_NEGATIVE~~");
                    }
                });
        mDialog.show();
    }

    private void showTime() {
        // Opens in 24-hour mode on the captured calendar's hour and minute; the listener runs only
        // when a time is set, not on cancel.
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // The minute is not padded: hour 9 and minute 5 give 9：5, and the label reads
                // data, two spaces, then that time.
                time = hourOfDay + "：" + minute;
                tvActivityTimeHint.setText(data + "  " + time);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
        // Keeps the soft keyboard hidden while the time dialog is showing.
        timePickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

}
