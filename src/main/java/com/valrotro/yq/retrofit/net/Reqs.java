/*
 * Builds one shared client for the shop service and exposes each remote operation as a thin method
 * that forwards to the Retrofit interface Apis. The first req(context) call creates the instance,
 * which creates the Apis proxy from the inherited Retrofit object and fills one header map with
 * the user's sign, a JSON accept type, an XMLHttpRequest marker and a device user agent. Nearly
 * every method passes that same map plus the caller's parameter map. The headers therefore stay
 * fixed until req is set back to null and a new instance is built.
 */
package com.valrotro.yq.retrofit.net;

import android.content.Context;

import cn.elbedor.zzkit.ZZDevice;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.retrofit.BaseReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;

public class Reqs extends BaseReq {

    /**
     * Volatile so that a thread reading it without the lock sees a fully built instance; other
     * code may set it to null to force a rebuild on the next req call.
     */
    public static volatile Reqs req;
    /**
     * Static and overwritten each time the constructor runs, so after a rebuild every instance
     * method uses the newest proxy.
     */
    private static Apis api;
    protected int page = 1;
    boolean update = true;
    private int pageSize = 10;
    private String keyNo = "page";
    private String keySize = "rows";
    /**
     * Double-checked locking: the unlocked read skips synchronization once an instance exists, and
     * the second read inside the lock stops two threads that both saw null from each creating an
     * instance. Only the context passed on the creating call is kept; contexts on later calls are
     * ignored.
     */
    public static Reqs req(Context context) {
        Reqs r = req;
        if (r == null) {
            synchronized (Reqs.class) {
                r = req;
                if (r == null) {
                    r = new Reqs(context);
                    req = r;
                }
            }
        }
        return r;
    }
    /**
     * Filled once in the constructor and handed to every request, so any change to this map
     * affects all later calls on this instance.
     */
    Map<String, String> header = new HashMap<>();
    /**
     * Stored from the creating req call and kept for the whole life of the instance.
     */
    Context mcontext;

    /**
     * Overrides the base class hook for the service address, returning a fixed HTTPS origin.
     */
    @Override
    protected String Service() {
        return "https://customer.shop.example";
    }

    @Override
    protected String Host() {
        return "";
    }

    /**
     * Private, so instances come only from req. The sign is read once here, which means a changed
     * sign reaches requests only after req is reset to null and a new instance is built.
     */
    private Reqs(Context context) {
        api = mRetrofit.create(Apis.class);
        mcontext = context;
        header.put("LG-SIGN", ZZUserHelper.getSign(context));
        header.put("Accept", "application/json");
        header.put("X-Requested-With", "XMLHttpRequest");
        // Phone name and system code are joined with no separator between them.
        header.put("User-Agent", ZZDevice.getPhoneName()+ZZDevice.getSystemCOde());
    }
    //（1）查询商家列表
    public Observable<String> getMerchantList(Map<String,String> requestInfo){
        // With Retrofit's RxJava adapter, the returned Observable sends the request only when
        // something subscribes to it.
        return api.getMerchantList(header,requestInfo);
    }
    //（2）商家搜索
    public Observable<String> getSearchaMerchantList(Map<String,String> requestInfo){
        // Calls the same endpoint as getMerchantList, so any difference between listing and
        // searching comes only from the keys in requestInfo.
        return api.getMerchantList(header, requestInfo);
    }
    //(3)发现列表
    public Observable<String> getFindOutList(Map<String,String> requestInfo){
        return api.getFindoutList(header, requestInfo);
    }
    //(4)获取广告列表
    public Observable<String> getAdvertising(){
        return api.getAdvertising(header);
    }
    //(5)获取幻灯片列表
    public Observable<String> getSlideshow(){
        return api.getSlideshow(header);
    }



    //(6)发现详情
    public Observable<String> getFindOutDataield(Map<String,String> requestInfo) {
        return api.getFindOutDataield(header, requestInfo);
    }
    //(7)发现查询评论
    public Observable<String> getFindOutDataieldComment(Map<String,String> requestInfo){
        return api.getFindOutDataieldComment(header, requestInfo);
    }

    //(8)发现点赞
    public Observable<String> findOutZan(Map<String,String> requestInfo){
        return api.findOutZan(header, requestInfo);
    }
    //(9)取消发现点赞
    public Observable<String> findOutZanCancle(Map<String,String> requestInfo){
        return api.findOutZanCancle(header, requestInfo);
    }

    //(10)发现收藏
    public Observable<String> findOutCollect(Map<String,String> requestInfo){
        return api.findOutCollect(header, requestInfo);
    }
    //(11)取消发现收藏
    public Observable<String> findOutCollectCancle(Map<String,String> requestInfo){
        return api.findOutCollectCancle(header, requestInfo);
    }
    //(12)评论
    public Observable<String> sendComment(Map<String,String> requestInfo){
        return api.sendComment(header, requestInfo);
    }
    //(13)图片上传
    public Call<Result<String>> uploadMemberIcon(Context context,List<MultipartBody.Part> parts){
        // Returns a Retrofit Call rather than an Observable, so nothing is sent until the caller
        // runs execute or enqueue on it.
        return api.uploadMemberIcon(header, parts);
    }
    //(14)视频上传
    public Observable<String> uploadMultipleTypeFile(String des, Map<String, RequestBody> map){
        // Passes des in the position where the other methods pass the header map, so the shared
        // header map is not sent on this call.
        return api.uploadMultipleTypeFile(des, map);
    }

    //(1)查询活动商家详细
    public Observable<String> getActivityMerchantDatailed(Map<String,String> requestInfo){
        return api.getActivityMerchantDatailed(header, requestInfo);
    }
    //(2)商家收藏
    public Observable<String>getActivityCollect(Map<String,String> requestInfo){
        return api.getActivityCollect(header, requestInfo);
    }
    //(3)取消商家收藏
    public Observable<String>getActivityCollectCancle(Map<String,String> requestInfo){
        return api.getActivityCollectCancle(header, requestInfo);
    }
    //(4)商家列表优惠券
    public Observable<String>getActivitydiscount(Map<String,String> requestInfo){
        return api.getActivitydiscount(header, requestInfo);
    }

    //(5)领取优惠券
    public Observable<String>getActivityGetDiscount(Map<String,String> requestInfo){
        return api.getActivityGetDiscount(header, requestInfo);
    }
    //(6)搜索商家列表
    public Observable<String>getActivityMerchantList(Map<String,String> requestInfo){
        return api.getActivityMerchantList(header, requestInfo);
    }
    //(7)查询商家详情评论
    public Observable<String>getActivityMerchantCommentList(Map<String,String> requestInfo){
        return api.getActivityMerchantCommentList(header, requestInfo);
    }
    //(8)商家点赞
    public Observable<String>addMerchantZan(Map<String,String> requestInfo){
        return api.addMerchantZan(header, requestInfo);
    }
    //(9)取消商家点赞
    public Observable<String>deleteMerchantZan(Map<String,String> requestInfo){
        return api.deleteMerchantZan(header, requestInfo);
    }
    //(10)发现
    public Observable<String>shopOfList(Map<String,String> requestInfo){
        return api.shopOfList(header, requestInfo);
    }
    //(11)发现-发布
    public Observable<String>sendFindOut(Map<String,String> requestInfo){
        return api.sendFindOut(header, requestInfo);
    }

    //(12)查询活动列表
    public Observable<String>queryMissionList(Map<String,String> requestInfo){
        return api.queryMissionList(header, requestInfo);
    }
    //(13)用户参与任务列表
    public Observable<String>queryMissionUserList(Map<String,String> requestInfo){
        return api.queryMissionUserList(header, requestInfo);
    }
    //(14)活动详情
    public Observable<String>queryMissionDatailed(Map<String,String> requestInfo){
        return api.queryMissionDatailed(header, requestInfo);
    }

    //意见反馈
    public Observable<String> sendOpinion(Map<String, String> map) {
        return api.sendOpinion(header,map);
    }

    //获取可查看地址
    public Observable<String> cityList(Map<String, String> map) {
        return api.cityList(header, map);
    }

    //添加地址
    public Observable<String> updateAddress(Map<String, String> map) {
        return api.updateAddress(header, map);
    }

    //获取最新版本号
    public Observable<String> versionNumber(Map<String, String> map) {
        return api.versionNumber(header, map);
    }

    //我的关注
    public Observable<String> getAttention(Map<String, String> map) {
        return api.getAttention(header, map);

    }

    //优惠券换购
    public Observable<String> voucherConversion(Map<String, String> map) {
        return api.voucherConversion(header, map);
    }

    //我的账户-默认红包
    public Observable<String> listByDefault(Map<String, String> map) {
        return api.listByDefault(header, map);
    }

    //我的账户-资金流水
    public Observable<String> listOfCapitalFlow(Map<String, String> map) {
        return api.listOfCapitalFlow(header, map);
    }
    //我的账户-支付红包
    public Observable<String> getPaybyDefault(Map<String, String> map) {
        // Forwards to the listByPay endpoint, not to listByDefault.
        return api.listByPay(header, map);
    }

    //支付可用优惠券
    public Observable<String> listOfTicketByRecommend(Map<String, String> map) {
        return api.listOfTicketByRecommend(header, map);
    }

    //账户余额支付
    public Observable<String> balancePay(Map<String, String> map) {
        return api.balancePay(header, map);
    }

    //我的订单-支付后
    public Observable<String> listOfAfterPay(Map<String, String> map) {
        return api.listOfAfterPay(header, map);
    }

    //我的订单
    public Observable<String> getOrder(Map<String, String> map) {
        return api.getOrder(header, map);
    }

    //订单分类查询
    public Observable<String> allCllassif(Map<String, String> map) {
        return api.allCllassif(header, map);
    }

    //我的订单-订单详情
    public Observable<String> listByOrderNum(Map<String, String> map) {
        return api.listByOrderNum(header, map);
    }

    //微信支付
    public Observable<String> payVx(Map<String, String> map) {
        return api.payVX(header, map);

    }

    //支付宝支付
    public Observable<String> payZfb(Map<String, String> map) {
        return api.payZFB(header, map);

    }

    //好友关注列表
    public Observable<String> getFans(Map<String, String> requestInfo){
        return api.getFans(header, requestInfo);
    }

    //退出登录
    public Observable<String> outLogin(){return api.outLogin(header);}



}
