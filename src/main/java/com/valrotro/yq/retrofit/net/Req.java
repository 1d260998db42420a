/*
 * Sends every app endpoint through one shared Apis proxy, each wrapper adding the same fixed
 * header map to the request fields the caller passes. Callers get Observables of raw response
 * text; nothing is sent until they subscribe, and parsing the string is left to them. The first
 * call to req(context) builds the instance, the Retrofit setup and the headers; later calls return
 * that same object whatever context they pass.
 */
package com.valrotro.yq.retrofit.net;

import android.content.Context;

import cn.elbedor.zzkit.ZZDevice;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.retrofit.BaseReq;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Second singleton wrapper around Apis, built like Reqs: every call passes the header map read
 * once in the constructor, so req must be cleared after a login for the new sign to be sent.
 */
public class Req extends BaseReq {

    /**
     * volatile makes a fully built instance visible to other threads in the double-checked lock
     * below; being public, any code can set it to null to force a rebuild.
     */
    public static volatile Req req;
    /**
     * Static but assigned in the constructor, so each new instance replaces the proxy for the
     * whole class.
     */
    private static Apis api;
    /**
     * Filled once in the constructor and passed by reference to every call, so an entry changed
     * later is seen by requests built after the change.
     */
    Map<String, String> header = new HashMap<>();

    public static Req req(Context context) {
        // Reading the volatile field into a local once keeps the fast path to a single volatile
        // read when the instance already exists.
        Req r = req;
        if (r == null) {
            synchronized (Req.class) {
                r = req;
                // Checked again under the lock because another thread may have built the instance
                // while this one waited.
                if (r == null) {
                    r = new Req(context);
                    req = r;
                }
            }
        }
        // Every caller after the first gets this shared object, so its context argument is ignored
        // from then on.
        return r;
    }

    @Override
    protected String Service() {
        return "https://customer.shop.example";
    }

    @Override
    protected String Host() {
        return "";
    }

    /**
     * Runs after BaseReq's constructor, so mRetrofit is ready; the sign is taken from the context
     * given to the first req call.
     */
    private Req(Context context) {
        // create builds a proxy whose calls become requests through the converters and call
        // adapter set up in BaseReq.
        api = mRetrofit.create(Apis.class);
        header.put("LG-SIGN", ZZUserHelper.getSign(context));
        header.put("Accept", "application/json");
        header.put("X-Requested-With", "XMLHttpRequest");
        // User-Agent is the two device strings joined with no separator.
        header.put("User-Agent", ZZDevice.getPhoneName()+ZZDevice.getSystemCOde());
    }

    //获取验证码
    public Observable<String> getVerifiCode(Map<String,String> requestInfo){
        // Methods taking a map forward it unchanged next to the shared headers; the wrapper adds
        // and checks no fields itself.
        return api.getVerifiCode(header, requestInfo);
    }
    //退出登录
    public Observable<String> Logout(){
        // The wrapper name and the Apis name differ here (Logout calls outLogin); keep both in
        // mind when searching for the endpoint.
        return api.outLogin(header);
    }
    //认证达人列表
    public Observable<String> getCertifiedTalent(){
        // Wrappers with no parameters send only the header map.
        return api.getCertifiedTalent(header);
    }
    //是否登录
    public Observable<String> isLogin(){
        return api.isLogin(header);
    }
    //查询个人资料
    public Observable<String> queryUserData(){
        return api.queryUserData(header);
    }
    //查询用户主页
    public Observable<String> checkUserDetail(Map<String,String> requestInfo){
        return api.checkUserDetail(header, requestInfo);
    }
    //修改个人资料
    public Observable<String> updateUserData(Map<String,String> requestInfo){
        return api.updateUserData(header, requestInfo);
    }
    //获取标签列表
    public Observable<String> getUserTag(Map<String,String> requestInfo){
        return api.getUserTag(header, requestInfo);
    }
    //添加用户标签
    public Observable<String> addUserTag(Map<String,String> requestInfo){
        return api.addUserTag(header, requestInfo);
    }
    //用户足迹
    public Observable<String> footList(Map<String,String> requestInfo){
        return api.footList(header, requestInfo);
    }
    //关注
    public Observable<String> addFocus(Map<String,String> requestInfo){
        // addFocus and cancleFocus, like addZan and cancleZan, are separate endpoints; nothing
        // here tracks the current state, so callers pick which one to call.
        return api.addFocus(header, requestInfo);
    }
    //取消关注
    public Observable<String> cancleFocus(Map<String,String> requestInfo){
        return api.cancleFocus(header, requestInfo);
    }
    //U圈点赞
    public Observable<String> addZan(Map<String,String> requestInfo){
        return api.addZan(header, requestInfo);
    }
    //U圈取消点赞
    public Observable<String> cancleZan(Map<String,String> requestInfo){
        return api.cancleZan(header, requestInfo);
    }
    //U圈最新
    public Observable<String> getCircleTimeList(Map<String,String> requestInfo){
        return api.getCircleTimeList(header, requestInfo);
    }
    //U圈附近
    public Observable<String> getCircleNearList(Map<String,String> requestInfo){
        return api.getCircleNearList(header, requestInfo);
    }
    //U圈人气
    public Observable<String> getCircleRQList(Map<String,String> requestInfo){
        return api.getCircleRQList(header, requestInfo);
    }
    //U圈关注
    public Observable<String> getCircleFocusList(Map<String,String> requestInfo){
        return api.getCircleFocusList(header, requestInfo);
    }
    //删除U圈
    public Observable<String> deleteUcircle(Map<String,String> requestInfo){
        return api.deleteUcircle(header, requestInfo);
    }
    //发布U圈
    public Observable<String> addUcircle(Map<String,String> requestInfo){
        return api.addUcircle(header, requestInfo);
    }
    //U圈详情
    public Observable<String> uDatailed(Map<String,String> requestInfo){
        return api.uDatailed(header, requestInfo);
    }
    //U圈评论列表
    public Observable<String> getUcirclePlList(Map<String,String> requestInfo){
        return api.getUcirclePlList(header, requestInfo);
    }
    //U圈评论
    public Observable<String> addPlList(Map<String,String> requestInfo){
        return api.addPlList(header, requestInfo);
    }
    //订单列表
    public Observable<String> getOrderList(Map<String,String> requestInfo){
        return api.getOrderList(header, requestInfo);
    }
    //订单详情
    public Observable<String> queryOrderDetail(Map<String,String> requestInfo){
        return api.queryOrderDetail(header, requestInfo);
    }
    //订单评价
    public Observable<String> addOrderComment(Map<String,String> requestInfo){
        return api.addOrderComment(header, requestInfo);
    }
    //收藏的商家
    public Observable<String> getCollectionShopList(Map<String,String> requestInfo){
        return api.getCollectionShopList(header, requestInfo);
    }
    //收藏的文章
    public Observable<String> getCollectionArticleList(Map<String,String> requestInfo){
        return api.getCollectionArticleList(header, requestInfo);
    }
    //我的优惠券
    public Observable<String> getTicketList(Map<String,String> requestInfo){
        return api.getTicketList(header, requestInfo);
    }
    //优惠券分类
    public Observable<String> getTicketType(){
        return api.getTicketType(header);
    }
    //用户余额
    public Observable<String> getUserCash(){
        return api.getUserCash(header);
    }
    //资金明细
    public Observable<String> listOfCapitalFlow(Map<String,String> requestInfo){
        // listOfCapitalFlow forwards to capitalFlowList, another place where the wrapper and the
        // Apis method are named differently.
        return api.capitalFlowList(header, requestInfo);
    }
    //充值码充值
    public Observable<String> addRechargeByCard(Map<String,String> requestInfo){
        return api.addRechargeByCard(header, requestInfo);
    }
    //我的银行卡
    public Observable<String> getUserBankCardList(){
        return api.getUserBankCardList(header);
    }
    //支持的银行
    public Observable<String> getBankCardList(){
        return api.getBankCardList(header);
    }
    //添加银行卡
    public Observable<String> addBankCard(Map<String,String> requestInfo){
        return api.addBankCard(header, requestInfo);
    }
    //删除银行卡
    public Observable<String> deleteBankCard(Map<String,String> requestInfo){
        return api.deleteBankCard(header, requestInfo);
    }
    //设置默认银行卡
    public Observable<String> updateDefaultBankcard(Map<String,String> requestInfo){
        return api.updateDefaultBankcard(header, requestInfo);
    }
    //验证原支付密码
    public Observable<String> verifyOldPassword(Map<String,String> requestInfo){
        return api.verifyOldPassword(header, requestInfo);
    }
    //验证支付密码验证码
    public Observable<String> checkPayPsdCode(Map<String,String> requestInfo){
        return api.checkPayPsdCode(header, requestInfo);
    }
    //修改支付密码
    public Observable<String> updatePayPsd(Map<String,String> requestInfo){
        return api.updatePayPsd(header, requestInfo);
    }
    //修改登录密码
    public Observable<String> updatePassword(Map<String,String> requestInfo){
        return api.updatePassword(header, requestInfo);
    }
    //验证找回密码验证码
    public Observable<String> verifyUpdatePsdCode(Map<String,String> requestInfo){
        return api.verifyUpdatePsdCode(header, requestInfo);
    }
    //设置登录密码
    public Observable<String> setPassword(Map<String,String> requestInfo){
        return api.setPassword(header, requestInfo);
    }
    //解绑手机
    public Observable<String> unBindPhone(Map<String,String> requestInfo){
        // unBindPhone and bindPhone are two separate calls; nothing here ties them together, so a
        // caller that needs both must chain the two Observables itself.
        return api.unBindPhone(header, requestInfo);
    }
    //绑定手机
    public Observable<String> bindPhone(Map<String,String> requestInfo){
        return api.bindPhone(header, requestInfo);
    }
    //系统消息
    public Observable<String> getSysMessageList(){
        return api.getSysMessageList(header);
    }
    //私信列表
    public Observable<String> getUserMessageList(Map<String,String> requestInfo){
        return api.getUserMessageList(header, requestInfo);
    }
    //系统消息详情
    public Observable<String> getSysMessageDetailList(Map<String,String> requestInfo){
        return api.getSysMessageDetailList(header, requestInfo);
    }
    //私信详情
    public Observable<String> getUserMessageDetailList(Map<String,String> requestInfo){
        return api.getUserMessageDetailList(header, requestInfo);
    }
    //发私信
    public Observable<String> addMessage(Map<String,String> requestInfo){
        return api.addMessage(header, requestInfo);
    }
    //首页分类
    public Observable<String> queryHomeCategory(){
        return api.queryHomeCategory(header);
    }
    //子分类
    public Observable<String> getAllClass(Map<String,String> requestInfo){
        return api.getAllClass(header, requestInfo);
    }
    //区域列表
    public Observable<String> getTopAddressList(){
        return api.getTopAddressList(header);
    }
    //商圈列表
    public Observable<String> getAddressList(Map<String,String> requestInfo){
        return api.getAddressList(header, requestInfo);
    }
    //商圈商家数
    public Observable<String> getAddressShopNumList(Map<String,String> requestInfo){
        return api.getAddressShopNumList(header, requestInfo);
    }
    //推荐商圈
    public Observable<String> getRecommendBussiness(Map<String,String> requestInfo){
        return api.getRecommendBussiness(header, requestInfo);
    }
    //筛选商家
    public Observable<String> getShopList(Map<String,String> requestInfo){
        // To add an endpoint, declare it in Apis with the header map as first parameter and add a
        // wrapper here that passes header, as every method above does.
        return api.getShopList(header, requestInfo);
    }
}
