/*
 * Fills the fragment's view fields from an inflated layout and sends clicks on seven of those
 * views to one handler. bind looks up each view by its resource id under source, casts it to the
 * field's type and stores it on target. Views whose description mentions 'and method' also get a
 * click listener that calls onViewClicked. unbind sets the same fields back to null, so bind must
 * run before any field is read, and the fields are null again after unbind.
 */
package com.valrotro.yq.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;
import com.valrotro.yq.view.HorizontalListView;
import com.valrotro.yq.view.MyRecyclerView;

/**
 * It sits in the fragment's package, so it can assign the fragment's package-private fields
 * directly; T only has to be a UCircleFragment or a subclass of it.
 */
public class UCircleFragment$$ViewBinder<T extends UCircleFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView fails when an id is missing under source, and the quoted text names the
	 * field in that error, so the layout must contain every id listed here.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for each lookup. Every listener calls target rather than view, so
		// reassigning view later leaves the earlier listeners unchanged.
		View view;
		// This view is both stored in a field and wired to onViewClicked, as its description says;
		// the same pairing is repeated for six other ids below.
		view = finder.findRequiredView(source, R.id.tv_left_top, "field 'tvLeftTop' and method 'onViewClicked'");
		target.tvLeftTop = finder.castView(view, R.id.tv_left_top, "field 'tvLeftTop'");
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still being
		// delivered, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views that only fill a field get no listener; their clicks, if any, are handled
		// elsewhere.
		view = finder.findRequiredView(source, R.id.img_home_option, "field 'imgHomeOption'");
		target.imgHomeOption = finder.castView(view, R.id.img_home_option, "field 'imgHomeOption'");
		view = finder.findRequiredView(source, R.id.lin_top_left, "field 'linTopLeft'");
		target.linTopLeft = finder.castView(view, R.id.lin_top_left, "field 'linTopLeft'");
		view = finder.findRequiredView(source, R.id.img_home_message, "field 'imgHomeMessage'");
		target.imgHomeMessage = finder.castView(view, R.id.img_home_message, "field 'imgHomeMessage'");
		view = finder.findRequiredView(source, R.id.img_home_messages, "field 'imgHomeMessages'");
		target.imgHomeMessages = finder.castView(view, R.id.img_home_messages, "field 'imgHomeMessages'");
		view = finder.findRequiredView(source, R.id.img_right_top, "field 'imgRightTop' and method 'onViewClicked'");
		target.imgRightTop = finder.castView(view, R.id.img_right_top, "field 'imgRightTop'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
		target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
		view = finder.findRequiredView(source, R.id.rel_top, "field 'relTop'");
		target.relTop = finder.castView(view, R.id.rel_top, "field 'relTop'");
		view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
		target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
		view = finder.findRequiredView(source, R.id.list_u_master, "field 'listUMaster'");
		target.listUMaster = finder.castView(view, R.id.list_u_master, "field 'listUMaster'");
		view = finder.findRequiredView(source, R.id.ll_daren, "field 'llDaren'");
		target.llDaren = finder.castView(view, R.id.ll_daren, "field 'llDaren'");
		view = finder.findRequiredView(source, R.id.tv_most_new, "field 'tvMostNew' and method 'onViewClicked'");
		target.tvMostNew = finder.castView(view, R.id.tv_most_new, "field 'tvMostNew'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_near, "field 'tvNear' and method 'onViewClicked'");
		target.tvNear = finder.castView(view, R.id.tv_near, "field 'tvNear'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople' and method 'onViewClicked'");
		target.tvPeople = finder.castView(view, R.id.tv_people, "field 'tvPeople'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
		target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
		target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
		view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
		target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
		view = finder.findRequiredView(source, R.id.list_u_circle_article, "field 'listUCircleArticle'");
		target.listUCircleArticle = finder.castView(view, R.id.list_u_circle_article, "field 'listUCircleArticle'");
		view = finder.findRequiredView(source, R.id.bt_sumbilt, "field 'btSumbilt' and method 'onViewClicked'");
		target.btSumbilt = finder.castView(view, R.id.bt_sumbilt, "field 'btSumbilt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.lin_hint_login, "field 'linHintLogin'");
		target.linHintLogin = finder.castView(view, R.id.lin_hint_login, "field 'linHintLogin'");
		view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
		target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
		// londing is declared as a plain View, so the found view is stored as it is, with no
		// castView.
		view = finder.findRequiredView(source, R.id.londing, "field 'londing'");
		target.londing = view;
		view = finder.findRequiredView(source, R.id.edit_query, "field 'editQuery'");
		target.editQuery = finder.castView(view, R.id.edit_query, "field 'editQuery'");
	}

	/**
	 * Nulls all 23 fields bound above, in the same order; the view listeners are not touched here.
	 */
	@Override
	public void unbind(T target) {
		target.tvLeftTop = null;
		target.imgHomeOption = null;
		target.linTopLeft = null;
		target.imgHomeMessage = null;
		target.imgHomeMessages = null;
		target.imgRightTop = null;
		target.etSearch = null;
		target.relTop = null;
		target.llTitle = null;
		target.listUMaster = null;
		target.llDaren = null;
		target.tvMostNew = null;
		target.tvNear = null;
		target.tvPeople = null;
		target.tvFocus = null;
		target.llTab = null;
		target.appBar = null;
		target.listUCircleArticle = null;
		target.btSumbilt = null;
		target.linHintLogin = null;
		target.swipe = null;
		target.londing = null;
		target.editQuery = null;
	}
}
