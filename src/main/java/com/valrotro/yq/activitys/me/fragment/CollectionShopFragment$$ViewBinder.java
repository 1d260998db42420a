/*
 * Binds CollectionShopFragment's list, pull-to-refresh frame and empty view to views in its layout
 * by id, and releases them later. ButterKnife.bind in onCreateView calls bind, which finds each
 * required view through the Finder and casts it to the field type. ButterKnife.unbind in
 * onDestroyView calls unbind, which sets the same three fields back to null.
 */
package com.valrotro.yq.activitys.me.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CollectionShopFragment$$ViewBinder<T extends com.valrotro.yq.activitys.me.fragment.CollectionShopFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If list_collection is absent, findRequiredView fails with this field description instead
        // of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.list_collection, "field 'listCollection'");
        target.listCollection = (ListView) finder.castView(view, R.id.list_collection, "field 'listCollection'");
        view = (View) finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        target.rotateHeaderListViewFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = (AutoLinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    }

    @Override
    public void unbind(T target) {
        // After this the fragment keeps no reference to any view of the destroyed layout.
        target.listCollection = null;
        target.rotateHeaderListViewFrame = null;
        target.llEmpty = null;
    }
}
