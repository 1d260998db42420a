/*
 * Connects UpdatePhoneTwoActivity's view fields to the views of its layout and wires three of
 * those views to its click handler. bind looks up each required view by resource id in source,
 * casts it to the field's declared type and stores it on the target. For tvClose, buttonSendCode
 * and tvConfirm it also installs a debouncing listener that forwards the clicked view to
 * onViewClicked, which tells them apart by id. unbind nulls every field that bind set, so it pairs
 * with an earlier bind.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.elbedor.ui.view.ZZCountDownButton;

import com.valrotro.yq.R;

/**
 * FileName:       UpdatePhoneTwoActivity$$ViewBinder
 */

public class UpdatePhoneTwoActivity$$ViewBinder<T extends UpdatePhoneTwoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, so each listener is attached to the
        // view just found, before the next lookup overwrites it.
        View view;
        // The description string is only used in the error raised when this id is absent from
        // source.
        view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
        target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
        view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
        // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled
        // them, so a quick double tap on close opens the personal screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view itself is passed on so that the single onViewClicked method can switch
                // on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
        target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
        view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
        target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
        view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'edtPhoneNumber'");
        target.edtPhoneNumber = finder.castView(view, R.id.edt_phone_number, "field 'edtPhoneNumber'");
        view = finder.findRequiredView(source, R.id.button_send_code, "field 'buttonSendCode' and method 'onViewClicked'");
        // The view is cast to ZZCountDownButton, the field's declared type, so a layout with a
        // different view class under this id fails here rather than later.
        target.buttonSendCode = finder.castView(view, R.id.button_send_code, "field 'buttonSendCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
        target.edtCode = finder.castView(view, R.id.edt_code, "field 'edtCode'");
        view = finder.findRequiredView(source, R.id.tv_contact_kefu, "field 'tvContactKefu'");
        target.tvContactKefu = finder.castView(view, R.id.tv_contact_kefu, "field 'tvContactKefu'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // tvConfirm gets the same forwarding listener, while the remaining views are only stored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared and the click listeners stay on the views, so target
     * must not touch these fields until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.imageTitleTopReturn = null;
        target.tvClose = null;
        target.textTitleTopTitle = null;
        target.textTitleTopRight = null;
        target.edtPhoneNumber = null;
        target.buttonSendCode = null;
        target.edtCode = null;
        target.tvContactKefu = null;
        target.tvConfirm = null;
    }
}
