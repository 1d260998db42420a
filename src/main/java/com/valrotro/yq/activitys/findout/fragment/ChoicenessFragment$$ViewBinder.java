/*
 * Copies views out of an inflated layout into ChoicenessFragment's fields, and clears them again.
 * bind looks up each required view by id through the ButterKnife finder, which fails with the
 * quoted field text when the id is missing. It then casts each view to its field's type. unbind
 * nulls the same five fields, so the fragment keeps no view references after its view is gone.
 */
package com.valrotro.yq.activitys.findout.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ChoicenessFragment$$ViewBinder<T extends ChoicenessFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_findout_all, "field 'lvFindoutAll'");
        target.lvFindoutAll = finder.castView(view, R.id.lv_findout_all, "field 'lvFindoutAll'");
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.lin_hint_content, "field 'linHintContent'");
        target.linHintContent = finder.castView(view, R.id.lin_hint_content, "field 'linHintContent'");
        // londing is stored as a plain View, so no cast step is needed.
        view = finder.findRequiredView(source, R.id.londing, "field 'londing'");
        target.londing = view;
    }

    @Override public void unbind(T target) {
        target.lvFindoutAll = null;
        target.rotateHeaderListViewFrame = null;
        target.tvHint = null;
        target.linHintContent = null;
        target.londing = null;
    }
}
