/*
 * Runs the screen that posts a find-out article with a title, a text, optional pictures and a
 * shop. Tapping the picture grid checks the storage and camera permissions and opens
 * PictureSelector. Each returned selection rebuilds selectList and path, and uploadImages sends
 * downscaled copies right away, so successlist holds the URLs of the last upload the server
 * accepted. Picking a shop stores the row that MerchantListAty returns. sendFindOut checks the
 * form, joins the uploaded URLs and posts everything, and onNetworkCallback handles both replies
 * by request code.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.bean.PicSuccessBean;
import com.valrotro.yq.activitys.ucircle.adapter.SendPicAdapter;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.ImageFactory;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publishes a find-out (探店) article: a title, a text, pictures uploaded as soon as they are
 * picked, and the shop it is about (picked in MerchantListAty). On success it returns 0x111, so
 * FindOutFragment refreshes its lists.
 */
public class AddFindOutAtyTest extends MainActivity implements MainActivity.NetworkCallback {

    /** Network request codes. */
    public static final int UPLOAD_IMG = 1021;
    public static final int SEND_FINDOUT = 1022;
    /** The result code FindOutFragment expects after a post. */
    public static final int RESULT_FINDOUT = 0x111;
    /** Request code for MerchantListAty, which answers with result code 20 and the extra "bean". */
    public static final int PICK_SHOP = 20;
    /** LoginAty answers with this result code. */
    public static final int LOGIN = 17;
    /**
     * Passed to requestPermission and matched by the PermissionSuccess and PermissionFail handlers
     * at the end of the class.
     */
    public static final int REQUEST_PERMISSION_CODE = 0x66;
    /**
     * A grid tap checks this array with hasPermission before the gallery opens, and requests it
     * otherwise.
     */
    public static final String[] PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private EditText editFindoutTitle;
    private EditText editFindoutContent;
    private TextView tvFindoutShop;
    private SendPicAdapter picAdapter;
    /**
     * The current gallery selection. It is passed back to the selector so earlier picks stay
     * checked, and each upload reads its source files from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /** The picked paths plus one last entry for the "add" cell, shown once the upload is accepted. */
    private List<String> path;
    /** The downscaled copies sent by the running upload, removed when it answers. */
    private List<String> thumbs = new ArrayList<>();
    /** The URLs of the last accepted upload, one per picked picture. */
    private List<PicSuccessBean> successlist = new ArrayList<>();
    /**
     * The shop row returned by MerchantListAty. sendFindOut refuses to post while it is null, and
     * its id is sent as shopid.
     */
    private HomeMerchartBean.RowsBean shop;
    /**
     * True while a LoginAty started after a status 2 reply is pending, and cleared when it answers
     * with LOGIN, so repeated failed posts do not stack login screens.
     */
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_find_out);
        // Binds this activity as the NetworkCallback, so the replies of both launchRequest calls
        // reach onNetworkCallback.
        bindCallback(this);
        ((TextView) findViewById(R.id.text_title_top_title)).setText("发布探店");
        editFindoutTitle = (EditText) findViewById(R.id.edit_findout_title);
        editFindoutContent = (EditText) findViewById(R.id.edit_findout_content);
        tvFindoutShop = (TextView) findViewById(R.id.tv_findout_shop);
        // One listener serves the back arrow, the publish button and the shop row, and tells them
        // apart by view id.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.image_title_top_return:
                        finish();
                        break;
                    case R.id.text_title_top_right:
                        sendFindOut();
                        break;
                    case R.id.ll_findout_shop:
                        startActivityForResult(new Intent(AddFindOutAtyTest.this, MerchantListAty.class), PICK_SHOP);
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.image_title_top_return).setOnClickListener(onClick);
        findViewById(R.id.text_title_top_right).setOnClickListener(onClick);
        findViewById(R.id.ll_findout_shop).setOnClickListener(onClick);

        // The grid starts from a one-entry list, which gives a single cell to tap before any
        // picture has been picked.
        List<String> strings = new ArrayList<>();
        strings.add("abc");
        picAdapter = new SendPicAdapter(this, strings);
        GridView gridFindoutPic = (GridView) findViewById(R.id.grid_findout_pic);
        gridFindoutPic.setAdapter(picAdapter);
        gridFindoutPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any cell, picture or not, opens the gallery. Without the permissions they are
                // requested first, and doSomething opens the gallery once they are granted.
                if (hasPermission(PERMISSION)) {
                    goToPicSelector();
                } else {
                    requestPermission(REQUEST_PERMISSION_CODE, PERMISSION);
                }
            }
        });
    }

    private void goToPicSelector() {
        // Opens a multi-select image gallery that allows 1 to 9 pictures in rows of four, with
        // selectList preselected; the choice arrives in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Sends a copy of each picked picture, bounded by a third of the screen, in one multipart
     * request.
     */
    private void uploadImages() {
        // With nothing picked there is nothing to send, so URLs from an earlier upload are dropped
        // and the grid shows path at once.
        if (selectList == null || selectList.isEmpty()) {
            successlist = new ArrayList<>();
            picAdapter.setList(path);
            return;
        }
        Map<String, RequestBody> bodyMap = new HashMap<>();
        // The display bounds each copy to a third of its size; on a 1080 by 1920 screen a copy
        // fits within 360 by 640.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // A fresh list is made for each upload, so the reply deletes only the copies of this
        // upload.
        thumbs = new ArrayList<>();
        try {
            for (int i = 0; i < selectList.size(); i++) {
                // Names follow the index, so the first picture goes to findout0.jpg in the cache
                // directory and later uploads reuse the same names.
                thumbs.add(new File(getCacheDir(), "findout" + i + ".jpg").getPath());
                File file = new File(ImageFactory.ratioAndGenThumb(selectList.get(i).getPath(),
                        thumbs.get(i), display.getWidth() / 3, display.getHeight() / 3, true));
                // The key carries the file name into the part header.
                bodyMap.put("file" + i + "\"; filename=\"" + file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
            // The dialog opens only after every copy was written; onNetworkCallback dismisses it
            // before anything else.
            showLoadingDialog();
            launchRequest(this, Reqs.req(this).uploadMultipleTypeFile("image", bodyMap), UPLOAD_IMG);
        } catch (FileNotFoundException e) {
            // One unreadable picture aborts the whole upload: copies already written are deleted,
            // nothing is sent, and successlist and the grid keep their earlier state.
            Logg.e("文件不存在" + e.getMessage());
            for (String thumb : thumbs) {
                new File(thumb).delete();
            }
            ZZUtil.showToast(this, "图片读取失败，请重新选择");
        }
    }

    /**
     * Checks the title, then the text, then the shop, and stops with a toast at the first one
     * missing; trimming makes a title of only spaces count as empty.
     */
    private void sendFindOut() {
        String title = editFindoutTitle.getText().toString().trim();
        String content = editFindoutContent.getText().toString().trim();
        if (title.isEmpty()) {
            ZZUtil.showToast(this, "请输入标题");
            return;
        }
        if (content.isEmpty()) {
            ZZUtil.showToast(this, "请输入内容");
            return;
        }
        if (shop == null) {
            ZZUtil.showToast(this, "请选择商家");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("shopid", shop.getId());
        // Pictures are optional. images is added only when an upload was accepted, as its URLs
        // joined by commas, so URLs a and b become a,b.
        if (successlist != null && !successlist.isEmpty()) {
            StringBuilder urls = new StringBuilder();
            for (PicSuccessBean bean : successlist) {
                if (urls.length() > 0) {
                    urls.append(",");
                }
                urls.append(bean.getUrl());
            }
            map.put("images", urls.toString());
        }
        showLoadingDialog();
        launchRequest(this, Reqs.req(this).sendFindOut(map), SEND_FINDOUT);
    }

    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Dialogs close first, so even a dropped or unparsable reply ends the loading state.
        dismissAllDialog();
        // Replies that JSON_TYPE classes as errors are ignored without a toast.
        if (JSON_TYPE.getJSONType(responseBody) == JSON_TYPE.JSON_TYPE_ERROR) {
            return;
        }
        try {
            JSONObject object = new JSONObject(responseBody);
            int status = object.getInt("status");
            switch (requestCode) {
                case UPLOAD_IMG:
                    // The copies are deleted once the status is read, whether the upload was
                    // accepted or not.
                    for (String thumb : thumbs) {
                        new File(thumb).delete();
                    }
                    if (status == 0) {
                        Type type = new TypeToken<List<PicSuccessBean>>() {
                        }.getType();
                        successlist = new Gson().fromJson(object.getString("data"), type);
                        // The grid shows the new pictures only once the server has accepted them;
                        // a refused upload leaves the old cells in place.
                        picAdapter.setList(path);
                    } else {
                        ZZUtil.showToast(this, object.getString("msg"));
                    }
                    break;
                case SEND_FINDOUT:
                    if (status == 0) {
                        ZZUtil.showToast(this, object.getString("msg"));
                        setResult(RESULT_FINDOUT);
                        finish();
                    } else if (status == 2) {
                        if (!isLogin) {
                            startActivityForResult(new Intent(this, LoginAty.class), LOGIN);
                            isLogin = true;
                        }
                        ZZUtil.showToast(this, object.getString("msg"));
                    } else {
                        ZZUtil.showToast(this, object.getString("msg"));
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the null-data return, so isLogin is reset even when LoginAty answers
        // without an Intent.
        if (resultCode == LOGIN) {
            isLogin = false;
        }
        if (data == null) {
            return;
        }
        // MerchantListAty answers with result code 20, the same value as the request code, so both
        // are checked against PICK_SHOP.
        if (requestCode == PICK_SHOP && resultCode == PICK_SHOP) {
            shop = (HomeMerchartBean.RowsBean) data.getSerializableExtra("bean");
            if (shop != null) {
                tvFindoutShop.setText(shop.getTitle());
            }
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // A new selection replaces the old one, so the upload that follows sends every picked
            // picture again, not only the new ones.
            selectList = PictureSelector.obtainMultipleResult(data);
            path = new ArrayList<>();
            for (LocalMedia media : selectList) {
                path.add(media.getPath());
            }
            // The grid's last cell is the "add" button.
            path.add("add");
            // The upload starts as soon as the selection returns, before the user presses publish,
            // so sendFindOut only reuses successlist.
            uploadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which then calls doSomething or doFailSomething for
        // REQUEST_PERMISSION_CODE.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = REQUEST_PERMISSION_CODE)
    public void doSomething() {
        goToPicSelector();
    }

    @PermissionFail(requestCode = REQUEST_PERMISSION_CODE)
    public void doFailSomething() {
        ZZUtil.showToast(this, "您未开启权限，请到设置中开启相关权限");
    }
}
