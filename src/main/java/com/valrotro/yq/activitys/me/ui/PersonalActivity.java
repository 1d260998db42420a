/*
 * Shows the user's profile, lets it be edited and saved, and replaces the avatar. onCreate binds
 * the views, registers the activity as network callback and calls initView, which builds the
 * pickers and dialogs and requests the profile. Every server reply returns through
 * onNetworkCallback, keyed by the request code given to launchRequest. Taps arrive in
 * onViewClicked and either open a picker that writes into a view or start another screen, whose
 * reply onActivityResult copies back into the views. The avatar path runs permission check,
 * picture selector, compression and upload (UPLOAD_IMG), then a profile update (UPDATE_USER1)
 * carrying the new headerUrl; Save sends the same fields as UPDATE_USER and closes the screen on
 * success.
 */
package com.valrotro.yq.activitys.me.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.adapter.recycle.OnItemClickListener;
import cn.elbedor.ui.dialog.BottomIosDialog;
import cn.elbedor.ui.dialog.CustomAlertDialog;
import cn.elbedor.ui.view.AddressPicker;
import cn.elbedor.ui.view.CircleImageView;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.AihaoAdapter;
import com.valrotro.yq.activitys.me.adapter.ShowAihaoAdapter;
import com.valrotro.yq.activitys.me.bean.AihaoTagBean;
import com.valrotro.yq.activitys.me.bean.ImgBean;
import com.valrotro.yq.activitys.me.bean.ShowAihaoTagBean;
import com.valrotro.yq.activitys.me.bean.UserBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.ACache;
import com.valrotro.yq.util.ImageFactory;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.UtilHelper;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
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
 * 个人信息
 */

public class PersonalActivity extends MainActivity implements MainActivity.NetworkCallback {

    public static final int REQUEST_PERMISSION_CODE = 102;
    /**
     * All three must be granted before the picture selector opens, since it browses images and
     * offers the camera.
     */
    public static final String[] PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Style for the picture selector, assigned in onCreate before any click can reach
     * goToPicSelector.
     */
    private int themeId;
    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_change_header)
    TextView tvChangeHeader;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_home_address)
    TextView tvHomeAddress;
    @Bind(R.id.tv_changjudi)
    TextView tvChangjudi;
    @Bind(R.id.tv_shouhuodizhi)
    TextView tvShouhuodizhi;
    @Bind(R.id.tv_is_master)
    TextView tvIsMaster;
    @Bind(R.id.tv_logout)
    TextView tvLogout;
    @Bind(R.id.img_user_header)
    CircleImageView imgUserHeader;
    @Bind(R.id.tv_introduction)
    TextView tvIntroduction;
    /**
     * Latest profile parsed in userDataResult; replaced on every reload.
     */
    UserBean bean;
    @Bind(R.id.list_aihao)
    RecyclerView listAihao;
    @Bind(R.id.ll_aihao)
    LinearLayout llAihao;
    /**
     * Hobby list returned by AihaoActivity, shown with AihaoAdapter in place of the list loaded
     * with the profile.
     */
    List<AihaoTagBean> userList;
    /**
     * Region and detail of the receiving address, first from the profile's addressall and
     * addressdetail, later from AddReciveAddressActivity's result; handed back to that screen when
     * the row already shows text.
     */
    String privence;
    String detailAddress;
    /**
     * This dialog, the two address pickers and the sex dialog are built once in initView; the
     * click handlers only show them.
     */
    DatePickerDialog datePickerDialog;
    AddressPicker addressPicker;
    AddressPicker addressPicker2;
    BottomIosDialog sexDialog;
    /**
     * Introduction text last returned by UpdateActivity.
     */
    String update;

    /**
     * Request codes passed to launchRequest and matched again in onNetworkCallback to tell the
     * replies apart.
     */
    public static final int QueryPersonalMessage = 1017; //获取个人信息
    public static final int UPLOAD_IMG = 1021; //上传头像
    /**
     * Path of the compressed avatar copy, set in uploadHeader and deleted once the upload reply
     * arrives.
     */
    String yaImg = "";
    private List<LocalMedia> selectList = new ArrayList<>();
    public static final int UPDATE_INTRUDUCTION = 1019; //修改个人简介
    public static final int UPDATE_USER = 1018; //修改用户信息
    /**
     * Separate code for the update that follows an avatar upload, so its reply refreshes the
     * header and keeps the screen open, while UPDATE_USER closes it.
     */
    public static final int UPDATE_USER1 = 1099; //头像上传成功后修改用户信息
    public static final int LOGOUT = 1011;  //退出登录
    /**
     * Used as the request code when opening AddReciveAddressActivity and matched on the way back,
     * not as a result code.
     */
    public static final int RESULT_CODE = 1111;  //修改收货地址
    public static final int ADD_RECIVE_ADDRESS = 1020;
    public static final int ADD_AIHAO_CODE = 1028;//爱好列表修改页面请求码
    /**
     * Copied from the profile's idbind; only "0" lets the sex dialog open.
     */
    String isbind;


    ShowAihaoAdapter showAihaoAdapter;
    /**
     * Local cache that receives the new header bitmap under "circleHeader" after an avatar change.
     */
    private ACache aCache;
    /**
     * Set when the login screen is started and cleared when it returns, so repeated profile
     * replies with status 2 open it only once.
     */
    private boolean isLogin;

    /**
     * URL of the uploaded avatar; it stays null until an upload succeeds, and while it is empty
     * the update requests omit "picture".
     */
    String headerUrl;

    /**
     * Dialog choices by index: position 0 shows 男, which updates send as sex "1"; position 1 is
     * sent as "2".
     */
    String[] sex = {"男","女"};

    /**
     * Handles every reply started by launchRequest in this class, and the switch ignores any other
     * code. JSON parse failures are only printed, leaving the screen as it was.
     */
    @Override
    public void onNetworkCallback(String body, int requestcode) {
        switch (requestcode){
            case LOGOUT:
                try {
                    JSONObject object=new JSONObject(body);
                    // Status 0 means success: the stored token is replaced with an empty string
                    // before the screen closes; any other status shows the server message.
                    if (object.getInt("status")==0){
                        //退出登录
                        ZZUserHelper.writeToken(PersonalActivity.this,"");
                        finish();
                    }else {
                        ZZUtil.showToast(PersonalActivity.this,object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case QueryPersonalMessage:
                ZZUtil.log("结果是"+body);
                userDataResult(body);
                break;
            case UPLOAD_IMG:
                // The temporary file is removed and the loading dialog closed before the status is
                // checked, so both also happen on failure.
                deleteFile(yaImg);
                dismissAllDialog();
                Gson gson1 = new Gson();
                ImgBean imgBean = gson1.fromJson(body, ImgBean.class);
                // Only the first entry of data is used, matching the single image uploaded; on a
                // non-zero status nothing more happens.
                if (imgBean.getStatus()==0){
                    ZZUtil.log("上传头像地址为"+imgBean.getData().get(0).getUrl());
                    headerUrl=imgBean.getData().get(0).getUrl();
                    // Chains the profile update with the new URL; its reply is handled under
                    // UPDATE_USER1.
                    updateUserData1();//修改头像
                }
                break;
            case UPDATE_USER:
                try {
                    JSONObject object=new JSONObject(body);
                    if (object.getInt("status")==0){
                        ZZUtil.showToast(this,"修改成功");
                        // A successful save closes the screen.
                        finish();
                    }else {
                        ZZUtil.showToast(this,object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
              break;
            case UPDATE_USER1:
                try {
                    JSONObject object=new JSONObject(body);
                    if (object.getInt("status")==0){
                        // Loads the new URL as a bitmap so the same image can be shown and stored
                        // in aCache.
                        Glide.with(this).asBitmap().load(headerUrl).apply(UtilHelper.OptionHeader()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                imgUserHeader.setImageBitmap(resource);
                                //保存到本地
                                aCache.put("circleHeader",resource);
                            }
                        });

                        ZZUtil.showToast(this,"修改成功");

                    }else {
                        ZZUtil.showToast(this,object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must exist before ButterKnife.bind, and the callback must be registered
        // before initView starts the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_message);
        ButterKnife.bind(this);
        this.bindCallback(this);
        themeId = R.style.picture_default_style;
        aCache=ACache.get(this);
        initView();
    }

    /**
     * Sets the title bar texts, asks for the profile and builds the reusable pickers and dialogs;
     * the profile reply fills the views through onNetworkCallback.
     */
    private void initView() {
        textTitleTopTitle.setText("个人信息");
        textTitleTopRight.setText("保存");
        queryPersonalMessage();
        addressPicker=new AddressPicker(this);
        addressPicker2=new AddressPicker(this);

        //设置通讯地址
        addressPicker.setOnDatePickListener(new AddressPicker.OnProvinceCityPickListener() {
            @Override
            public void onAddressPicked(String address, String detailAddress) {
                // Both pickers join the two parts into the view's text, which updateUserData later
                // sends as hometown or address.
                tvHomeAddress.setText(address+detailAddress);

            }
        });

        //设置常居地
        addressPicker2.setOnDatePickListener(new AddressPicker.OnProvinceCityPickListener() {
            @Override
            public void onAddressPicked(String address, String detailAddress) {
                tvChangjudi.setText(address+detailAddress);
            }
        });

        //通过DatePickerDialog控制年月日并返回年月日
        Calendar c=Calendar.getInstance();
        int year=c.get(Calendar.YEAR);
        int month=c.get(Calendar.MONTH);
        int day=c.get(Calendar.DAY_OF_MONTH);
        datePickerDialog=new DatePickerDialog(PersonalActivity.this,DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months run from 0, so index 0 is shown as 1; with day 7 the text ends
                // in "-1-7", with no zero padding.
                int mont=month+1;
                tvBirthday.setText(year+"-"+mont+"-"+dayOfMonth);

            }
        },year,month,day);

        //设置性别弹框
        sexDialog = new BottomIosDialog(this, R.style.Translucent_HALF, sex);
        sexDialog.setItemClick(new BottomIosDialog.ItemClick() {

            @Override
            public void click(int position) {
                // The clicked position indexes sex, so the view only ever holds one of its two
                // strings.
                tvSex.setText(sex[position]);
                sexDialog.dismiss();
            }
        });

        // Hobby tags scroll sideways in a single row.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listAihao.setLayoutManager(layoutManager);



    }

    /***
     * 获取用户信息
     */
    private void queryPersonalMessage() {
        // The reply arrives in onNetworkCallback as QueryPersonalMessage and is parsed by
        // userDataResult.
        launchRequest(this, Req.req(this).queryUserData(),QueryPersonalMessage);

    }

    /**
     * 修改用户信息
     */
    private void updateUserData() {
        // Fields are read from the views at call time, so picker choices not yet saved are
        // included. Sex maps 男 to "1" and any other text, even an empty one, to "2".
        Map<String,String>map=new HashMap<>();
        map.put("nickname",tvName.getText().toString().trim());
        // picture is only sent once an avatar upload has set headerUrl.
        if (ZZValidator.isNotEmpty(headerUrl)){
            map.put("picture",headerUrl);
        }
        map.put("introduction",tvIntroduction.getText().toString().trim());
        map.put("hometown",tvHomeAddress.getText().toString().trim());
        map.put("address",tvChangjudi.getText().toString().trim());
        map.put("sex",tvSex.getText().toString().trim().equals("男")?"1":"2");
        map.put("birthday",tvBirthday.getText().toString().trim());

        launchRequest(this, Req.req(this).updateUserData(map),UPDATE_USER);
    }

    /**
     * 头像上传成功后修改用户信息
     */
    private void updateUserData1() {
        // Sends the same fields as updateUserData under UPDATE_USER1, so the reply refreshes the
        // avatar instead of closing the screen; edits already made in the views go along with it.
        Map<String,String>map=new HashMap<>();
        map.put("nickname",tvName.getText().toString().trim());
        if (ZZValidator.isNotEmpty(headerUrl)){
            map.put("picture",headerUrl);
        }
        map.put("introduction",tvIntroduction.getText().toString().trim());
        map.put("hometown",tvHomeAddress.getText().toString().trim());
        map.put("address",tvChangjudi.getText().toString().trim());
        map.put("sex",tvSex.getText().toString().trim().equals("男")?"1":"2");
        map.put("birthday",tvBirthday.getText().toString().trim());

        launchRequest(this, Req.req(this).updateUserData(map),UPDATE_USER1);
    }

    /***
     * 数据返回来后的操作
     * @param result
     */
    private void userDataResult(String result) {

        try {
            JSONObject object=new JSONObject(result);
            // Here status is compared as a string. On "2" the login screen opens once, and isLogin
            // blocks further launches until the login result clears it. Parsing of
            // "data" still continues afterwards.
            if (object.getString("status").equals("2")){
                if (!isLogin){
                    startActivityForResult(new Intent(this, LoginAty.class),17);
                    isLogin=true;
                }
            }
            Gson gson=new Gson();
            // The whole profile comes from the "data" member; if it is missing, getString throws
            // and the catch below leaves the remaining views unchanged.
            bean = gson.fromJson(object.getString("data"), UserBean.class);
            Glide.with(this).load(bean.getPicture()).apply(UtilHelper.OptionHeader()).into(imgUserHeader);
            tvName.setText(bean.getNickname());
            ZZUtil.log("------------------>>"+bean.getHobby().size());
            isbind=bean.getIdbind();
            // A new ShowAihaoAdapter is built on every reload; tapping any tag opens
            // AihaoActivity, whose reply comes back as ADD_AIHAO_CODE.
            showAihaoAdapter = new ShowAihaoAdapter(this,bean.getHobby());
            listAihao.setAdapter(showAihaoAdapter);

            showAihaoAdapter.setOnItemClickListener(new OnItemClickListener<ShowAihaoTagBean>() {
                @Override
                public void onItemClick(View view, ShowAihaoTagBean showAihaoTagBean, int position) {
                    AihaoActivity.startActivity(PersonalActivity.this,ADD_AIHAO_CODE);
                }

                @Override
                public void onItemLongClick(View view, ShowAihaoTagBean showAihaoTagBean, int position) {

                }
            });
            tvBirthday.setText(bean.getBirthday());
            // Sex 1 shows 男; any other value shows 女, which the update maps back to "2".
            tvSex.setText(bean.getSex()==1?"男":"女");
            tvHomeAddress.setText(bean.getHometown());
            tvChangjudi.setText(bean.getAddress());
            // An empty receiving address leaves the view's current text in place.
            if (ZZValidator.isNotEmpty(bean.getReceivingAddress())){
                tvShouhuodizhi.setText(bean.getReceivingAddress());
            }
            // Stored separately so the address screen can be opened with the current values.
            privence = bean.getAddressall();
            detailAddress=bean.getAddressdetail();
            ZZUtil.log("-------------->>"+bean.getAddress()+bean.getAddressdetail());
            tvIntroduction.setText(bean.getIntroduction());
            // Level 3 shows 是, any other level 否.
            tvIsMaster.setText(bean.getLvl()==3?"是":"否");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /***
     * 处理上传文件
     */
    private void uploadHeader() {
        // The compressed copy always goes to the same file in the external storage root, so each
        // upload overwrites the previous one.
        yaImg = getSDPath()+"/233.jpg";
        // With no selection nothing is sent and no dialog appears.
        if (selectList!=null && selectList.size()>0){
            Map<String, RequestBody> bodyMap = new HashMap<>();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            ZZUtil.log(""+display.getWidth() + display.getHeight());
            try {
                for (int i = 0; i < selectList.size(); i++) {
                    // ratioAndGenThumb receives the crop path, the output path and the screen size
                    // divided by 40: a 1080 by 1920 display passes 27 and 48.
                    File file = new File(ImageFactory.ratioAndGenThumb(selectList.get(i).getCutPath(),yaImg, display.getWidth()/40, display.getHeight()/40, true));
                    // The key is written into the part's header, so for i = 0 it becomes file0";
                    // filename="233.jpg and the part carries a file name.
                    bodyMap.put("file"+i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
                //传递参数
                launchRequest(this, Reqs.req(this).uploadMultipleTypeFile("image",bodyMap), UPLOAD_IMG);
                // The dialog shown here is dismissed in the UPLOAD_IMG reply.
                showLoadingDialog();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Logg.e("文件不存在"+e.getMessage());
                ZZUtil.showToast(this, "图片读取失败，请重新选择");
            }
        }
    }

    /**
     * Returns the external storage root as a string when it is mounted.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir.toString();
    }

    /**
     * 删除单个文件
     * @param   filePath    被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    @Override
    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }



    /**
     * Single handler for all listed views, wired by the ViewBinder; the view id picks the action.
     */
    @OnClick({R.id.text_title_top_right, R.id.tv_logout, R.id.tv_change_header, R.id.ll_aihao,R.id.tv_introduction, R.id.tv_birthday, R.id.tv_sex, R.id.tv_home_address, R.id.tv_changjudi, R.id.tv_shouhuodizhi, R.id.tv_is_master})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_title_top_right: //保存
                // Saving needs a nickname with non-blank text; the other fields may be empty.
                if (ZZValidator.isNotEmpty(tvName.getText().toString().trim())){
                        updateUserData();
                }else {
                    ZZUtil.showToast(this,"昵称不能为空");
                }




                break;
            case R.id.tv_logout:  //退出登录
                CustomAlertDialog alertDialog = new CustomAlertDialog(this);
                // The confirm dialog only appears for a logged-in user; its positive button sends
                // the logout request, handled as LOGOUT.
                if (ZZUserHelper.isLogin(this)){
                    CustomAlertDialog dialog=new CustomAlertDialog(this);
                    dialog.setTitle("提示");
                    dialog.setMessage("您确定要退出登录吗？")
                            .setPositive("退出", getResources().getColor(R.color.stock_yellow), new CustomAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    logout();
                                }
                            })
                            .setNegative("取消", null);
                    dialog.show();
                }else {
                    ZZUtil.showToast(this,"当前未登录");
                }
                break;
            case R.id.tv_change_header: //更换头像
                // Without all three permissions the request goes through PermissionGen, and
                // doSomething opens the selector once they are granted.
                if (hasPermission(PERMISSION)){
                    goToPicSelector();
                }else {
                    requestPermission(REQUEST_PERMISSION_CODE,PERMISSION);
                }


                break;
            case R.id.ll_aihao:  //跳转爱好修改界面
                AihaoActivity.startActivity(this,ADD_AIHAO_CODE);
                break;
            case R.id.tv_introduction:  //跳转个人简介修改界面
                Bundle bundle=new Bundle();
                // The current introduction is passed to UpdateActivity, with blank text sent as an
                // empty string; the edited text returns as UPDATE_INTRUDUCTION.
                if (ZZValidator.isNotEmpty(tvIntroduction.getText().toString().trim())){
                    bundle.putString("introduction",tvIntroduction.getText().toString().trim());
                }else {
                    bundle.putString("introduction","");
                }

                UpdateActivity.startActivity(this,UPDATE_INTRUDUCTION,bundle);
                break;



            case R.id.tv_birthday: //生日
                    datePickerDialog.show();
                break;
            case R.id.tv_sex:  //性别
                // Sex can only be changed while isbind is "0"; with any other value, including
                // null, the tap does nothing.
                if ("0".equals(isbind)){
                    sexDialog.show();
                }

                break;
            case R.id.tv_home_address: //通讯地址

                addressPicker.show();
                break;
            case R.id.tv_changjudi:  //常居地

                addressPicker2.show();
                break;
            case R.id.tv_shouhuodizhi:  //收货地址
                Bundle addressBundle=new Bundle();
                // The stored region and detail are passed only when the row shows text; otherwise
                // the address screen gets an empty bundle.
                if (ZZValidator.isNotEmpty(tvShouhuodizhi.getText().toString().trim())){
                    addressBundle.putString("privence",privence);
                    addressBundle.putString("address",detailAddress);

                }

                AddReciveAddressActivity.startActivity(this, RESULT_CODE,addressBundle);
                break;
        }
    }

    /**
     * 头像选择器
     */
    private void goToPicSelector() {
        // Opens a one-image gallery with camera, a square crop (16 by 16) and compression; the
        // result returns under request code 188, handled in onActivityResult as
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(PersonalActivity.this)
                .openGallery(PictureMimeType.ofImage())
                // 设置主题样式
                .theme(themeId)
                // 最大图片选择数量
                .maxSelectNum(1)
                // 最小选择数量
                .minSelectNum(1)
                // 每行图片列数
                .imageSpanCount(4)
                // 多选 or 单选
                .selectionMode(PictureConfig.MULTIPLE)
                // 是否可预览图片
                .previewImage(true)
                // 是否显示拍照按钮
                .isCamera(true)
                // 拍照保存图片格式后缀
                .imageFormat(PictureMimeType.PNG)
                // 是否可缩放
                .isZoomAnim(true)
                // glide 加载图片大小 0.5
                .sizeMultiplier(0.5f)
                // 拍照保存路径
                .setOutputCameraPath("/CustomPath")
                // 是否裁剪
                .enableCrop(true)
                // 是否压缩
                .compress(true)
                //  裁剪比例  16:9 3:2 3:4 1:1 可自定义
                .withAspectRatio(16, 16)
                // 裁剪框是否可拖拽
                .freeStyleCropEnabled(false)
                // 是否圆形裁剪
                .circleDimmedLayer(false)
                // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropFrame(true)
                // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .showCropGrid(false)
                //是否预览图片
                .previewEggs(true)
                // 小于100kb的图片不压缩
                .minimumCompressSize(100)
                //裁剪是否可旋转图片
                .rotateEnabled(false)
                //裁剪是否可放大缩小图片
                .scaleEnabled(true)
                // 结果回调
                .forResult(188);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the outcome to PermissionGen, which calls doSomething or doFailSomething by
        // request code.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @PermissionSuccess(requestCode = REQUEST_PERMISSION_CODE)
    public void doSomething(){
        goToPicSelector();

    }
    @PermissionFail(requestCode = REQUEST_PERMISSION_CODE)
    public void doFailSomething(){
        CustomAlertDialog dialog=new CustomAlertDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("您未开启权限，请到设置中开启相关权限，否则无法使用软件")
                .setPositive("设置", getResources().getColor(R.color.stock_yellow), new CustomAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAppDetailSettingIntent(PersonalActivity.this);
                        finish();
                    }
                })
                .setNegative("取消", new CustomAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        dialog.show();

    }

    /**
     * 跳到权限设置界面
     */
    private void getAppDetailSettingIntent(Context context) {

        // From API 9 the app's details page is opened by action and package URI; older releases
        // use the settings app's own activity class.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);

    }

    /**
     * 退出登录
     */
    private void logout() {
        // The reply is handled in onNetworkCallback as LOGOUT.
        launchRequest(this, Req.req(this).Logout(), LOGOUT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data skips every branch below, so it changes nothing.
        if (data!=null){
            switch (requestCode){
                case UPDATE_INTRUDUCTION:
                    // Sub-screens return their values inside a Bundle extra named "bundle".
                    update = data.getBundleExtra("bundle").getString("update");
                    tvIntroduction.setText(update);
                    break;
                case ADD_AIHAO_CODE:
                    // The hobby list is replaced by the one the editor returned and shown through
                    // AihaoAdapter, so the tag click listener set on load is no longer attached.
                    userList = (List<AihaoTagBean>) data.getBundleExtra("bundle").getSerializable("userList");
                    AihaoAdapter aihaoAdapter = new AihaoAdapter(this,userList);
                    listAihao.setAdapter(aihaoAdapter);
                    break;
                case RESULT_CODE:
                    privence = data.getStringExtra("privence");
                    detailAddress=data.getStringExtra("address");
                    // The view shows the region without its "|" separators, then the address, as the
                    // profile's receivingAddress reads. The separate values are kept for the next visit.
                    tvShouhuodizhi.setText(privence.replace("|", "")+detailAddress);
                    break;
            }
            // The picker result is only used on RESULT_OK; it starts the upload with the chosen
            // image.
            if (resultCode==RESULT_OK){
                // 图片选择结果回调
                switch (requestCode){
                    case PictureConfig.CHOOSE_REQUEST:
                        // Replaces selectList; only the first item is logged, while uploadHeader
                        // reads the cropped path of each.
                        selectList = PictureSelector.obtainMultipleResult(data);
                        ZZUtil.log("当前文件地址" + selectList.get(0).getCutPath());
                        ZZUtil.log("当前文件类型" + selectList.get(0).getPictureType());
                        uploadHeader();
                        break;
                }
            }

            // This result comes back from the login screen and allows another login redirect.
            // Variables.result_finish closes this screen; any other value reloads the profile.
            if (resultCode==LoginAty.IS_FINISH_ACTIVITY){
                isLogin=false;
                if(Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                    ZZUtil.log("关闭");
                    finish();
                }else {
                    ZZUtil.log("刷新");
                    queryPersonalMessage();
                }
            }
        }

    }

    /**
     * Opens this screen without extras; everything shown is loaded from the server in onCreate.
     */
    public static void startActivity(Context context){
        Intent intent=new Intent(context,PersonalActivity.class);
        context.startActivity(intent);
    }
}
