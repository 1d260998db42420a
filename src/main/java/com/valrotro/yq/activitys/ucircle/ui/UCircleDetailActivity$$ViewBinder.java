/*
 * Connects UCircleDetailActivity's view fields to the views of its inflated layout and sends
 * clicks on 21 of those views to the target's single onViewClicked method. ButterKnife calls bind
 * once the content view exists; the activity calls ButterKnife.bind right after setContentView.
 * Each view is looked up by resource id in source, cast to the field's declared type and stored on
 * the target. unbind undoes only the field half by setting every field bound here back to null.
 * The description strings passed with each lookup supply the message text when a lookup or cast
 * fails.
 */
package com.valrotro.yq.activitys.ucircle.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.elbedor.ui.view.CircleImageView;

import com.valrotro.yq.R;
import com.valrotro.yq.view.NoScrollListView;
import com.zaaach.citypicker.view.WrapHeightGridView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Generic over T, so the binder writes straight into the target's fields; every field it assigns
 * must stay non-private in the activity, which shares this package.
 */
public class UCircleDetailActivity$$ViewBinder<T extends com.valrotro.yq.activitys.ucircle.ui.UCircleDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. After each findRequiredView it holds
        // the raw View, which is then cast for the field and, for clickable views, given a
        // listener.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source.
        // Every id listed here must therefore exist in the inflated layout, or bind fails while
        // the activity is being created.
        view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
        // castView checks the view against the field type inferred from the assignment, here
        // TextView; a layout element of another type makes bind fail with the field's description.
        target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
        // The description names both the field and onViewClicked because this one view carries a
        // field binding and a click binding.
        view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
        // The listener goes on the View just looked up, before view is reassigned on the next
        // line. DebouncingOnClickListener ignores further clicks on any debounced view until a
        // re-enable it posts to the main thread has run, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // textTitleTopTitle gets a fixed heading text in the activity's initView.
        view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
        target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
        // Like tvClose, the right title view forwards its clicks to onViewClicked, whose switch on
        // the view id decides what the click does.
        view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight' and method 'onViewClicked'");
        target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Tapping the avatar reaches onViewClicked, which opens the author's home page only for a
        // logged-in user.
        view = finder.findRequiredView(source, R.id.img_user_header, "field 'imgUserHeader' and method 'onViewClicked'");
        target.imgUserHeader = finder.castView(view, R.id.img_user_header, "field 'imgUserHeader'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        // listDarenTag and listAihao are cast to RecyclerView; the activity later gives
        // listDarenTag a horizontal layout manager and an adapter.
        view = finder.findRequiredView(source, R.id.list_daren_tag, "field 'listDarenTag'");
        target.listDarenTag = finder.castView(view, R.id.list_daren_tag, "field 'listDarenTag'");
        view = finder.findRequiredView(source, R.id.list_aihao, "field 'listAihao'");
        target.listAihao = finder.castView(view, R.id.list_aihao, "field 'listAihao'");
        view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
        target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        // imgFocus is clickable, and its selected state mirrors whether the current user follows
        // the author.
        view = finder.findRequiredView(source, R.id.img_focus, "field 'imgFocus' and method 'onViewClicked'");
        target.imgFocus = finder.castView(view, R.id.img_focus, "field 'imgFocus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_soft_article, "field 'tvSoftArticle'");
        target.tvSoftArticle = finder.castView(view, R.id.tv_soft_article, "field 'tvSoftArticle'");
        // img1 is the lone picture of a one-picture post and sits inside llParent1 together with
        // ll1.
        view = finder.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
        target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each numbered llParentN group holds the layout for posts with N pictures; the activity
        // hides llParent1 to llParent9 and then shows at most one of them.
        view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
        view = finder.findRequiredView(source, R.id.ll_parent_1, "field 'llParent1'");
        target.llParent1 = finder.castView(view, R.id.ll_parent_1, "field 'llParent1'");
        // The imgsArticle grids are bound as fields only. Their item clicks are set up in the
        // activity, and an adapter fills their cells.
        view = finder.findRequiredView(source, R.id.imgs_article2, "field 'imgsArticle2'");
        target.imgsArticle2 = finder.castView(view, R.id.imgs_article2, "field 'imgsArticle2'");
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
        target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
        view = finder.findRequiredView(source, R.id.ll_parent_2, "field 'llParent2'");
        target.llParent2 = finder.castView(view, R.id.ll_parent_2, "field 'llParent2'");
        // The 3-, 6-, 7- and 8-picture groups start with fixed ImageViews whose clicks go through
        // onViewClicked, where the view id maps to the picture index passed to the pager.
        view = finder.findRequiredView(source, R.id.img_3_1, "field 'img31' and method 'onViewClicked'");
        target.img31 = finder.castView(view, R.id.img_3_1, "field 'img31'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_3_2, "field 'img32' and method 'onViewClicked'");
        target.img32 = finder.castView(view, R.id.img_3_2, "field 'img32'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_3_3, "field 'img33' and method 'onViewClicked'");
        target.img33 = finder.castView(view, R.id.img_3_3, "field 'img33'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_3, "field 'll3'");
        target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
        view = finder.findRequiredView(source, R.id.ll_parent_3, "field 'llParent3'");
        target.llParent3 = finder.castView(view, R.id.ll_parent_3, "field 'llParent3'");
        view = finder.findRequiredView(source, R.id.imgs_article4, "field 'imgsArticle4'");
        target.imgsArticle4 = finder.castView(view, R.id.imgs_article4, "field 'imgsArticle4'");
        view = finder.findRequiredView(source, R.id.ll_4, "field 'll4'");
        target.ll4 = finder.castView(view, R.id.ll_4, "field 'll4'");
        view = finder.findRequiredView(source, R.id.ll_parent_4, "field 'llParent4'");
        target.llParent4 = finder.castView(view, R.id.ll_parent_4, "field 'llParent4'");
        // The 5-picture group has one fixed image, img51, plus a grid for the remaining four.
        view = finder.findRequiredView(source, R.id.img_5_1, "field 'img51' and method 'onViewClicked'");
        target.img51 = finder.castView(view, R.id.img_5_1, "field 'img51'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgs_article5, "field 'imgsArticle5'");
        target.imgsArticle5 = finder.castView(view, R.id.imgs_article5, "field 'imgsArticle5'");
        view = finder.findRequiredView(source, R.id.ll_5, "field 'll5'");
        target.ll5 = finder.castView(view, R.id.ll_5, "field 'll5'");
        view = finder.findRequiredView(source, R.id.ll_parent_5, "field 'llParent5'");
        target.llParent5 = finder.castView(view, R.id.ll_parent_5, "field 'llParent5'");
        view = finder.findRequiredView(source, R.id.img_6_1, "field 'img61' and method 'onViewClicked'");
        target.img61 = finder.castView(view, R.id.img_6_1, "field 'img61'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_6_2, "field 'img62' and method 'onViewClicked'");
        target.img62 = finder.castView(view, R.id.img_6_2, "field 'img62'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_6_3, "field 'img63' and method 'onViewClicked'");
        target.img63 = finder.castView(view, R.id.img_6_3, "field 'img63'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgs_article6, "field 'imgsArticle6'");
        target.imgsArticle6 = finder.castView(view, R.id.imgs_article6, "field 'imgsArticle6'");
        view = finder.findRequiredView(source, R.id.ll_6, "field 'll6'");
        target.ll6 = finder.castView(view, R.id.ll_6, "field 'll6'");
        view = finder.findRequiredView(source, R.id.ll_parent_6, "field 'llParent6'");
        target.llParent6 = finder.castView(view, R.id.ll_parent_6, "field 'llParent6'");
        // imgsArticle7 is looked up between img71 and img72. The order has no effect, because each
        // lookup stands alone and reads only source.
        view = finder.findRequiredView(source, R.id.img_7_1, "field 'img71' and method 'onViewClicked'");
        target.img71 = finder.castView(view, R.id.img_7_1, "field 'img71'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgs_article7, "field 'imgsArticle7'");
        target.imgsArticle7 = finder.castView(view, R.id.imgs_article7, "field 'imgsArticle7'");
        view = finder.findRequiredView(source, R.id.img_7_2, "field 'img72' and method 'onViewClicked'");
        target.img72 = finder.castView(view, R.id.img_7_2, "field 'img72'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_7_3, "field 'img73' and method 'onViewClicked'");
        target.img73 = finder.castView(view, R.id.img_7_3, "field 'img73'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_7, "field 'll7'");
        target.ll7 = finder.castView(view, R.id.ll_7, "field 'll7'");
        view = finder.findRequiredView(source, R.id.ll_parent_7, "field 'llParent7'");
        target.llParent7 = finder.castView(view, R.id.ll_parent_7, "field 'llParent7'");
        // The 8-picture group has four fixed clickable images, img81 to img84, ahead of its grid.
        view = finder.findRequiredView(source, R.id.img_8_1, "field 'img81' and method 'onViewClicked'");
        target.img81 = finder.castView(view, R.id.img_8_1, "field 'img81'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_8_2, "field 'img82' and method 'onViewClicked'");
        target.img82 = finder.castView(view, R.id.img_8_2, "field 'img82'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_8_3, "field 'img83' and method 'onViewClicked'");
        target.img83 = finder.castView(view, R.id.img_8_3, "field 'img83'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_8_4, "field 'img84' and method 'onViewClicked'");
        target.img84 = finder.castView(view, R.id.img_8_4, "field 'img84'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgs_article8, "field 'imgsArticle8'");
        target.imgsArticle8 = finder.castView(view, R.id.imgs_article8, "field 'imgsArticle8'");
        view = finder.findRequiredView(source, R.id.ll_8, "field 'll8'");
        target.ll8 = finder.castView(view, R.id.ll_8, "field 'll8'");
        view = finder.findRequiredView(source, R.id.ll_parent_8, "field 'llParent8'");
        target.llParent8 = finder.castView(view, R.id.ll_parent_8, "field 'llParent8'");
        view = finder.findRequiredView(source, R.id.imgs_article9, "field 'imgsArticle9'");
        target.imgsArticle9 = finder.castView(view, R.id.imgs_article9, "field 'imgsArticle9'");
        view = finder.findRequiredView(source, R.id.ll_9, "field 'll9'");
        target.ll9 = finder.castView(view, R.id.ll_9, "field 'll9'");
        view = finder.findRequiredView(source, R.id.ll_parent_9, "field 'llParent9'");
        target.llParent9 = finder.castView(view, R.id.ll_parent_9, "field 'llParent9'");
        // tvAddress and tvDistance show the post's place and its distance, both filled from the
        // article bean.
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        // tvNumLikes is both the like counter and the like toggle. A click adds or cancels a like
        // depending on the activity's isZan flag.
        view = finder.findRequiredView(source, R.id.tv_num_likes, "field 'tvNumLikes' and method 'onViewClicked'");
        target.tvNumLikes = finder.castView(view, R.id.tv_num_likes, "field 'tvNumLikes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_num_pl, "field 'tvNumPl'");
        target.tvNumPl = finder.castView(view, R.id.tv_num_pl, "field 'tvNumPl'");
        // listArticlePl is the NoScrollListView that shows the loaded comment pages, and llEmpty
        // is the placeholder shown when no comment has loaded.
        view = finder.findRequiredView(source, R.id.list_article_pl, "field 'listArticlePl'");
        target.listArticlePl = finder.castView(view, R.id.list_article_pl, "field 'listArticlePl'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        // The pull-to-refresh frame whose pull-down and pull-up drive the comment reload and
        // paging in the activity.
        view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
        // viewBottom is declared as a plain View, so it is assigned directly with no castView
        // step.
        target.viewBottom = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        // editPl holds the comment draft, which the activity caps at 140 characters with an input
        // filter.
        view = finder.findRequiredView(source, R.id.edit_pl, "field 'editPl'");
        target.editPl = finder.castView(view, R.id.edit_pl, "field 'editPl'");
        // A click on send reads editPl through onViewClicked; an empty trimmed draft only shows a
        // toast.
        view = finder.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'onViewClicked'");
        target.tvSendMessage = finder.castView(view, R.id.tv_send_message, "field 'tvSendMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_pl, "field 'llPl'");
        target.llPl = finder.castView(view, R.id.ll_pl, "field 'llPl'");
        // llParent0 is the group shown when a post's picture count falls outside 1 to 9.
        view = finder.findRequiredView(source, R.id.ll_parent_0, "field 'llParent0'");
        target.llParent0 = finder.castView(view, R.id.ll_parent_0, "field 'llParent0'");
        view = finder.findRequiredView(source, R.id.img_is_master, "field 'imgIsMaster'");
        target.imgIsMaster = finder.castView(view, R.id.img_is_master, "field 'imgIsMaster'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // londing, like viewBottom, is a plain View. It is the loading view the activity hides
        // once the article is drawn or its request fails.
        target.londing = finder.findRequiredView(source, R.id.londing, "field 'londing'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        // imgDelete is bound as a field only; no click is wired for it here.
        target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    }

    /**
     * Called through ButterKnife.unbind. It nulls the fields so the target no longer holds the
     * views, but it leaves the listeners set in bind attached to them, and each listener still
     * refers to the target.
     */
    @Override
    public void unbind(T target) {
        target.imageTitleTopReturn = null;
        target.tvClose = null;
        target.textTitleTopTitle = null;
        target.textTitleTopRight = null;
        target.imgUserHeader = null;
        target.tvUserName = null;
        target.listDarenTag = null;
        target.listAihao = null;
        target.tvSign = null;
        target.imgFocus = null;
        target.tvSoftArticle = null;
        target.img1 = null;
        target.ll1 = null;
        target.llParent1 = null;
        target.imgsArticle2 = null;
        target.ll2 = null;
        target.llParent2 = null;
        target.img31 = null;
        target.img32 = null;
        target.img33 = null;
        target.ll3 = null;
        target.llParent3 = null;
        target.imgsArticle4 = null;
        target.ll4 = null;
        target.llParent4 = null;
        target.img51 = null;
        target.imgsArticle5 = null;
        target.ll5 = null;
        target.llParent5 = null;
        target.img61 = null;
        target.img62 = null;
        target.img63 = null;
        target.imgsArticle6 = null;
        target.ll6 = null;
        target.llParent6 = null;
        target.img71 = null;
        target.imgsArticle7 = null;
        target.img72 = null;
        target.img73 = null;
        target.ll7 = null;
        target.llParent7 = null;
        target.img81 = null;
        target.img82 = null;
        target.img83 = null;
        target.img84 = null;
        target.imgsArticle8 = null;
        target.ll8 = null;
        target.llParent8 = null;
        target.imgsArticle9 = null;
        target.ll9 = null;
        target.llParent9 = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.tvNumLikes = null;
        target.tvNumPl = null;
        target.listArticlePl = null;
        target.llEmpty = null;
        target.rotateHeaderListViewFrame = null;
        target.viewBottom = null;
        target.editPl = null;
        target.tvSendMessage = null;
        target.llPl = null;
        target.llParent0 = null;
        target.imgIsMaster = null;
        target.tvTime = null;
        target.londing = null;
        target.imgDelete = null;
    }
}
