/*
 * Binds the views of the PaySucceedAty layout into that activity's fields and attaches its click
 * handler, in the form of a ButterKnife view binder. bind looks up each view by id in the source,
 * casts it to the field's type and stores it on the target. For the return button and both images,
 * it also routes clicks through a debouncing listener to target.onClick. unbind nulls all seven
 * fields so the activity no longer holds the views, so fields are only usable between bind and
 * unbind.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valrotro.yq.R;

public class PaySucceedAty$$ViewBinder<T extends PaySucceedAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds the error ButterKnife raises when a required view is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
        target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
        // The debouncing listener ignores taps arriving in quick succession, so one press reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onClick(p0);
            }
          });

        view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
        target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");

        view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
        target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");

        view = finder.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onClick'");
        target.img2 = finder.castView(view, R.id.img_2, "field 'img2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onClick(p0);
            }
          });

        view = finder.findRequiredView(source, R.id.img_3, "field 'img3' and method 'onClick'");
        target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.onClick(p0);
            }
          });

        // Plain fields have no listener; only the three ids named with method 'onClick' get one.
        view = finder.findRequiredView(source, R.id.pay_succeed_rec, "field 'paySucceedRec'");
        target.paySucceedRec = finder.castView(view, R.id.pay_succeed_rec, "field 'paySucceedRec'");

        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, one for one; a field added to bind must also be
        // nulled here.
        target.imageTitleTopReturn = null;
        target.textTitleTopTitle = null;
        target.textTitleTopRight = null;
        target.img2 = null;
        target.img3 = null;
        target.paySucceedRec = null;
        target.banner = null;
      }
}
