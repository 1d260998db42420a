/*
 * Connects ShareATableAty's annotated fields to the views of its inflated layout and sends clicks
 * on seven of those views to the activity's onClick. When the activity calls ButterKnife.bind, the
 * bind method here runs. It looks each id up through the Finder, casts the view to the field's
 * type and stores it on the target. unbind later sets the same nineteen fields back to null.
 * Because the lookups search the activity's current content, the activity must set its content
 * view before binding.
 */
package com.valrotro.yq.activitys.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The bound T is ShareATableAty or a subclass, and only fields declared on ShareATableAty are
 * assigned.
 */
public class ShareATableAty$$ViewBinder<T extends ShareATableAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup follows one pattern. findRequiredView throws, naming the quoted field, if the id
   * is not in source, and castView does the same if the view has another type. A layout that drops
   * or retypes one of these ids therefore fails here instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused, so each setOnClickListener below attaches to the view found just
    // before it and must stay right after that lookup.
    View view;
    view = finder.findRequiredView(source, R.id.t_p_merchant, "field 'tPMerchant' and method 'onClick'");
    target.tPMerchant = finder.castView(view, R.id.t_p_merchant, "field 'tPMerchant'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. The listener hands the clicked view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.t_p_participation_color, "field 'tPParticipationColor'");
    target.tPParticipationColor = finder.castView(view, R.id.t_p_participation_color, "field 'tPParticipationColor'");
    view = finder.findRequiredView(source, R.id.t_p_merchant_color, "field 'tPMerchantColor'");
    target.tPMerchantColor = finder.castView(view, R.id.t_p_merchant_color, "field 'tPMerchantColor'");
    view = finder.findRequiredView(source, R.id.tv_p_newest, "field 'tvPNewest'");
    target.tvPNewest = finder.castView(view, R.id.tv_p_newest, "field 'tvPNewest'");
    view = finder.findRequiredView(source, R.id.img_p_newest, "field 'imgPNewest'");
    target.imgPNewest = finder.castView(view, R.id.img_p_newest, "field 'imgPNewest'");
    view = finder.findRequiredView(source, R.id.lin_p_newest, "field 'linPNewest' and method 'onClick'");
    target.linPNewest = finder.castView(view, R.id.lin_p_newest, "field 'linPNewest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_p_recently, "field 'tvPRecently'");
    target.tvPRecently = finder.castView(view, R.id.tv_p_recently, "field 'tvPRecently'");
    view = finder.findRequiredView(source, R.id.img_p_recently, "field 'imgPRecently'");
    target.imgPRecently = finder.castView(view, R.id.img_p_recently, "field 'imgPRecently'");
    view = finder.findRequiredView(source, R.id.lin_p_recently, "field 'linPRecently' and method 'onClick'");
    target.linPRecently = finder.castView(view, R.id.lin_p_recently, "field 'linPRecently'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_p_highest, "field 'tvPHighest'");
    target.tvPHighest = finder.castView(view, R.id.tv_p_highest, "field 'tvPHighest'");
    view = finder.findRequiredView(source, R.id.img_p_highest, "field 'imgPHighest'");
    target.imgPHighest = finder.castView(view, R.id.img_p_highest, "field 'imgPHighest'");
    view = finder.findRequiredView(source, R.id.lin_p_highest, "field 'linPHighest' and method 'onClick'");
    target.linPHighest = finder.castView(view, R.id.lin_p_highest, "field 'linPHighest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both list views are bound. The activity shows one at a time by changing visibility, so
    // neither may be missing from the layout.
    view = finder.findRequiredView(source, R.id.p_listview, "field 'pListview'");
    target.pListview = finder.castView(view, R.id.p_listview, "field 'pListview'");
    view = finder.findRequiredView(source, R.id.p_merchant_listview, "field 'pMerchantListview'");
    target.pMerchantListview = finder.castView(view, R.id.p_merchant_listview, "field 'pMerchantListview'");
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight' and method 'onClick'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.t_p_participation, "field 'tPParticipation' and method 'onClick'");
    target.tPParticipation = finder.castView(view, R.id.t_p_participation, "field 'tPParticipation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This frame gets no listener here; the activity passes it on after bind returns.
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views. Nothing may
   * read these fields after unbind.
   */
  @Override
  public void unbind(T target) {
    target.tPMerchant = null;
    target.tPParticipationColor = null;
    target.tPMerchantColor = null;
    target.tvPNewest = null;
    target.imgPNewest = null;
    target.linPNewest = null;
    target.tvPRecently = null;
    target.imgPRecently = null;
    target.linPRecently = null;
    target.tvPHighest = null;
    target.imgPHighest = null;
    target.linPHighest = null;
    target.pListview = null;
    target.pMerchantListview = null;
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tPParticipation = null;
    target.rotateHeaderListViewFrame = null;
  }
}
