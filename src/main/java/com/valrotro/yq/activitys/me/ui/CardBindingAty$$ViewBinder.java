/*
 * Connects CardBindingAty's annotated fields and click handler to its layout: bind looks up each
 * view by id in source, casts it to the field's type and stores it on target, and unbind clears
 * those fields again. Three views, the return arrow, the tvClose label and the btSumbilt button,
 * also get a click listener that forwards to target.onClick, which tells them apart by view id.
 * bind must run after the target's content view is set, because every lookup here is required.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class CardBindingAty$$ViewBinder<T extends com.valrotro.yq.activitys.me.ui.CardBindingAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field and method when the id is
        // absent from source, so a layout missing any of these twelve ids stops the page at bind
        // time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
        // castView fails if the found view is not assignable to the field's declared type, for
        // example an ImageView under this id while the field is a TextView.
        target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onClick once; the shared view variable is
        // reassigned right after, so the listener has to be attached before the next lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
        target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
        target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
        view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
        target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_card_name_hint, "field 'tvCardNameHint'");
        target.tvCardNameHint = finder.castView(view, R.id.tv_card_name_hint, "field 'tvCardNameHint'");
        // The card name, card number and user number fields are EditText in the activity; castView
        // returns the type the field declares, so no explicit cast is written here.
        view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
        target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
        view = finder.findRequiredView(source, R.id.tv_card_number_hint, "field 'tvCardNumberHint'");
        target.tvCardNumberHint = finder.castView(view, R.id.tv_card_number_hint, "field 'tvCardNumberHint'");
        view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
        target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
        view = finder.findRequiredView(source, R.id.tv_card_user_number_hint, "field 'tvCardUserNumberHint'");
        target.tvCardUserNumberHint = finder.castView(view, R.id.tv_card_user_number_hint, "field 'tvCardUserNumberHint'");
        view = finder.findRequiredView(source, R.id.tv_card_user_number, "field 'tvCardUserNumber'");
        target.tvCardUserNumber = finder.castView(view, R.id.tv_card_user_number, "field 'tvCardUserNumber'");
        view = finder.findRequiredView(source, R.id.bt_sumbilt, "field 'btSumbilt' and method 'onClick'");
        target.btSumbilt = finder.castView(view, R.id.bt_sumbilt, "field 'btSumbilt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the same twelve fields so the activity no longer holds its views; the click listeners
     * stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.imageTitleTopReturn = null;
        target.tvClose = null;
        target.textTitleTopTitle = null;
        target.textTitleTopRight = null;
        target.tvTitle = null;
        target.tvCardNameHint = null;
        target.tvCardName = null;
        target.tvCardNumberHint = null;
        target.tvCardNumber = null;
        target.tvCardUserNumberHint = null;
        target.tvCardUserNumber = null;
        target.btSumbilt = null;
    }
}
