/*
 * Declares the HTTP endpoints the app calls for login and registration, user profile and sign-in,
 * course video and ad-view reporting, ad reward notifications that forward a transaction id,
 * signature and ecpm, the shop (categories, goods, orders, addresses, stores, banners) and
 * withdrawals. Callers either build a JSON RequestBody themselves or pass plain values that
 * Retrofit places in the query string. The interface holds no state; the session token is supplied
 * by the caller on each call, as the token query value in many methods. Replies are parsed into
 * the declared bean types by the Retrofit instance's converter.
 */
package com.altavan.net;

import com.altavan.bean.BaseRespBean;
import com.altavan.bean.SystemBaseBean;
import com.altavan.ui.ConfigsBean;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.MainOpenAdBean;
import com.altavan.zwyt.bean.MyWithdrawalInfoBean;
import com.altavan.zwyt.bean.WithdrawalInfoBean;
import com.altavan.zwyt.shop_mfl.address.bean.AddressBean;
import com.altavan.zwyt.shop_mfl.address.bean.ZtMenDianBean;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.altavan.zwyt.shop_mfl.bean.HHOrderBean;
import com.altavan.zwyt.shop_mfl.bean.HaoHuoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit interface whose relative paths have no leading slash, so each is resolved against the
 * client's base URL, which must end with "/". Every call returns a cold Observable: no request is
 * sent until it is subscribed, and each new subscription sends the request again. Most responses
 * are wrapped in SystemBaseBean<T>. Some method names are overloaded, so the argument types
 * choose the request: notify_csj with two arguments sends only token and yd_token, and the
 * seven-argument form also sends the callback fields.
 */
public interface SystemAPIService {

    /**************************************************** 通用API *********************************************************/
    /**
     * 用户登录接口
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/user/doLogin")
    Observable<SystemBaseBean<CYLoginBean>> login(@Body RequestBody body);

    /**
     * 用户注册接口
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/user/register")
    Observable<SystemBaseBean<CYLoginBean>> register(@Body RequestBody body);

    /**
     * 用户修改密码
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/user/reset_password")
    Observable<SystemBaseBean<CYLoginBean>> reset_password(@Body RequestBody body);

    /**
     * 注册，登陆界面发送验证码
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/user/smssend")
    Observable<SystemBaseBean<String>> sendLoginSms(@Body RequestBody body);

    /**
     * 微信登录
     */
    @POST("api/wx/login")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> wxLogin(@Query("code") String code,
                                                    @Query("imei") String imei);

    @GET("api/page/get_setting")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> getSetting(@Query("token") String token);

    /**
     * Fetches the user's details for the given token, passed as a query value like getSetting.
     * Retrofit URL-encodes the value, so a token of "abc" produces GET api/user/detail?token=abc,
     * while characters such as spaces or "&" are percent-encoded rather than splitting the query.
     * The reply shares the CYLoginBean type with the login calls.
     */
    @GET("api/user/detail")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> getUserInfo(@Query("token") String token);

    /**
     * 广告记录
     */
    @GET("api/user/get_advertisement_log")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> get_advertisement_log(@Query("token") String token);

    /**
     * 今日奖励
     */
    @POST("api/user/get_today_bonus")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> get_today_bonus(@Body RequestBody requestBody);

    /**
     * 课程观看
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/course/visit")
    Observable<SystemBaseBean<CYLoginBean>> courseVisit(@Body RequestBody body);

    /**
     * 课程领取红包
     */
    @GET("api/course/visit_finish")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> visit_finish(@Query("course_id") String course_id,
                                                         @Query("video_id") String video_id,
                                                         @Query("token") String token);

    /**
     * 课程视频任务列表
     */
    @GET("api/course/visit_list")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> visit_list(@Query("token") String token,
                                                       @Query("type") String type);

    /**
     * 广告任务领取红包
     */
    @GET("api/user/send_advertisement_money")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> send_advertisement_money(@Query("token") String token,
                                                                     @Query("id") String id);

    /**
     * 文章详情
     */
    @GET("api/article/detail")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> articleDetail(@Query("article_id") String article_id,
                                                          @Query("token") String token);

    /**
     * 获取验证码
     */
    @GET("api/user/captcha")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> user_captcha(@Query("token") String token);

    /**
     * 视频上报
     */
    @GET("api/user/visit_over")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> visit_over(@Query("token") String token, @Query("type") String type);


    /**
     * 新版视频上报
     */
    @GET("api/user/visit_over_new")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> visit_over_new(@Query("token") String token, @Query("type") String type,@Query("is_playlet") int is_playlet);

    /**
     * 视频上报
     */
    @GET("api/user/visit_over")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> visitTypeOver(@Query("token") String token, @Query("is_playlet") int is_playlet);

    /**
     * 视频解锁
     */
    @GET("api/course/visit_un_lock")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> visit_un_lock(@Query("course_id") String course_id,
                                                          @Query("video_id") String video_id,
                                                          @Query("token") String token);

    /**
     * 编辑用户信息
     */
    @POST("api/user/edit")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<String>> user_edit(@Body RequestBody body);

    /**
     * 用户签到
     */
    @GET("api/user.index/userSign")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> userSign(@Query("token") String token);


    /**
     * Posts a caller-built JSON body to a path under user/user rather than api/, so it resolves
     * against the same base URL but reaches a different route group; changing the base URL moves
     * both groups together. Unlike the GET calls here it takes no token query value, so anything
     * that identifies the user has to travel in the body. The reply is read as
     * SystemBaseBean<String>.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/user/userSecureException")
    Observable<SystemBaseBean<String>> userSecureException(@Body RequestBody body);

    @Multipart
    @POST("api/user/profile/avatar")
    Observable<BaseRespBean> uploadUserPic(@Part List<MultipartBody.Part> parts);

    /**
     * Sends profile changes as a caller-built JSON body to the user/user route group, the same
     * group as userSecureException, while user_edit posts to api/user/edit. Which of the two a
     * screen calls decides which server route handles the change, so swapping one for the other is
     * not a mere rename. The reply carries a String payload.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/user/updateUserProfile")
    Observable<SystemBaseBean<String>> updateUserProfile(@Body RequestBody params);

    /**
     * 获取头条广告
     */
    @GET("api/notify/csj")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_csj(
            @Query("token") String token,
            @Query("yd_token") String yd_token
    );


    /**
     * 获取头条广告回调
     */
    @GET("api/notify/csj")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_csj(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") String ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取快手广告
     */
    @GET("api/notify/ks")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_ks(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("timestamp") String timestamp,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取快手广告回调
     */
    @GET("api/notify/ks_new")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_ks_new(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("timestamp") String timestamp
    );

    /**
     * 获取广点通广告
     */
    @GET("api/notify/ylh")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_ylh(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取ADN广告
     */
    @GET("api/notify/cateye")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_cateye(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取ADN1广告
     */
    @GET("api/notify/cateye1")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_cateye1(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取ADN2广告
     */
    @GET("api/notify/cateye2")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_cateye2(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取ADN3广告
     */
    @GET("api/notify/cateye3")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_cateye3(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取taku广告
     */
    @GET("api/notify/taku")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_taku(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取taku广告1
     */
    @GET("api/notify/taku1")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_taku1(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取taku广告2
     */
    @GET("api/notify/taku2")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_taku2(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取taku广告3
     */
    @GET("api/notify/taku3")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_taku3(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取taku广告4
     */
    @GET("api/notify/taku4")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_taku4(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取taku广告5
     */
    @GET("api/notify/taku5")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_taku5(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取taku广告6
     */
    @GET("api/notify/taku6")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_taku6(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取taku广告7
     */
    @GET("api/notify/taku7")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_taku7(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取taku广告8
     */
    @GET("api/notify/taku8")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_taku8(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 获取taku广告9
     */
    @GET("api/notify/taku9")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MainOpenAdBean>> notify_taku9(
            @Query("token") String token,
            @Query("transid") String transid,
            @Query("user_id") int user_id,
            @Query("extra") String extra,
            @Query("sig") String sig,
            @Query("ecpm") int ecpm,
            @Query("yd_token") String yd_token
    );

    /**
     * 查询游戏路由
     */
    @POST("game/nl/game/findGameRoutes")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<List<ConfigsBean>>> findGameRoutes(@Body RequestBody body);

    /**************************************************** 商城API ***************************************************/

    @GET("api/category/index")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<HaoHuoBean>> category_index();

    /**
     * Requests the goods list filtered only by category, sharing the api/Goods/lists path with
     * home_lists. goods_lists("7") sends category_id=7 and no page value, so paging is left to the
     * server; a null category drops the parameter, and the request then carries no filter at all.
     */
    @GET("api/Goods/lists")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<HHBean>> goods_lists(@Query("category_id") String category_id);

    /**
     * Calls the same path as goods_lists, adding search text, a hot-sale flag and a page number.
     * String arguments that are null are omitted, while page is a primitive int and is always
     * sent. Example: home_lists(null, "3", null, 2) requests api/Goods/lists?category_id=3&page=2,
     * and a search of "red cup" goes out URL-encoded as search=red%20cup.
     */
    @GET("api/Goods/lists")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<HHBean>> home_lists(@Query("search") String search,
                                                  @Query("category_id") String category_id,
                                                  @Query("is_hot_sale") String is_hot_sale,
                                                  @Query("page") int page);

    /**
     * 商品详情
     */
    @GET("api/goods/detail")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<HHBean>> goodsDetail(@Query("token") String token,
                                                   @Query("goods_id") String goods_id);


    /**
     * Lists the user's orders. dataType and goodsType are free strings passed straight through, so
     * the allowed values are whatever the server accepts; nothing here checks them. With ("a",
     * "t", "1") the URL is api/user.order/lists?dataType=a&token=t&goodsType=1, and a null
     * dataType or goodsType simply leaves that filter out of the query.
     */
    @GET("api/user.order/lists")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<HHOrderBean>> order_lists(@Query("dataType") String dataType,
                                                        @Query("token") String token,
                                                        @Query("goodsType") String goodsType);

    /**
     * 订单详情
     */
    @GET("api/user.order/detail")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<HHBean>> orderDetail(@Query("token") String token,
                                                   @Query("order_id") String order_id);

    /**
     * One-argument buyNow: POSTs a caller-built JSON body to api/order/buyNow. Java picks this
     * form when the only argument is a RequestBody. The five-argument overload below hits the same
     * path with GET and query values instead, so the server sees a different HTTP method depending
     * on which one is called. Both parse the reply as HHBean.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/order/buyNow")
    Observable<SystemBaseBean<HHBean>> buyNow(@Body RequestBody requestBody);

    /**
     * GET form of buyNow, carrying the order draft in the query string. The ints are primitives,
     * so coupon_id, goods_id and goods_num are always sent, zero included: buyNow("t", 0, 12, 1,
     * "5") requests api/order/buyNow?token=t&coupon_id=0&goods_id=12&goods_num=1&goods_sku_id=5.
     * Only goods_sku_id, a String, can be left out by passing null. The JSON Content-Type header
     * goes out with this GET although there is no body.
     */
    @Headers({"Content-Type: application/json"})
    @GET("api/order/buyNow")
    Observable<SystemBaseBean<HHBean>> buyNow(@Query("token") String token,
                                              @Query("coupon_id") int coupon_id,
                                              @Query("goods_id") int goods_id,
                                              @Query("goods_num") int goods_num,
                                              @Query("goods_sku_id") String goods_sku_id);

    /**
     * Cancels an order using only query values. POST needs a body and none is declared, so
     * Retrofit sends an empty one, still labelled application/json by the header above. order_id
     * is an int and always sent; a null apply_reason is dropped. order_cancel(42, "t", "late")
     * posts to api/user.order/cancel?order_id=42&token=t&apply_reason=late. The reply is a String
     * payload, so no order data comes back; to show the new state, reload the order through
     * orderDetail or order_lists.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/user.order/cancel")
    Observable<SystemBaseBean<String>> order_cancel(@Query("order_id") int order_id,
                                                    @Query("token") String token,
                                                    @Query("apply_reason") String apply_reason);

    /**
     * Pays an existing order, again with an empty POST body and both values in the query string.
     * Unlike order_cancel and order_receipt it parses the reply as HHOrderBean, so the caller gets
     * order data back rather than a bare String. order_pay(42, "t") posts to
     * api/user.order/pay?order_id=42&token=t; order_id is a primitive int, so it is always
     * present.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/user.order/pay")
    Observable<SystemBaseBean<HHOrderBean>> order_pay(@Query("order_id") int order_id,
                                                      @Query("token") String token);

    /**
     * Confirms receipt of an order with the same empty-body POST pattern as order_cancel, sending
     * order_id and token as query values. The reply is SystemBaseBean<String>. Because each
     * subscription sends the request anew, wrapping this Observable in a retry operator would post
     * the confirmation more than once.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/user.order/receipt")
    Observable<SystemBaseBean<String>> order_receipt(@Query("order_id") int order_id,
                                                     @Query("token") String token);

    /**
     * 添加地址
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/address/add")
    Observable<SystemBaseBean<String>> addressSave(@Body RequestBody body);

    /**
     * 编辑地址
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/address/edit")
    Observable<SystemBaseBean<String>> addressEdit(@Body RequestBody body);

    /**
     * 地址列表
     */
    @GET("api/address/lists")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<AddressBean>> addressList(@Query("token") String token);

    /**
     * 【默认地址】地址设置
     */
    @POST("api/address/setDefault")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<String>> setDefault(@Query("token") String token,
                                                       @Query("address_id") int addressId);

    /**
     * 地址删除
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/address/delete")
    Observable<SystemBaseBean<String>> addressDelete(@Query("address_id") String address_id,
                                                     @Query("token") String token);

    /**
     * 店铺列表
     */
    @GET("api/shop/lists")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<ZtMenDianBean>> getShopList(@Query("token") String token,
                                                          @Query("latitude") String latitude,
                                                          @Query("longitude") String longitude);

    /**
     * 首页配置
     */
    @GET("api/page/banner")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<List<HaoHuoBean>>> category_banner();

    /**************************************************** 提现相关API ***************************************************/

    /**
     * 短剧提现信息
     */
    @GET("api/user.dealer/capital")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<WithdrawalInfoBean>> capitalList(@Query("page") int page,
                                                               @Query("type") int type,
                                                               @Query("token") String token);

    /**
     * 下级提现提交
     */
    @POST("api/user.dealer.withdraw/junior_submit")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<CYLoginBean>> junior_submit(@Body RequestBody body);

    /**
     * 团队列表（短剧查看用户信息）
     */
    @GET("api/user.dealer.team/lists")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MyWithdrawalInfoBean>> dealerTeamList(@Query("page") int page,
                                                                    @Query("level") int level,
                                                                    @Query("token") String token);

    /**
     * 下级提现记录
     */
    @GET("api/user.dealer.withdraw/junior_lists")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MyWithdrawalInfoBean>> junior_lists(@Query("page") int page,
                                                                  @Query("status") int status,
                                                                  @Query("token") String token);
    /**
     * 提现记录
     */
    @GET("api/user.dealer.withdraw/lists")
    @Headers({"Content-Type: application/json"})
    Observable<SystemBaseBean<MyWithdrawalInfoBean>> withdrawList(@Query("page") int page,
                                                                  @Query("status") int status,
                                                                  @Query("token") String token);

    /**
     * 提现
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/user.dealer.withdraw/submit")
    Observable<SystemBaseBean<String>> withdraw(@Body RequestBody body);
}
