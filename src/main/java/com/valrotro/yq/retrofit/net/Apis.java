/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface, with one method per
 * endpoint. Most methods are form-encoded POSTs that take a per-call header map and a field map,
 * and return an RxJava Observable that emits the raw response body as a String. Every header is
 * supplied by the caller, since no header is fixed here. Plain POSTs send an empty body, and the
 * single GET sends none. An instance built from this interface needs an RxJava call adapter and a
 * converter that can produce String.
 */
package com.valrotro.yq.retrofit.net;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.adapter.rxjava.Result;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Each Observable is cold, so the request is sent on subscribe and each further subscription sends
 * it again. Retrofit rejects a null key or value in any HeaderMap or FieldMap. Paths with a
 * leading slash resolve from the host root and drop the base URL's path, so with a base path of
 * /api/, "/customer/x" hits /customer/x. "customer/version/obtain" has no slash and resolves to
 * /api/customer/version/obtain. Both upload methods post to the same path, but only
 * uploadMemberIcon sends headers.
 */
public interface Apis {


    //退出登录
    @POST("/customer/general/out")
    Observable<String> outLogin(
            @HeaderMap Map<String,String> headerMap);
    //获取验证码
    @POST("/sms/sendIOS")
    @FormUrlEncoded
    Observable<String> getVerifiCode(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //登录
    @POST("/customer/general/quick")
    @FormUrlEncoded
    Observable<String> loginForPhone(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //首页轮播图
    @POST("/customer/adv/list")
    Observable<String> getSlideshow(
            @HeaderMap Map<String,String> headerMap);
    //首页获取广告
    @POST("/customer/inform/list")
    Observable<String> getAdvertising(
            @HeaderMap Map<String,String> headerMap);

    //获取城市列表
    @POST("/customer/city/list")
    @FormUrlEncoded
    Observable<String> cityList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //获取全部分类
    @POST("/customer/category/listOfAll")
    @FormUrlEncoded
    Observable<String> allCllassif(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //探店获取列表
    @POST("/customer/explorenote/list")
    @FormUrlEncoded
    Observable<String> getFindoutList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //探店 详情
    @POST("/customer/explorenote/detail")
    @FormUrlEncoded
    Observable<String> getFindOutDataield(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //探店添加评论
    @POST("/customer/explorenote/addReview")
    @FormUrlEncoded
    Observable<String> sendComment(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //探店评论列表
    @POST("/customer/explorenote/listOfReview")
    @FormUrlEncoded
    Observable<String> getFindOutDataieldComment(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //添加点赞
    @POST("/customer/explorenote/addZan")
    @FormUrlEncoded
    Observable<String> findOutZan(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //取消点赞
    @POST("/customer/explorenote/deleteZan")
    @FormUrlEncoded
    Observable<String> findOutZanCancle(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //添加收藏
    @POST("/customer/explorenote/addCollection")
    @FormUrlEncoded
    Observable<String> findOutCollect(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //取消收藏
    @POST("/customer/explorenote/deleteCollection")
    @FormUrlEncoded
    Observable<String> findOutCollectCancle(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //查询商家列表
    @POST("/customer/shop/list")
    @FormUrlEncoded
    Observable<String> getMerchantList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //查询商家详情
    @POST("/customer/shop/detail")
    @FormUrlEncoded
    Observable<String> getActivityMerchantDatailed(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //查询商家评论列表
    @POST("/customer/shop/listOfReview")
    @FormUrlEncoded
    Observable<String> getActivityMerchantCommentList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //查询商家优惠券列表
    @POST("/customer/shop/listOfTicket")
    @FormUrlEncoded
    Observable<String> getActivitydiscount(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);

    //查询商家活动列表
    @POST("/customer/shop/listOfActivity")
    @FormUrlEncoded
    Observable<String> getActivityMerchantList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //添加收藏
    @POST("/customer/shop/addCollection")
    @FormUrlEncoded
    Observable<String> getActivityCollect(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //取消收藏
    @POST("/customer/shop/deleteCollection")
    @FormUrlEncoded
    Observable<String> getActivityCollectCancle(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //添加点赞
    @POST("/customer/shop/addZan")
    @FormUrlEncoded
    Observable<String> addMerchantZan(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //取消点赞
    @POST("/customer/shop/deleteZan")
    @FormUrlEncoded
    Observable<String> deleteMerchantZan(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //微信创建订单
    @POST("/wechat/validate/order")
    @FormUrlEncoded
    Observable<String> getOrder(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //微信充值
    @POST("/swift/recharge")
    @FormUrlEncoded
    Observable<String> payVX(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //支付宝支付
    @POST("/cdhr/pay")
    @FormUrlEncoded
    Observable<String> payZFB(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //添加意见反馈
    @POST("/customer/feedback/addFeedback")
    @FormUrlEncoded
    Observable<String> sendOpinion(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //领取优惠券
    @POST("/customer/shop/receiveTicket")
    @FormUrlEncoded
    Observable<String> getActivityGetDiscount(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //创建探店(分享)
    @POST("/customer/explorenote/add")
    @FormUrlEncoded
    Observable<String> sendFindOut(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //获取关注列表
    @POST("/customer/concern/listOfConcern")
    @FormUrlEncoded
    Observable<String> getAttention(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //粉丝列表
    @POST("/customer/concern/listOfFans")
    @FormUrlEncoded
    Observable<String> getFans(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);


    //获取认证达人列表
    @GET("/customer/circle/listOfMaster")
    Observable<String> getCertifiedTalent(
            @HeaderMap Map<String,String> headerMap);

    //获取用户的任务列表
    @POST("/customer/task/list")
    @FormUrlEncoded
    Observable<String> queryMissionUserList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);

    //查询任务详情
    @POST("/customer/task/detail")
    @FormUrlEncoded
    Observable<String> queryMissionDatailed(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //获取商家任务列表
    @POST("/customer/task/listOfShop")
    @FormUrlEncoded
    Observable<String> queryMissionList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);

    //查询我的优惠券列表
    @POST("/customer/ticket/listByDefault")
    @FormUrlEncoded
    Observable<String> listByDefault(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //查询已经使用
    @POST("/customer/ticket/listByPay")
    @FormUrlEncoded
    Observable<String> listByPay(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //余额支付
    @POST("/customer/pay/balancePay")
    @FormUrlEncoded
    Observable<String> balancePay(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //按排序获取分类
    @POST("/customer/category/listByOrderNum")
    @FormUrlEncoded
    Observable<String> listByOrderNum(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);

    //支付后广告列表
    @POST("/customer/adv/listOfAfterPay")
    @FormUrlEncoded
    Observable<String> listOfAfterPay(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //查询探店商家列表
    @POST("/customer/explorenote/listOfShop")
    @FormUrlEncoded
    Observable<String> shopOfList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //查询推荐商家优惠券列表
    @POST("/customer/shop/listOfTicketByRecommend")
    @FormUrlEncoded
    Observable<String> listOfTicketByRecommend(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);

    //上传图片
    @Multipart
    @POST("/management/file/img/upload")
    Call<Result<String>> uploadMemberIcon(@HeaderMap Map<String, String> headerMap, @Part List<MultipartBody.Part> params);

    //上传多个文件
    @Multipart
    @POST("/management/file/img/upload")
    Observable<String> uploadMultipleTypeFile(@Part("data") String info
            , @PartMap Map<String, RequestBody> requestBodies);

    //兑换优惠券
    @POST("/customer/ticket/exchangeTicket")
    @FormUrlEncoded
    Observable<String> voucherConversion(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //查询用户资金流水
    @POST("/customer/pay/userCapital")
    @FormUrlEncoded
    Observable<String> listOfCapitalFlow(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //修改用户地址
    @POST("/customer/user/updateReceivingAddress")
    @FormUrlEncoded
    Observable<String> updateAddress(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //获取版本号
    @POST("customer/version/obtain")
    @FormUrlEncoded
    Observable<String> versionNumber(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);

    //是否登录
    @POST("/customer/general/isLogin")
    Observable<String> isLogin(
            @HeaderMap Map<String,String> headerMap);
    //查询个人资料
    @POST("/customer/user/detail")
    Observable<String> queryUserData(
            @HeaderMap Map<String,String> headerMap);
    //查询用户主页
    @POST("/customer/user/homePage")
    @FormUrlEncoded
    Observable<String> checkUserDetail(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //修改个人资料
    @POST("/customer/user/update")
    @FormUrlEncoded
    Observable<String> updateUserData(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //获取标签列表
    @POST("/customer/tag/list")
    @FormUrlEncoded
    Observable<String> getUserTag(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //添加用户标签
    @POST("/customer/user/addTag")
    @FormUrlEncoded
    Observable<String> addUserTag(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //用户足迹
    @POST("/customer/circle/listOfUser")
    @FormUrlEncoded
    Observable<String> footList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //关注
    @POST("/customer/concern/add")
    @FormUrlEncoded
    Observable<String> addFocus(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //取消关注
    @POST("/customer/concern/delete")
    @FormUrlEncoded
    Observable<String> cancleFocus(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //U圈点赞
    @POST("/customer/circle/addZan")
    @FormUrlEncoded
    Observable<String> addZan(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //U圈取消点赞
    @POST("/customer/circle/deleteZan")
    @FormUrlEncoded
    Observable<String> cancleZan(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //U圈最新
    @POST("/customer/circle/listByTime")
    @FormUrlEncoded
    Observable<String> getCircleTimeList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //U圈附近
    @POST("/customer/circle/listByNear")
    @FormUrlEncoded
    Observable<String> getCircleNearList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //U圈人气
    @POST("/customer/circle/listByHot")
    @FormUrlEncoded
    Observable<String> getCircleRQList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //U圈关注
    @POST("/customer/circle/listOfConcern")
    @FormUrlEncoded
    Observable<String> getCircleFocusList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //删除U圈
    @POST("/customer/circle/delete")
    @FormUrlEncoded
    Observable<String> deleteUcircle(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //发布U圈
    @POST("/customer/circle/add")
    @FormUrlEncoded
    Observable<String> addUcircle(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //U圈详情
    @POST("/customer/circle/detail")
    @FormUrlEncoded
    Observable<String> uDatailed(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //U圈评论列表
    @POST("/customer/circle/listOfReview")
    @FormUrlEncoded
    Observable<String> getUcirclePlList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //U圈评论
    @POST("/customer/circle/addReview")
    @FormUrlEncoded
    Observable<String> addPlList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //订单列表
    @POST("/customer/order/list")
    @FormUrlEncoded
    Observable<String> getOrderList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //订单详情
    @POST("/customer/order/detail")
    @FormUrlEncoded
    Observable<String> queryOrderDetail(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //订单评价
    @POST("/customer/order/addReview")
    @FormUrlEncoded
    Observable<String> addOrderComment(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //收藏的商家
    @POST("/customer/shop/listOfCollection")
    @FormUrlEncoded
    Observable<String> getCollectionShopList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //收藏的文章
    @POST("/customer/explorenote/listOfCollection")
    @FormUrlEncoded
    Observable<String> getCollectionArticleList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //我的优惠券
    @POST("/customer/ticket/list")
    @FormUrlEncoded
    Observable<String> getTicketList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //优惠券分类
    @POST("/customer/ticket/listOfCategory")
    Observable<String> getTicketType(
            @HeaderMap Map<String,String> headerMap);
    //用户余额
    @POST("/customer/user/cash")
    Observable<String> getUserCash(
            @HeaderMap Map<String,String> headerMap);
    //资金明细
    @POST("/customer/pay/listOfCapitalFlow")
    @FormUrlEncoded
    Observable<String> capitalFlowList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //充值码充值
    @POST("/customer/pay/rechargeByCard")
    @FormUrlEncoded
    Observable<String> addRechargeByCard(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //我的银行卡
    @POST("/customer/bankcard/list")
    Observable<String> getUserBankCardList(
            @HeaderMap Map<String,String> headerMap);
    //支持的银行
    @POST("/customer/bank/list")
    Observable<String> getBankCardList(
            @HeaderMap Map<String,String> headerMap);
    //添加银行卡
    @POST("/customer/bankcard/add")
    @FormUrlEncoded
    Observable<String> addBankCard(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //删除银行卡
    @POST("/customer/bankcard/delete")
    @FormUrlEncoded
    Observable<String> deleteBankCard(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //设置默认银行卡
    @POST("/customer/bankcard/setDefault")
    @FormUrlEncoded
    Observable<String> updateDefaultBankcard(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //验证原支付密码
    @POST("/customer/user/verifyPayPassword")
    @FormUrlEncoded
    Observable<String> verifyOldPassword(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //验证支付密码验证码
    @POST("/customer/user/verifyPayCode")
    @FormUrlEncoded
    Observable<String> checkPayPsdCode(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //修改支付密码
    @POST("/customer/user/updatePayPassword")
    @FormUrlEncoded
    Observable<String> updatePayPsd(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //修改登录密码
    @POST("/customer/general/updatePassword")
    @FormUrlEncoded
    Observable<String> updatePassword(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //验证找回密码验证码
    @POST("/customer/general/verifyCode")
    @FormUrlEncoded
    Observable<String> verifyUpdatePsdCode(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //设置登录密码
    @POST("/customer/general/setPassword")
    @FormUrlEncoded
    Observable<String> setPassword(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //解绑手机
    @POST("/customer/user/unBindPhone")
    @FormUrlEncoded
    Observable<String> unBindPhone(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //绑定手机
    @POST("/customer/user/bindPhone")
    @FormUrlEncoded
    Observable<String> bindPhone(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //系统消息
    @POST("/customer/message/listOfSystem")
    Observable<String> getSysMessageList(
            @HeaderMap Map<String,String> headerMap);
    //私信列表
    @POST("/customer/message/listOfUser")
    @FormUrlEncoded
    Observable<String> getUserMessageList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //系统消息详情
    @POST("/customer/message/listOfSystemDetail")
    @FormUrlEncoded
    Observable<String> getSysMessageDetailList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //私信详情
    @POST("/customer/message/listOfUserDetail")
    @FormUrlEncoded
    Observable<String> getUserMessageDetailList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //发私信
    @POST("/customer/message/add")
    @FormUrlEncoded
    Observable<String> addMessage(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //首页分类
    @POST("/customer/category/listOfHome")
    Observable<String> queryHomeCategory(
            @HeaderMap Map<String,String> headerMap);
    //子分类
    @POST("/customer/category/listOfChild")
    @FormUrlEncoded
    Observable<String> getAllClass(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //区域列表
    @POST("/customer/city/listOfTop")
    Observable<String> getTopAddressList(
            @HeaderMap Map<String,String> headerMap);
    //商圈列表
    @POST("/customer/city/listOfArea")
    @FormUrlEncoded
    Observable<String> getAddressList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //商圈商家数
    @POST("/customer/city/listOfMarket")
    @FormUrlEncoded
    Observable<String> getAddressShopNumList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //推荐商圈
    @POST("/customer/city/listOfRecommendMarket")
    @FormUrlEncoded
    Observable<String> getRecommendBussiness(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
    //筛选商家
    @POST("/customer/shop/listByFilter")
    @FormUrlEncoded
    Observable<String> getShopList(
            @HeaderMap Map<String,String> headerMap,@FieldMap Map<String,String> fielMap);
}
