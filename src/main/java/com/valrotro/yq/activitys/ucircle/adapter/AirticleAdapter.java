/*
 * Binds a feed of ArticleBean posts to a RecyclerView and picks one of ten row layouts by how many
 * images a post carries. The MultiTypeDelegate set up in the constructor maps the image count to a
 * view type. convert first fills the part every row shares (author, master tags, text, likes,
 * address, distance, follow and delete controls). A switch on that same view type then lays out
 * the images: some go into fixed ImageViews through getImgSqure, and the rest go into a
 * WrapHeightGridView backed by a fresh UPictureAdapter. Taps on fixed views and header controls
 * are registered with the base adapter's child click mechanism. Grid taps go to the
 * ItemClickListener with an index into the post's full image list.
 */
package com.valrotro.yq.activitys.ucircle.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.adapter.ShowAihaoAdapter;
import com.valrotro.yq.activitys.me.adapter.ShowDarenAdapter;
import com.valrotro.yq.activitys.me.adapter.UPictureAdapter;
import com.valrotro.yq.activitys.ucircle.bean.ArticleBean;
import com.valrotro.yq.util.GlideImageView;
import com.valrotro.yq.util.UtilHelper;
import com.zaaach.citypicker.view.WrapHeightGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The view types returned by getItemType must match the cases in convert. A count with no matching
 * case falls to LAYOUT_EMP, whose no-picture layout has no image views to fill.
 */
public class AirticleAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {
    Context context;

    /**
     * Used both for zero images and for more than nine, so a post with 12 images shows the
     * no-picture layout.
     */
    private static final int LAYOUT_EMP=10;
    /**
     * LAYOUT_1 to LAYOUT_9 equal the image count they stand for, and each is registered below with
     * the layout of the same number.
     */
    private static final int LAYOUT_1=1;
    private static final int LAYOUT_2=2;
    private static final int LAYOUT_3=3;
    private static final int LAYOUT_4=4;
    private static final int LAYOUT_5=5;
    private static final int LAYOUT_6=6;
    private static final int LAYOUT_7=7;
    private static final int LAYOUT_8=8;
    private static final int LAYOUT_9=9;
    /**
     * These fields are overwritten on every convert call, so after binding they hold only the
     * objects made for the row bound most recently.
     */
    LinearLayoutManager layoutManager1, layoutManager2;
    ShowDarenAdapter showAihaoAdapter1;
    ShowAihaoAdapter showAihaoAdapter2;
    UPictureAdapter adapter;
    public AirticleAdapter(Context context)
    {
        super(null);
        this.context=context;
        setMultiTypeDelegate(new MultiTypeDelegate<ArticleBean>() {
            @Override
            protected int getItemType(ArticleBean entity) {
                int ret=LAYOUT_EMP;
                // getImg() is sized directly, so it must not be null for any bound item. For
                // example, 4 images gives LAYOUT_4 and 0 images gives LAYOUT_EMP.
                switch (entity.getImg().size()) {
                    case 1:
                       ret=LAYOUT_1;
                       break;
                    case 2:
                        ret=LAYOUT_2;
                        break;
                    case 3:
                        ret= LAYOUT_3;
                       break;
                    case 4:
                        ret= LAYOUT_4;
                        break;
                    case 5:
                        ret= LAYOUT_5;
                        break;
                    case 6:
                        ret= LAYOUT_6;
                        break;
                    case 7:
                        ret= LAYOUT_7;
                        break;
                    case 8:
                        ret= LAYOUT_8;
                        break;
                    case 9:
                        ret= LAYOUT_9;
                        break;
                    default:
                        ret= LAYOUT_EMP;
                }
                return ret;
            }
        });
        // Every value the delegate can return is registered here, so no item reaches the adapter
        // with a view type that has no layout.
        getMultiTypeDelegate()
                .registerItemType(LAYOUT_1, R.layout.layout_1)
                .registerItemType(LAYOUT_2, R.layout.layout_2)
                .registerItemType(LAYOUT_3, R.layout.layout_3)
                .registerItemType(LAYOUT_4, R.layout.layout_4)
                .registerItemType(LAYOUT_5, R.layout.layout_5)
                .registerItemType(LAYOUT_6, R.layout.layout_6)
                .registerItemType(LAYOUT_7, R.layout.layout_7)
                .registerItemType(LAYOUT_8, R.layout.layout_8)
                .registerItemType(LAYOUT_9, R.layout.layout_9)
                .registerItemType(LAYOUT_EMP,R.layout.layout_no_pic);

    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleBean item) {
//加大师
        layoutManager1 = new LinearLayoutManager(context);
        layoutManager2 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new LinearLayoutManager and ShowDarenAdapter are made for each bind, because a
        // RecyclerView cannot take a layout manager that is already attached to another one, and
        // each row shows its own master list.
        RecyclerView master = helper.getView(R.id.list_daren_tag);
        master.setLayoutManager(layoutManager1);
        showAihaoAdapter1 = new ShowDarenAdapter(context, item.getMaster());
        master.setAdapter(showAihaoAdapter1);
        // Only level 3 shows the master badge. Levels 1 and 2 hide it, and any other level leaves
        // its visibility unchanged.
        switch (item.getLvl()) {
            case 1:
                helper.getView(R.id.img_is_master).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.img_is_master).setVisibility(View.GONE);
                break;
            case 3:
                helper.getView(R.id.img_is_master).setVisibility(View.VISIBLE);
                break;

        }
        // The likes count is followed by the suffix 人喜欢, so a count of 12 reads 12人喜欢.
        helper.setText(R.id.tv_user_name, item.getNickname())
               .setText(R.id.tv_sign, item.getIntroduction())
                .setText(R.id.tv_soft_article, item.getInfo())
                .setText(R.id.tv_num_likes, item.getZannum() + "人喜欢");
        // Address and distance are shown together only when an address is present. Without an
        // address both are hidden, whatever the distance.
        if (ZZValidator.isNotEmpty(item.getAddress())) {
            helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_distance).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_address, item.getAddress())
            ;

            // Distance is shown as metres. 0.0 hides the label, 523.4 shows 523.4米, 2500 becomes
            // 2.5千米, and anything from 1000000 up shows the fixed text. The #.0 pattern prints no
            // leading zero, so 0.5 shows .5米.
            if (item.getDistance()==0.0) {
                helper.getView(R.id.tv_distance).setVisibility(View.GONE);
            } else if (item.getDistance() < 1000) {
                helper.setText(R.id.tv_distance, new DecimalFormat("#.0").format(item.getDistance()) + "米");
            } else if (item.getDistance() < 1000000) {
                helper.setText(R.id.tv_distance, new DecimalFormat("#.0").format(item.getDistance() / 1000) + "千米");
            } else {
                helper.setText(R.id.tv_distance, "大于1000千米");
            }
        } else {
            helper.getView(R.id.tv_address).setVisibility(View.GONE);
            helper.getView(R.id.tv_distance).setVisibility(View.GONE);
        }
        // The avatar is loaded only when a picture URL is present.
        CircleImageView userHeader = helper.getView(R.id.img_user_header);

        if (ZZValidator.isNotEmpty(item.getPicture())){
            Glide.with(context).load(item.getPicture()).apply(UtilHelper.OptionHeader()).into(userHeader);
        }
        TextView numLikes= helper.getView(R.id.tv_num_likes);
        ImageView focus= helper.getView(R.id.img_focus);
        ImageView delete= helper.getView(R.id.img_delete);

        // The post's author sees the delete icon and no follow icon. Other viewers see the follow
        // icon, selected when getConcern is non-zero. The like count is selected whenever getIszan
        // is non-zero, whether or not anyone is logged in.
        if (ZZUserHelper.isLogin(context)) {
            // The logged-in user's id from ZZUserHelper.read is compared with the author's id, so
            // getUserid must not be null here.
            if (item.getUserid().equals(ZZUserHelper.read(context).getUserid())) {
                delete.setVisibility(View.VISIBLE);
                focus.setVisibility(View.GONE);
                numLikes.setSelected(item.getIszan()!=0);
            } else {
                delete.setVisibility(View.GONE);
                focus.setVisibility(View.VISIBLE);
                numLikes.setSelected(item.getIszan()!=0);
                focus.setSelected(item.getConcern()!=0);
            }
        }else {
            numLikes.setSelected(item.getIszan()!=0);
            focus.setSelected(item.getConcern()!=0);
        }
        // These clicks are not handled here. The base adapter reports them by view id to the item
        // child click listener that the owning screen registers.
        helper.addOnClickListener(R.id.img_focus)
                .addOnClickListener(R.id.img_user_header)
                .addOnClickListener(R.id.tv_num_likes)
                .addOnClickListener(R.id.tv_pl)
                .addOnClickListener(R.id.img_delete);
        // The switch uses the view type the delegate chose, so each case can index getImg() up to
        // its fixed count without a size check. For example, LAYOUT_3 reads indexes 0 to 2 of a
        // three-image list.
        switch (helper.getItemViewType()) {
            case LAYOUT_1:
                getImgSqure(item.getImg().get(0),  helper.<ImageView>getView(R.id.img_1));
                helper.addOnClickListener(R.id.img_1);
                break;
            case LAYOUT_2:
                // Two-image and four-image posts put every image in the grid, so a grid position
                // equals the index in the full list and needs no offset.
                adapter=new UPictureAdapter(context,2);
               WrapHeightGridView img2= helper.getView(R.id.imgs_article2);
               img2.setAdapter(adapter);
                adapter.setList(item.getImg());
                img2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int po, long l) {
                        // itemClickListener is called without a null check, so
                        // setItemClickListener must be called before any grid cell can be tapped.
                        itemClickListener.itemClick(item.getImg(),po);
                    }
                });
                break;
            case LAYOUT_3:

                getImgSqure(item.getImg().get(0), helper.<ImageView>getView(R.id.img_3_1));
                getImgSqure( item.getImg().get(1), helper.<ImageView>getView(R.id.img_3_2));
                getImgSqure( item.getImg().get(2), helper.<ImageView>getView(R.id.img_3_3));
                helper.addOnClickListener(R.id.img_3_1)
                        .addOnClickListener(R.id.img_3_2)
                        .addOnClickListener(R.id.img_3_3);


                break;
            case LAYOUT_4:
                adapter=new UPictureAdapter(context,2);
                WrapHeightGridView img4= helper.getView(R.id.imgs_article4);
                img4.setAdapter(adapter);
                adapter.setList(item.getImg());
                img4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int po, long l) {
                        itemClickListener.itemClick(item.getImg(),po);
                    }
                });
                break;
            case LAYOUT_5:
                // With five images, the first goes to a fixed view and images 1 to 4 go to the
                // grid.
                final String item0=item.getImg().get(0);
                getImgSqure(item0,  helper.<ImageView>getView(R.id.img_5_1));
                helper.addOnClickListener(R.id.img_5_1);
                List<String> imglist= new ArrayList<>();
                for(int i=1;i<item.getImg().size();i++){
                    imglist.add(item.getImg().get(i));
                }
                WrapHeightGridView articleImgs5= helper.getView(R.id.imgs_article5);
                adapter=new UPictureAdapter(context,4);
                articleImgs5.setAdapter(adapter);
                adapter.setList(imglist);
                articleImgs5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int po, long l) {
                        // the grid starts at the second image of the full list
                        itemClickListener.itemClick(item.getImg(),po + 1);
                    }
                });
                break;
            case LAYOUT_6:
                getImgSqure(item.getImg().get(0),  helper.<ImageView>getView(R.id.img_6_1));
                getImgSqure(item.getImg().get(1), helper.<ImageView>getView(R.id.img_6_2));
                getImgSqure(item.getImg().get(2), helper.<ImageView>getView(R.id.img_6_3));
                helper.addOnClickListener(R.id.img_6_1)
                        .addOnClickListener(R.id.img_6_2)
                        .addOnClickListener(R.id.img_6_3);
                // With six images, images 3 to 5 go to the grid, so grid position 0 maps to full
                // index 3 through the +3 offset below.
                List<String> imglist6= new ArrayList<>();
                for(int i=3;i<item.getImg().size();i++){
                    imglist6.add(item.getImg().get(i));
                }
                WrapHeightGridView articleImgs6= helper.getView(R.id.imgs_article6);
                adapter=new UPictureAdapter(context,3);
                articleImgs6.setAdapter(adapter);
                adapter.setList(imglist6);
                articleImgs6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int po, long l) {
                        itemClickListener.itemClick(item.getImg(),po + 3);
                    }
                });
                break;
            case LAYOUT_7:
                getImgSqure(item.getImg().get(0), helper.<ImageView>getView(R.id.img_7_1));
                getImgSqure(item.getImg().get(1), helper.<ImageView>getView(R.id.img_7_2));
                getImgSqure(item.getImg().get(2), helper.<ImageView>getView(R.id.img_7_3));
                helper.addOnClickListener(R.id.img_7_1)
                        .addOnClickListener(R.id.img_7_2)
                        .addOnClickListener(R.id.img_7_3);
                // With seven images, the first three are fixed and images 3 to 6 fill the grid.
                // Tapping grid position 1 reports index 4.
                List<String> imglist7= new ArrayList<>();
                for(int i=3;i<item.getImg().size();i++){
                    imglist7.add(item.getImg().get(i));
                }
                WrapHeightGridView articleImgs7= helper.getView(R.id.imgs_article7);
                adapter=new UPictureAdapter(context,4);
                articleImgs7.setAdapter(adapter);
                adapter.setList(imglist7);
                articleImgs7.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int po, long l) {
                        itemClickListener.itemClick(item.getImg(),po + 3);
                    }
                });
                break;
            case LAYOUT_8:
                getImgSqure(item.getImg().get(0),helper.<ImageView>getView(R.id.img_8_1));
                getImgSqure(item.getImg().get(1),helper.<ImageView>getView(R.id.img_8_2));
                getImgSqure(item.getImg().get(2),helper.<ImageView>getView(R.id.img_8_3));
                getImgSqure(item.getImg().get(3),helper.<ImageView>getView(R.id.img_8_4));
                helper.addOnClickListener(R.id.img_8_1)
                        .addOnClickListener(R.id.img_8_2)
                        .addOnClickListener(R.id.img_8_3)
                        .addOnClickListener(R.id.img_8_4);
                // With eight images, the first four are fixed and images 4 to 7 go to the grid,
                // which is why the offset below is +4.
                List<String> imglist8= new ArrayList<>();
                for(int i=4;i<item.getImg().size();i++){
                    imglist8.add(item.getImg().get(i));
                }
                WrapHeightGridView articleImgs8= helper.getView(R.id.imgs_article8);
                adapter=new UPictureAdapter(context,4);
                articleImgs8.setAdapter(adapter);
                adapter.setList(imglist8);
                articleImgs8.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int po, long l) {
                        itemClickListener.itemClick(item.getImg(),po + 4);
                    }
                });
                break;
            case LAYOUT_9:
                // All nine images go to the grid, so grid positions map straight to the full list.
                WrapHeightGridView articleImgs9= helper.getView(R.id.imgs_article9);
                adapter=new UPictureAdapter(context,3);
                articleImgs9.setAdapter(adapter);
                adapter.setList(item.getImg());
                articleImgs9.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int po, long l) {
                        itemClickListener.itemClick(item.getImg(),po);
                    }
                });
                break;
            // LAYOUT_EMP has no images to bind.
            default:
                break;
        }
    }

    /**
     * Loads one image URI into a fixed ImageView with UtilHelper.Options, with a GlideImageView
     * listener that wraps the same view.
     */
    private void getImgSqure(String uri,final ImageView imageView){
        Glide.with(context)
                .load(uri)
                .apply(UtilHelper.Options())
                .listener(new GlideImageView(imageView))
                .into(imageView);
    }

    /**
     * Receives the tapped post's whole image list and the index of the tapped image within it.
     */
    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * p is an index into imgs, the post's full image list, even when the tap came from a grid that
     * shows only the tail of that list.
     */
    public interface  ItemClickListener{
        public void itemClick(List<String> imgs, int p);
    }
}
