/*
 * Connects MessageDetailActivity to its layout. bind looks up each required view by id in the
 * given source, casts it to the type of the matching field and stores it on the target, and wires
 * the send button's clicks to the activity's onViewClicked. unbind later drops those field
 * references, and bind must run before any of the fields are read.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * The quoted description in each call names the field, and for the send button also the
     * method, so a missing or wrongly typed view fails with a message saying which binding broke.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
        target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
        view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
        target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
        view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
        target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
        view = finder.findRequiredView(source, R.id.list_message_detail, "field 'listMessageDetail'");
        target.listMessageDetail = finder.castView(view, R.id.list_message_detail, "field 'listMessageDetail'");
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.edit_pl, "field 'editPl'");
        target.editPl = finder.castView(view, R.id.edit_pl, "field 'editPl'");
        view = finder.findRequiredView(source, R.id.ll_pl, "field 'llPl'");
        target.llPl = finder.castView(view, R.id.ll_pl, "field 'llPl'");
        view = finder.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onViewClicked'");
        target.tvSendMessage = finder.castView(view, R.id.tv_send_message, "field 'tvSendMessage'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on the send button calls onViewClicked once rather than starting two sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Clears every bound field so the activity no longer holds the views; the click listener set
     * in bind stays attached to the send button view.
     */
    @Override public void unbind(T target) {

        target.imageTitleTopReturn = null;
        target.textTitleTopTitle = null;
        target.textTitleTopRight = null;
        target.listMessageDetail = null;
        target.rotateHeaderListViewFrame = null;
        target.llEmpty = null;
        target.editPl = null;
        target.llPl = null;
        target.tvSendMessage = null;
    }
}
