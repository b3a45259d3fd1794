/*
 * Describes the app's HTTP calls to a backend whose routes are all under index.php, as a Retrofit
 * service interface. Most routes are picked by fixed do and of query values in the path. Retrofit
 * builds the implementation at runtime from the annotations. Relative paths resolve against the
 * base URL the Retrofit instance was given, and the Observable and Flowable return types need an
 * RxJava 2 call adapter. Every method returns the raw ResponseBody, so no converter parses replies
 * and callers decode and close each body themselves. Most calls carry a session key and a shop_id,
 * and several routes are reached by more than one method.
 */
package com.daltetix.chadaoforandroid.http.creator;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetCreator {

    //广告图
    @GET("index.php?do=articles&of=adv")
    Observable<ResponseBody> splashImageUrl();

    //获取门店列表数据
    @FormUrlEncoded
    @POST("index.php?do=company&of=shops_list")
    Observable<ResponseBody> sendNetStores(@Field("key") String key, @Field("shop_id") String shop_id);

    //获取门店信息
    @GET("index.php?do=stat&of=shop_list")
    Observable<ResponseBody> sendNetStatisticStores(@Query("key") String key);

    //获取时间内个门店的营业收入
    @GET("index.php?do=stat&of=earning_list")
    Observable<ResponseBody> sendNetRevenueDetail(@Query("key") String key, @Query("shop_id") String shop_id, @Query("time") String time, @Query("curpage") int curPager, @Query("page") int page);

    //统计首页数据
    @FormUrlEncoded
    @POST("index.php?do=stat&of=index")
    Observable<ResponseBody> sendNetStatisticInfo(@Field("key") String key, @Field("shop_id") String shop_id);

    //门店基本资料
    @FormUrlEncoded
    @POST("index.php?do=company&of=manage")
    Observable<ResponseBody> sendNetStockStore(@Field("key") String key, @Field("shop_id") String shop_id);

    //今日流水
    @FormUrlEncoded
    @POST("index.php?do=shop_stat&of=pay_order_stat")
    Observable<ResponseBody> sendNetRecInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("time") String time);

    //会员资料
    @GET("index.php?do=stat&of=sorser")
    Observable<ResponseBody> sendNetMemPageInfo(@Query("key") String key, @Query("shop_id") String shop_id);

    //销售商品排行
    @GET("index.php?do=stat&of=goods_rank")
    Observable<ResponseBody> sendNetSalesGoods(@Query("key") String key, @QueryMap Map<String, String> map, @Query("page") int page);

    //门店流水基本信息
    @FormUrlEncoded
    @POST("index.php?do=stat&of=earning_index")
    Observable<ResponseBody> sendNetRevenueInfo(@Field("key") String key, @Field("shop_id") String shop_id);

    //商品流水基本信息
    @FormUrlEncoded
    @POST("index.php?do=stat&of=order")
    Observable<ResponseBody> sendNetOrderGoodsInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("add_time_from") String add_time_from, @Field("add_time_to") String add_time_to);

    //消耗储值基本信息
    @GET("index.php?do=stat&of=card")
    Observable<ResponseBody> sendNetStoreValues(@Query("key") String key, @Query("shops_id") String shops_id, @QueryMap Map<String, String> map, @Query("page") int page);

    //门店盘点数据
    @FormUrlEncoded
    @POST("index.php?do=stat&of=stock_index")
    Observable<ResponseBody> sendNetStockPageInfo(@Field("key") String key, @Field("shop_id") String shop_id);

    //周转营销商品
    @FormUrlEncoded
    @POST("index.php?do=stat&of=stock_turnover")
    Observable<ResponseBody> sendNetStockTurnOverGoods(@Field("key") String key, @Field("shop_id") String shop_id, @Field("time") String time);

    //压货商品
    @GET("index.php?do=stat&of=poor_rank")
    Observable<ResponseBody> sendNetPoorGoods(@Query("key") String key, @QueryMap Map<String, String> queryMap, @Query("page") int page);

    //经营报表
    @FormUrlEncoded
    @POST("index.php?do=stat&of=shop_summary")
    Observable<ResponseBody> sendNetStoreDailyInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("time") String time, @Field("type") String type);

    //对比报表
    @FormUrlEncoded
    @POST("index.php?do=stat&of=compare")
    Observable<ResponseBody> sendNetStoreListInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("time") String time);

    //抽点报表
    @FormUrlEncoded
    @POST("index.php?do=stat&of=gain")
    Observable<ResponseBody> sendNetProfitInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("time") String time);

    //累计消费(包括各种类型的消费)
    @FormUrlEncoded
    @POST("index.php?do=stat&of=earning_day")
    Observable<ResponseBody> sendNetDay(@Field("key") String key, @Field("shop_id") String shop_id, @Field("time") String time);

    //充值金额
    @FormUrlEncoded
    @POST("index.php?do=stat&of=earning_month")
    Observable<ResponseBody> sendNetMonth(@Field("key") String key, @Field("shop_id") String shop_id);

    //欠账盘点
    @FormUrlEncoded
    @POST("index.php?do=stat&of=debt")
    Observable<ResponseBody> sendNetGetBillsDue(@Field("key") String key, @Field("shop_id") String shop_id, @Field("time") String time);

    //长期欠账盘点
    @GET("index.php?do=shop_sorser&of=debt")
    Observable<ResponseBody> sendNetBillDueRecord(@Query("key") String key, @Query("shop_id") String shop_id, @Query("sorser_id") String sorser_id, @Query("curpage") int page, @Query("page") int page1);

    //顾客首页(会员列表)
    @GET("index.php?do=shop_vip&of=shop_vip_list")
    Observable<ResponseBody> sendNetStoreMember(@Query("key") String key, @Query("shop_id") String shop_id, @Query("is_card") String is_card, @Query("keyword") String keyword, @Query("curpage") int page, @Query("page") int page1);

    //储值记录
    @GET("index.php?do=shop_sorser&of=card_log")
    Observable<ResponseBody> sendNetStoreValueRecord(@Query("key") String key, @Query("shop_id") String shop_id, @Query("sorser_id") String sorser_id, @Query("curpage") int page_index, @Query("page") int page);

    //顾客消费记录
    @GET("index.php?do=shop_sorser&of=cumulative")
    Observable<ResponseBody> sendNetExpenseRecord(@Query("key") String key, @Query("shop_id") String shop_id, @Query("sorser_id") String sorser_id, @Query("curpage") int page_index, @Query("page") int page);

    //积分记录
    @GET("index.php?do=shop_sorser&of=sorser_integral_log")
    Observable<ResponseBody> sendNetIntegralRecord(@Query("key") String key, @Query("shop_id") String shop_id, @Query("sorser_id") String sorser_id, @Query("curpage") int page_index, @Query("page") int page);

    //会员编辑
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_edit")
    Observable<ResponseBody> sendNetEditMemInfo(@Field("key") String key, @FieldMap Map<String, String> map);

    //会员详细资料
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_info")
    Observable<ResponseBody> sendNetMemDetail(@Field("key") String key, @Field("shop_id") String shop_id, @Field("sorser_id") String sorser_id);

    //删除会员
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_del")
    Observable<ResponseBody> sendNetDelMem(@Field("key") String key, @Field("shop_id") String shop_id, @Field("sorser_id") String sorser_id);

    /**
     * Posts the cart payload as one form field named cart to shop_cart cart_add, the same route
     * and fields as sendNetAddCartInfo, so both methods build an identical request. Any structure
     * inside cart must already be encoded into the string by the caller.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_cart&of=cart_add")
    Observable<ResponseBody> sendNetNextPurse(@Field("key") String key, @Field("shop_id") String shop_id, @Field("cart") String cart);

    //支付并提交  --- 充值
    @FormUrlEncoded
    @POST("index.php?do=shop_payment&of=balance_pay")
    Observable<ResponseBody> sendNetBalancePay(@FieldMap Map<String, String> map);

    /**
     * The url argument replaces the endpoint path: a relative value resolves against the base URL,
     * and an absolute one also replaces the host. Retrofit appends query values in declaration
     * order, after any query the url already holds: key first, then each queryMap entry, then
     * page. A null url fails the call.
     */
    @GET
    Observable<ResponseBody> sendNetMoreInfoInfo(@Url String url, @Query("key") String key, @QueryMap Map<String, String> queryMap, @Query("page") int page);

    /**
     * Takes no arguments, so no session key is sent; the request carries only the fixed
     * do=goods_class query.
     */
    @GET("index.php?do=goods_class")
    Observable<ResponseBody> sendNetGoodTypeInfo();

    @POST("index.php?do=shop_stock&of=excel")
    @Streaming
    @Headers("Accept-Encoding:identity")
    Observable<ResponseBody> sendNetDownloadTable(@Query("key") String key, @Query("shop_id") String shop_id);

    //获取门店列表
    @FormUrlEncoded
    @POST("index.php?do=excel&of=shop_list")
    Observable<ResponseBody> sendNetStore(@Field("key") String key, @Field("shop_id") String shop_id);

    //切换门店
    @FormUrlEncoded
    @POST("index.php?do=shop&of=switch")
    Observable<ResponseBody> sendNetSwitchStore(@Field("key") String key, @Field("shop_id") String shop_id, @Field("shopid") String shopid);

    //获取未同步订单
    @FormUrlEncoded
    @POST("index.php?do=shop_mdb&of=mdbType")
    Observable<ResponseBody> sendNetNotSyncOrder(@FieldMap Map<String, String> map);

    //获取同步信息
    @FormUrlEncoded
    @POST("index.php?do=shop_mdb&of=isAuto")
    Observable<ResponseBody> sendNetAutoSyncState(@Field("key") String key);

    //获取商品类目
    @FormUrlEncoded
    @POST("index.php?do=shop_goods&of=goods_class")
    Observable<ResponseBody> sendNetGoodType(@Field("key") String key);

    //获取门店列表信息（品牌颜色）
    @FormUrlEncoded
    @POST("index.php?do=shop_add&of=shop_class_list")
    Observable<ResponseBody> sendNetStoreType(@Field("key") String key);

    //获取门店支持的品牌
    @FormUrlEncoded
    @POST("index.php?do=brand&of=brand_list")
    Observable<ResponseBody> sendNetBrandInfo(@Field("key") String key, @Field("shop_id") String shop_id);

    //门店品牌获取
    @FormUrlEncoded
    @POST("index.php?do=shop_add&of=brand_list")
    Observable<ResponseBody> sendNetStoreBrand(@Field("key") String key);

    //创建门店的核心接口
    @FormUrlEncoded
    @POST("index.php?do=shop_add&of=add_shop")
    Observable<ResponseBody> sendNetCreateStore(@FieldMap Map<String, String> map);

    /**
     * Posts to company company_info with key and shop_id, the same route and fields as
     * sendNetFirmInfo, so the two methods send an identical request.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=company_info")
    Observable<ResponseBody> sendNetGetIntegralInfo(@Field("key") String key, @Field("shop_id") String shop_id);

    //更换储值方式
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=getWay")
    Observable<ResponseBody> sendNetStoreWay(@Field("key") String key, @Field("shop_id") String shop_id);

    /**
     * Sends key ahead of the map entries. The parameter is typed HashMap, so callers must pass
     * that class. If the map also holds a key entry, a second key field is appended to the form
     * rather than replacing the first.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_stock&of=add_cost")
    Observable<ResponseBody> sendNetSubmitInfo(@Field("key") String key, @FieldMap HashMap<String, String> map);

    /**
     * Uses the same shoper shop_info route as sendNetGetStockNum, sendNetStaffComposeInfo,
     * sendNetAutoStockState and sendNetStoreInfo, and differs from them only by the extra type
     * field. With a null type that field is dropped and the request matches theirs.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shop_info")
    Observable<ResponseBody> sendNetGetBankInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("type") String type);

    /**
     * Sends the fixed key and shop_id fields first, then each map entry in the map's iteration
     * order. A map entry with one of those names is appended as a second field, not substituted.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_finance&of=binding_bank")
    Observable<ResponseBody> sendNetBundlingBank(@Field("key") String key, @Field("shop_id") String shop_id, @FieldMap Map<String, String> map);

    //获取门店初始化信息
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shop_info")
    Observable<ResponseBody> sendNetGetStockNum(@Field("key") String key, @Field("shop_id") String shop_id);

    //储值单编辑保存
    @FormUrlEncoded
    @POST("index.php?do=shop_sorser&of=edit_sorser_card")
    Observable<ResponseBody> sendNetReduce(@Field("key") String key, @Field("shop_id") String shop_id, @Field("sorser_id") String sorser_id, @Field("money") String money, @Field("remark") String remark, @Field("add_time") String add_time);

    //获取开通储值信息
    @FormUrlEncoded
    @POST("index.php?do=shop&of=shop_info")
    Observable<ResponseBody> sendNetGetPayInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("type") String type);

    /**
     * Posts only the session key; the phone data comes back in the raw body for the caller to
     * parse.
     */
    @FormUrlEncoded
    @POST("index.php?do=member&of=getPhone")
    Observable<ResponseBody> sendNetLogoutPhone(@Field("key") String key);

    /**
     * tag_id selects the tag for the shop_vip_info_tag route; a null tag_id is omitted from the
     * form, leaving only key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_info_tag")
    Observable<ResponseBody> sendNetTagInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("tag_id") String tag_id);

    /**
     * Reads the shop_cart cart_list route; sendNetRecCart reads shopping cart_list, a separate
     * controller, with the same two fields.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_cart&of=cart_list")
    Observable<ResponseBody> sendNetShopCartInfo(@Field("key") String key, @Field("shop_id") String shop_id);

    /**
     * Posts to shopping buy_step1, not the shop_buy buy_step1 route used by
     * sendNetCustomOrderInfo, and sends type as a plain string field.
     */
    @FormUrlEncoded
    @POST("index.php?do=shopping&of=buy_step1")
    Observable<ResponseBody> sendNetRecOrderInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("type") String type);

    /**
     * Only map fields are sent, so the caller must put key, shop_id and any order identifiers into
     * the map itself.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_buy&of=pay_info")
    Observable<ResponseBody> sendNetGetOrderInfo(@FieldMap Map<String, String> map);

    /**
     * Sends five string fields to shop_buy_step1. Since all are strings, the compiler cannot catch
     * swapped arguments, and any argument left null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_buy&of=shop_buy_step1")
    Observable<ResponseBody> sendNetOrderWaitPayInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("cart_id") String cart_id, @Field("address_id") String address_id, @Field("ifcart") String ifcart);

    /**
     * Posts to shop_buy_step2 with the whole form, key included, taken from the map.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_buy&of=shop_buy_step2")
    Observable<ResponseBody> sendNetGetOrderPayResult(@FieldMap Map<String, String> map);

    /**
     * Amounts go out as strings exactly as the caller formats them: an order_amount of 12.50 is
     * sent as the characters 12.50, with no rounding or parsing here.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_buy&of=card_pay")
    Observable<ResponseBody> sendNetRec(@Field("key") String key, @Field("shop_id") String shop_id, @Field("sorser_id") String sorser_id, @Field("order_give") String order_give, @Field("order_amount") String order_amount, @Field("remark") String remark);

    /**
     * The shop_payment pay route is driven entirely by the map; sendNetBalancePay posts a map in
     * the same way to balance_pay.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_payment&of=pay")
    Observable<ResponseBody> sendNetOrderPayInfo(@FieldMap Map<String, String> map);

    //获取用户积分
    @FormUrlEncoded
    @POST("index.php?do=shop_sorser&of=sorser_info")
    Observable<ResponseBody> sendNetIntegralInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("sorser_id") String sorser_id);

    /**
     * Map entries are written first, then client, login_ip and version. If the map already holds
     * one of those names, Retrofit appends a second copy rather than overriding it. Like pwdLogin
     * and verifyLogin, this call sends no session key.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_login&of=register_step1")
    Observable<ResponseBody> verifyRegister(@FieldMap Map<String, String> map, @Field("client") String client, @Field("login_ip") String loginIp, @Field("version") String version);

    //账号密码登录
    @FormUrlEncoded
    @POST("index.php?do=shoper_login&of=login")
    Observable<ResponseBody> pwdLogin(@Field("user_name") String userName, @Field("password") String pwd, @Field("client") String client, @Field("login_ip") String loginIp, @Field("version") String version);

    /**
     * Uses the same shop_sorser card_log_info route as sendNetStoredValueDetail, but with the
     * fixed fields key, shop_id and lg_order_id instead of a map built by the caller.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_sorser&of=card_log_info")
    Observable<ResponseBody> sendNetOrderInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("lg_order_id") String lg_order_id);

    //兑换详情
    @FormUrlEncoded
    @POST("index.php?do=shop_sorser&of=integral_exchange_info")
    Observable<ResponseBody> sendNetIntegralDetail(@Field("key") String key, @Field("shop_id") String shop_id, @Field("lg_id") String lg_id);

    //充值记录
    @GET("index.php?do=shop_predeposit&of=recharge_list")
    Observable<ResponseBody> sendNetRechargeDetailInfo(@Query("key") String key, @Query("shop_id") String shop_id, @Query("time") String time, @Query("curpage") int curpage, @Query("page") int page);

    //充值退款记录
    @GET("index.php?do=shop_finance&of=pdcash_list")
    Observable<ResponseBody> sendNetDepositRec(@Query("key") String key, @Query("shop_id") String shop_id, @QueryMap Map<String, String> queryMap);

    //修改密码
    @FormUrlEncoded
    @POST("index.php?do=shoper_login&of=find_password")
    Observable<ResponseBody> changePwd(@Field("phone") String phone, @Field("captcha") String captcha, @Field("password") String pwd, @Field("client") String client);

    //获取验证码
    @FormUrlEncoded
    @POST("index.php?do=shoper_login&of=get_captcha")
    Observable<ResponseBody> loginGetVerify(@Field("phone") String phone, @Field("type") String type);

    //充值记录
    @FormUrlEncoded
    @POST("index.php?do=shop_predeposit&of=recharge_info")
    Observable<ResponseBody> sendNetExpensesRecordDetail(@Field("key") String key, @Field("shop_id") String shop_id, @Field("pdr_id") String pdr_id);

    //充值退款记录
    @FormUrlEncoded
    @POST("index.php?do=shop_finance&of=pdcash_info")
    Observable<ResponseBody> sendNetDepositRecordDetail(@Field("key") String key, @Field("shop_id") String shop_id, @Field("pdc_id") String pdc_id);

    //商品库(默认在架)
    @GET("index.php?do=shop_stock&of=goods_list")
    Observable<ResponseBody> sendNetGoods(@Query("key") String key, @Query("shop_id") String shop_id, @QueryMap Map<String, String> queryMap, @Query("page") int page);

    //商品赠品
    @GET("index.php?do=shop_goods&of=goods_list")
    Observable<ResponseBody> sendNetGiftInfo(@Query("key") String key, @Query("shop_id") String shop_id, @QueryMap Map<String, String> queryMap, @Query("page") int page);

    //商品兑换(默认在架)
    @GET("index.php?do=shop_stock&of=shop_goods_list")
    Observable<ResponseBody> sendNetConvertGood(@Query("key") String key, @Query("shop_id") String shop_id, @Query("curpage") int curpage, @Query("goods_id") String goods_id, @Query("keyword") String keyword, @Query("page") int page, @Query("goods_state") String goods_state);

    /**
     * Generic GET: the whole path comes from url and every query value from map, so no key is
     * added unless the caller puts one in the map. A null url fails the call.
     */
    @GET
    Observable<ResponseBody> sendNetGetUrl(@Url String url, @QueryMap Map<String, String> map);

    /**
     * stock_goods carries the counted goods as one string field and is_excel is a string flag;
     * both are sent verbatim, and a null one is dropped.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_stock&of=check")
    Observable<ResponseBody> sendNetStockCheckResult(@Field("key") String key, @Field("shop_id") String shop_id, @Field("stock_goods") String stock_goods, @Field("is_excel") String is_excel, @Field("remark") String remark);

    //库存盘点页面初始化
    @GET("index.php?do=shop_goods&of=goods_list")
    Observable<ResponseBody> sendNetStockCheck(@Query("key") String key, @Query("shop_id") String shop_id, @QueryMap Map<String, String> queryMap, @Query("page") int page);

    /**
     * A paged listing; curpage and page are primitive ints, so both are always sent, even when
     * they are 0.
     */
    @GET("index.php?do=shop_stock&of=check_list")
    Observable<ResponseBody> sendNetStockCheckRec(@Query("key") String key, @Query("shop_id") String shop_id, @Query("curpage") int curpage, @Query("page") int page);

    /**
     * Map entries go between shop_id and page in the query string. For example, key a, shop_id 1,
     * a map entry state=2 and page 10 give
     * index.php?do=shop_stock&of=stock_list&key=a&shop_id=1&state=2&page=10.
     */
    @GET("index.php?do=shop_stock&of=stock_list")
    Observable<ResponseBody> sendNetPartStock(@Query("key") String key, @Query("shop_id") String shop_id, @QueryMap Map<String, String> queryMap, @Query("page") int page);

    //盘点记录
    @GET("index.php?do=shop_stock&of=check_log")
    Observable<ResponseBody> sendNetStockRecDetail(@Query("key") String key, @Query("shop_id") String shop_id, @Query("check_sn") String check_sn, @Query("curpage") int curpage, @Query("page") int page);

    /**
     * Has the same shape as sendNetPartStock but targets stock_log: the map supplies the filters
     * and page is always appended last.
     */
    @GET("index.php?do=shop_stock&of=stock_log")
    Observable<ResponseBody> sendNetStockDetail(@Query("key") String key, @Query("shop_id") String shop_id, @QueryMap Map<String, String> map, @Query("page") int page);


    /**
     * Shares shop_stock shop_goods_list with sendNetConvertGood, sendNetRecSearchGoods and
     * sendNetStockQueryGoods; this variant takes its filters from the map instead of named
     * parameters.
     */
    @GET("index.php?do=shop_stock&of=shop_goods_list")
    Observable<ResponseBody> sendNetChoiceGood(@Query("key") String key, @Query("shop_id") String shop_id, @QueryMap Map<String, String> queryMap, @Query("page") int page);

    /**
     * Each MultipartBody.Part in the list is added as it is, so part names and content types are
     * set by whoever builds the parts. An empty list makes OkHttp throw, because a multipart body
     * needs at least one part. No key part is declared, so any key must travel as one of the
     * parts.
     */
    @POST("index.php?do=shop_image&of=pay_code")
    @Multipart
    Observable<ResponseBody> sendNetUploadPayWayPic(@Part List<MultipartBody.Part> list);

    //自定义下单
    @FormUrlEncoded
    @POST("index.php?do=shop_buy&of=buy_step1")
    Observable<ResponseBody> sendNetCustomOrderInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("remark") String remark, @Field("order_amount") String order_amount);

    @POST("index.php?do=shop_stock&of=stock_num")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetStockSn(@Field("key") String key, @Field("shop_id") String shop_id, @Field("type") String type);

    /**
     * Reads one stock order by stock_sn; a null stock_sn is dropped, leaving only key and shop_id
     * in the form.
     */
    @POST("index.php?do=shop_stock&of=stock_info")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetStockOrderDetail(@Field("key") String key, @Field("shop_id") String shop_id, @Field("stock_sn") String stock_sn);

    /**
     * Posts to shopping cart_add, the route sendNetBillAddCart also uses, but with a gift field in
     * place of common and bundling.
     */
    @POST("index.php?do=shopping&of=cart_add")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetSaveGift(@Field("key") String key, @Field("shop_id") String shop_id, @Field("gift") String gift);

    //临时下单
    @POST("index.php?do=shop_cart&of=cart_add")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetAddCartInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("cart") String cart);

    /**
     * shop_id and shopid are two distinct form fields. Swapping the second and third arguments
     * sends each value under the other's name, and the compiler cannot catch this because both are
     * strings.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shop_default")
    Observable<ResponseBody> sendNetSwitchDefaultStore(@Field("key") String key, @Field("shop_id") String shop_id, @Field("shopid") String shopid, @Field("member_id") String member_id);

    //新建盘点
    @FormUrlEncoded
    @POST("index.php?do=shop_stock&of=stock_add")
    Observable<ResponseBody> sendNetExportStock(@Field("key") String key, @Field("shop_id") String shop_id, @Field("stock_type") String stock_type, @Field("stock_sn") String stock_sn, @Field("time") String time, @Field("stock_remark") String stock_remark, @Field("stock_goods") String stock_goods, @Field("stock_managers") String stock_managers);

    //申请停业
    @FormUrlEncoded
    @POST("index.php?do=shop&of=del")
    Observable<ResponseBody> sendNetDismissStore(@Field("key") String key, @Field("shop_id") String shop_id, @Field("captcha") String captcha, @Field("phone") String phone);

    //开单购物车增删
    @FormUrlEncoded
    @POST("index.php?do=shopping&of=cart_add")
    Observable<ResponseBody> sendNetBillAddCart(@Field("key") String key, @Field("shop_id") String shop_id, @Field("common") String common, @Field("bundling") String bundling);

    /**
     * type and cart_id are both strings, so argument order is the only thing that keeps one from
     * being sent as the other.
     */
    @FormUrlEncoded
    @POST("index.php?do=shopping&of=cart_edit")
    Observable<ResponseBody> sendNetChangeNum(@Field("key") String key, @Field("shop_id") String shop_id, @Field("type") String type, @Field("cart_id") String cart_id);

    //会员储值详情
    @FormUrlEncoded
    @POST("index.php?do=shop_sorser&of=card_log_info")
    Observable<ResponseBody> sendNetStoredValueDetail(@FieldMap Map<String, String> map);

    //删除开单商品
    @FormUrlEncoded
    @POST("index.php?do=shop_cart&of=cart_del")
    Observable<ResponseBody> sendNetDelCartGoods(@Field("key") String key, @Field("shop_id") String shop_id, @Field("cart_id") String cart_id);

    /**
     * Form post to a caller-supplied url with fields taken only from the map; a null url fails the
     * call.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> sendNetSyncOrder(@Url String url, @FieldMap Map<String, String> map);

    //支付成功后获取detail
    @FormUrlEncoded
    @POST("index.php?do=shop_order&of=check_pay")
    Observable<ResponseBody> sendNetLooperPayResult(@Field("key") String key, @Field("shop_id") String shop_id, @Field("order_id") String order_id);

    /**
     * Uses the same route and fields as sendNetGetVerify below, so either method produces an
     * identical request.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_purview&of=get_captcha")
    Observable<ResponseBody> sendNetGetVerifyInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("phone") String phone);

    /**
     * Twin of sendNetGetVerifyInfo, posting key, shop_id and phone to shoper_purview get_captcha.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_purview&of=get_captcha")
    Observable<ResponseBody> sendNetGetVerify(@Field("key") String key, @Field("shop_id") String shop_id, @Field("phone") String phone);

    //验证验证码
    @FormUrlEncoded
    @POST("index.php?do=shoper_purview&of=check_captcha")
    Observable<ResponseBody> sendNetCheckVerifyInfo(@Field("key") String key, @Field("shop_id") String shop_id, @Field("phone") String phone, @Field("captcha") String captcha);

    //开单积分兑换
    @FormUrlEncoded
    @POST("index.php?do=shop_sorser&of=integral_exchange")
    Observable<ResponseBody> sendNetConvert(@Field("key") String key, @Field("shop_id") String shop_id, @Field("sorser_id") String sorser_id, @Field("goods_id") String goods_id, @Field("integral") String integral, @Field("remark") String remark);

    //变更企业账号
    @FormUrlEncoded
    @POST("index.php?do=companier&of=change_creater")
    Observable<ResponseBody> sendNetChangePerson(@Field("key") String key, @Field("old_phone") String old_phone, @Field("new_phone") String new_phone, @Field("captcha") String captcha);

    /**
     * Form post to a caller-supplied url, shaped exactly like sendNetSyncOrder and sendNetPostUrl;
     * only the url and map contents differ between calls.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> sendNetAddressMan(@Url String url, @FieldMap Map<String, String> map);

    //积分变更
    @FormUrlEncoded
    @POST("index.php?do=shop_sorser&of=edit_sorser_integral")
    Observable<ResponseBody> sendNetChangeIntegral(@Field("key") String key, @Field("shop_id") String shopId, @Field("sorser_id") String sorserId, @Field("type") String type, @Field("send") String send, @Field("integral") String integral, @Field("remark") String remark);

    /**
     * Logs in with a phone and captcha instead of a password. It shares the client, login_ip and
     * version fields with pwdLogin and verifyRegister and sends no session key.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_login&of=fastlogin")
    Observable<ResponseBody> verifyLogin(@Field("phone") String phone, @Field("captcha") String captcha, @Field("client") String client, @Field("login_ip") String loginIp, @Field("version") String version);

    //二次开单退款
    @FormUrlEncoded
    @POST("index.php?do=shop_order&of=part")
    Observable<ResponseBody> sendNetPartPer(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String orderId);

    //门店初始化
    @FormUrlEncoded
    @POST("index.php?do=shop_stock&of=systemSet")
    Observable<ResponseBody> sendNetSaveSystemPrice(@Field("key") String key, @Field("cost_set") String cost_set);

    /**
     * state is sent as a string, so the caller chooses how the flag is written;
     * sendNetAutoSyncState queries the neighbouring isAuto route.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_mdb&of=setAuto")
    Observable<ResponseBody> sendNetSaveAutoSyncState(@Field("key") String key, @Field("state") String state);

    //定价策略（系统）
    @FormUrlEncoded
    @POST("index.php?do=shop_stock&of=set_prime_cost")
    Observable<ResponseBody> sendNetAddCostPrice(@Field("key") String key, @Field("cost") String cost);

    /**
     * sg_id is the only field beyond key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=company_auditpay&of=audit_add")
    Observable<ResponseBody> sendNetVipInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("sg_id") String sg_id);

    /**
     * Same key and cost fields as sendNetAddCostPrice, but posted to edit_prime_cost instead of
     * set_prime_cost.
     */
    @POST("index.php?do=shop_stock&of=edit_prime_cost")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetChangeCostPrice(@Field("key") String key, @Field("cost") String cost);

    /**
     * Posts store_order order_info; sendNetOrderReturn sends the same three fields to refund_info.
     */
    @FormUrlEncoded
    @POST("index.php?do=store_order&of=order_info")
    Observable<ResponseBody> sendNetOrderDetail(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String order_id);

    /**
     * start_time and end_time go out as strings formatted by the caller. No shop_id is sent,
     * unlike most store-level calls.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=add_merge")
    Observable<ResponseBody> sendNetSaveMergeMonthResult(@Field("key") String key, @Field("start_time") String start_time, @Field("end_time") String end_time);

    //企业合并账单
    @FormUrlEncoded
    @POST("index.php?do=company&of=mergeList")
    Observable<ResponseBody> sendNetMergeMonthResult(@Field("key") String key);

    //删除合并账单
    @FormUrlEncoded
    @POST("index.php?do=company&of=del_merge")
    Observable<ResponseBody> sendNetDeleteMergeMonthResult(@Field("key") String key, @Field("merge_id") String merge_id);

    /**
     * Sends the same three fields as sendNetOrderDetail, posted to refund_info.
     */
    @FormUrlEncoded
    @POST("index.php?do=store_order&of=refund_info")
    Observable<ResponseBody> sendNetOrderReturn(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String order_id);

    //取消订单
    @FormUrlEncoded
    @POST("index.php?do=shop_order&of=refund")
    Observable<ResponseBody> sendNetCancelOrder(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String order_id);

    /**
     * Raw-body post to a caller-supplied url. Retrofit parses the Content-type header as the
     * request's media type and lets it take precedence over the type the RequestBody carries, so
     * the bytes are always labelled JSON in UTF-8. Retrofit rejects a null body.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    Observable<ResponseBody> sendNetYJBUrl(@Url String url, @Body RequestBody tets);

    //订货商品库
    @GET("index.php?do=index_order&of=index")
    Observable<ResponseBody> sendNetGetPurchaseHomeInfo(@Query("key") String key, @Query("shop_id") String shopId, @Query("curpage") int curpage, @Query("page") int page);

    /**
     * gc_id selects the class to fetch; a null gc_id is dropped from the form.
     */
    @POST("index.php?do=goods_class&of=get_choose")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetPurchaseClass(@Field("key") String key, @Field("shop_id") String shopId, @Field("gc_id") String gc_id);

    //获取订货单详情
    @POST("index.php?do=goods_info&of=goods_detail")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetPurchaseGoodDetail(@Field("key") String key, @Field("shop_id") String shopId, @Field("goods_id") String goods_id);

    //取消订货单
    @POST("index.php?do=store_order&of=order_cancel")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetPurchaseCancelOrder(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String order_id);

    //销账
    @FormUrlEncoded
    @POST("index.php?do=shopping&of=order_debt")
    Observable<ResponseBody> sendNetConfirmBillDue(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String order_id);

    //点击立即购买之后的响应接口
    @FormUrlEncoded
    @POST("index.php?do=index_order_goods&of=click_buy")
    Observable<ResponseBody> sendNetPopupGoodInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("goods_commonid") String goods_commonid);

    /**
     * vp_sn and payment_code are strings sent verbatim; sendNetGetRechargePayInfo follows the same
     * shape with pdr_sn in place of vp_sn.
     */
    @FormUrlEncoded
    @POST("index.php?do=company_auditpay&of=auditpay")
    Observable<ResponseBody> sendNetVipPayInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("vp_sn") String vp_sn, @Field("payment_code") String payment_code);

    /**
     * Reads an order through shop_order shop_order_detail, using the usual key, shop_id and
     * order_id fields.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_order&of=shop_order_detail")
    Observable<ResponseBody> sendNetRecOrder(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String order_id);

    //活动列表
    @GET("index.php?do=marketing&of=bundling_list")
    Observable<ResponseBody> sendNetDisPack(@Query("key") String key, @Query("shop_id") String shopId, @Query("curpage") int curpage, @Query("page") int page);

    //编辑活动
    @FormUrlEncoded
    @POST("index.php?do=marketing&of=edit_bundling")
    Observable<ResponseBody> sendNetEditSaveMarket(@Field("key") String key, @Field("shop_id") String shopId, @FieldMap Map<String, String> map);

    /**
     * month_time is a string formatted by the caller; sendNetStaffPerformInfo sends the same field
     * name to shoper_deeds.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shoper_account")
    Observable<ResponseBody> sendNetGetIndividualPerformInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("month_time") String month_time);

    //获取自定义活动的内容
    @FormUrlEncoded
    @POST("index.php?do=marketing&of=bundling_info")
    Observable<ResponseBody> sendNetMarketInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("bl_id") String bl_id);

    //改变首页订单的状态
    @FormUrlEncoded
    @POST("index.php?do=shop_order&of=change_state")
    Observable<ResponseBody> sendNetChangeState(@Field("key") String key, @Field("shop_id") String shopId, @FieldMap Map<String, String> map);

    //支付详情接口
    @FormUrlEncoded
    @POST("index.php?do=shop_order&of=order_pay_step")
    Observable<ResponseBody> sendNetPayCode(@Field("key") String key, @Field("shop_id") String shopId, @FieldMap Map<String, String> map);

    /**
     * Sends only key and shop_id to shop_msg_info.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop&of=shop_msg_info")
    Observable<ResponseBody> sendNetPetCardInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Generic form post to index.php. do and of come from the arguments and go in the query
     * string, while the map fills the body. For example, do shop_vip and of shop_vip_list give
     * index.php?do=shop_vip&of=shop_vip_list. A null do or of is left out of the query rather than
     * rejected.
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<ResponseBody> sendNetPostPath(@Query("do") String doInfo, @Query("of") String of, @FieldMap Map<String, String> map);

    /**
     * Posts a message with u_id, u_name and t_msg; there is no shop_id field.
     */
    @FormUrlEncoded
    @POST("index.php?do=chat&of=send_msg")
    Observable<ResponseBody> sendNetSendLetter(@Field("key") String key, @Field("u_id") String u_id, @Field("u_name") String u_name, @Field("t_msg") String t_msg);

    /**
     * Fetches goods detail by goods_id from shop_goods info.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_goods&of=info")
    Observable<ResponseBody> sendNetRecGoodDetail(@Field("key") String key, @Field("shop_id") String shopId, @Field("goods_id") String goods_id);

    /**
     * Uses the same marketing bundling_info route and fields as sendNetMarketInfo, so the requests
     * are identical.
     */
    @FormUrlEncoded
    @POST("index.php?do=marketing&of=bundling_info")
    Observable<ResponseBody> sendNetRecMealDetail(@Field("key") String key, @Field("shop_id") String shopId, @Field("bl_id") String bl_id);

    /**
     * pdr_amount is sent exactly as the caller formats it, with no numeric handling here.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_predeposit&of=recharge_add")
    Observable<ResponseBody> sendNetGetRechargeInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("pdr_amount") String pdr_amount);

    /**
     * Sends only key and shop_id to shop help.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop&of=help")
    Observable<ResponseBody> sendNetInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Addresses a person by own_id without a shop_id, as sendNetDelFirmInfo also does.
     */
    @FormUrlEncoded
    @POST("index.php?do=companier&of=companier_info")
    Observable<ResponseBody> sendNetFirmPerInfo(@Field("key") String key, @Field("own_id") String own_id);

    /**
     * Every field, key included, comes from the HashMap.
     */
    @FormUrlEncoded
    @POST("index.php?do=companier&of=edit_companier")
    Observable<ResponseBody> sendNetEditPerState(@FieldMap HashMap<String, String> map);

    /**
     * Posts only the session key.
     */
    @FormUrlEncoded
    @POST("index.php?do=companier&of=shop_list")
    Observable<ResponseBody> sendNetFirmStores(@Field("key") String key);

    /**
     * Add counterpart of sendNetEditPerState; both take the whole form from a HashMap.
     */
    @FormUrlEncoded
    @POST("index.php?do=companier&of=add_companier")
    Observable<ResponseBody> sendNetSavePer(@FieldMap HashMap<String, String> map);

    /**
     * own_id selects the entry; this call has the same field set as sendNetFirmPerInfo.
     */
    @FormUrlEncoded
    @POST("index.php?do=companier&of=del_companier")
    Observable<ResponseBody> sendNetDelFirmInfo(@Field("key") String key, @Field("own_id") String own_id);

    /**
     * pdr_sn and payment_code are both sent verbatim as strings.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_predeposit&of=recharge_pay")
    Observable<ResponseBody> sendNetGetRechargePayInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("pdr_sn") String pdr_sn, @Field("payment_code") String payment_code);

    /**
     * Streaming GET to a caller-supplied url, with key and then the map entries in the query. The
     * caller must consume and close the body, and the identity encoding keeps the bytes and their
     * length uncompressed.
     */
    @GET
    @Headers("Accept-Encoding:identity")
    @Streaming
    Observable<ResponseBody> sendNetExcelFile(@Url String url, @Query("key") String key, @QueryMap HashMap<String, String> map);

    /**
     * Posts to company edit_shop, not the shop edit_shop route written by sendNetSaveStoreInfo,
     * sendNetSaveAutoState and sendNetSaveStaffComposeInfo.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=edit_shop")
    Observable<ResponseBody> sendNetChangeStoreName(@Field("key") String key, @Field("shop_id") String shopId, @Field("shop_name") String shop_name);

    /**
     * Form post to a caller-supplied url, with the map typed as HashMap rather than Map.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> sendNetSetDefaultAddress(@Url String url, @FieldMap HashMap<String, String> map);

    //获取时间列表
    @FormUrlEncoded
    @POST("index.php?do=shop&of=time_list")
    Observable<ResponseBody> sendNetStaffTime(@Field("key") String key, @Field("shop_id") String shopId);

    //员工业绩清单
    @FormUrlEncoded
    @POST("index.php?do=shoper_deeds&of=deeds_list")
    Observable<ResponseBody> sendNetIndividualList(@Field("key") String key, @Field("shop_id") String shopId, @Field("sort") String sort, @Field("month_time") String time);

    //获取某个员工所有的业绩统计
    @FormUrlEncoded
    @POST("index.php?do=shoper_deeds&of=shoper_deeds_list")
    Observable<ResponseBody> sendNetStaffPerformInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("month_time") String month_time);

    //获取添加的员工列表
    @GET("index.php?do=shoper&of=shoper_list")
    Observable<ResponseBody> sendNetStaffsInfo(@Query("key") String key, @Query("shop_id") String shopId, @Query("curpage") int curpage, @Query("page") int page);

    /**
     * Reads company_grade_info with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=company_grade_info")
    Observable<ResponseBody> sendNetVipAuthSucInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * The Java names differ from the wire names: shopper_id is sent as shoper_id and date as time.
     * The server sees only the annotation names.
     */
    @FormUrlEncoded
    @POST("index.php?do=stat&of=deeds_day")
    Observable<ResponseBody> sendNetStaffDay(@Field("key") String key, @Field("shop_id") String shopId, @Field("shoper_id") String shopper_id, @Field("time") String date);

    /**
     * Month counterpart of sendNetStaffDay; it has no time field.
     */
    @FormUrlEncoded
    @POST("index.php?do=stat&of=deeds_month")
    Observable<ResponseBody> sendNetStaffMonth(@Field("key") String key, @Field("shop_id") String shopId, @Field("shoper_id") String shopper_id);

    /**
     * Sends five string fields in the order key, shop_id, deeds, time, shoper_id; the compiler
     * cannot catch deeds and time mixed up.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_deeds&of=setting_deeds")
    Observable<ResponseBody> sendNetSaveStaffPerform(@Field("key") String key, @Field("shop_id") String shopId, @Field("deeds") String deeds, @Field("time") String time, @Field("shoper_id") String shoper_id);

    //获取门店员工的详细信息
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shoper_info")
    Observable<ResponseBody> sendNetStaffInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("shoper_id") String shopid);

    //员工提业激活
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=active")
    Observable<ResponseBody> sendNetStaffActive(@Field("key") String key, @Field("shop_id") String shopId, @Field("shoper_id") String shopid);

    /**
     * Reads together_set_info; sendNetSaveStaffBillInfo posts to the neighbouring together_set
     * route.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop&of=together_set_info")
    Observable<ResponseBody> sendNetStaffBillInfo(@Field("key") String key, @Field("shop_id") String shopId);

    //员工二次开单设置保存
    @FormUrlEncoded
    @POST("index.php?do=shop&of=together_set")
    Observable<ResponseBody> sendNetSaveStaffBillInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("together") String together, @Field("set1") String set1, @Field("set2") String set2);

    /**
     * deeds is one string field, so any structure inside it must be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shoper_deeds")
    Observable<ResponseBody> sendNetSaveTargetInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("deeds") String deeds);

    //新建员工
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shoper_add")
    Observable<ResponseBody> sendNetAddStaff(@Field("key") String key, @FieldMap Map<String, String> map);

    //保存员工信息
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=edit_shoper")
    Observable<ResponseBody> sendNetSaveStaff(@Field("key") String key, @FieldMap Map<String, String> map);

    //保存员工业绩信息保存
    @FormUrlEncoded
    @POST("index.php?do=shop&of=edit_shop")
    Observable<ResponseBody> sendNetSaveStaffComposeInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("performance_set") String performance_set);

    /**
     * The whole form, key included, comes from the HashMap.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shoper_editinfo")
    Observable<ResponseBody> sendNetSaveGeneral(@FieldMap HashMap<String, String> map);

    /**
     * Reads shoper_purview s_super with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_purview&of=s_super")
    Observable<ResponseBody> sendNetPermInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * limits is sent as one string, and shoper_id names the staff entry it applies to.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_purview&of=edit_s_super")
    Observable<ResponseBody> sendNetDelPermInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("shoper_id") String shoper_id, @Field("limits") String limits);

    /**
     * Reads supera_info with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_purview&of=supera_info")
    Observable<ResponseBody> sendNetGetPhoneInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Fetches s_super_info for one shoper_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_purview&of=s_super_info")
    Observable<ResponseBody> sendNetChildPermDetail(@Field("key") String key, @Field("shop_id") String shopId, @Field("shoper_id") String shoper_id);

    //删除员工
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=del_shoper")
    Observable<ResponseBody> sendNetDelStaff(@Field("key") String key, @Field("shop_id") String shopId, @Field("shoper_id") String shoper_id);

    //保存门店的业绩设置
    @FormUrlEncoded
    @POST("index.php?do=shop&of=deeds")
    Observable<ResponseBody> sendNetSaveStorePerform(@Field("key") String key, @Field("shop_id") String shopId, @Field("deeds") String deeds, @Field("time") String time);

    /**
     * alarm is a string value formatted by the caller.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop&of=shop_alarm")
    Observable<ResponseBody> sendNetSaveStockNum(@Field("key") String key, @Field("shop_id") String shopId, @Field("alarm") String alarm);

    /**
     * Needs no session key; area_id is the only query value, and a null one is simply left out.
     */
    @GET("index.php?do=area&of=area_lists")
    Observable<ResponseBody> sendCity(@Query("area_id") String area_id);

    /**
     * Posts member out with key and captcha, both sent verbatim; no shop_id is included.
     */
    @FormUrlEncoded
    @POST("index.php?do=member&of=out")
    Observable<ResponseBody> sendNetLogoutAccount(@Field("key") String key, @Field("captcha") String captcha);

    //增加商品分类组
    @FormUrlEncoded
    @POST("index.php?do=company_goods&of=cg_group_add")
    Observable<ResponseBody> sendNetIncreaseGroup(@Field("key") String key, @Field("shop_id") String shopId, @Field("class_name") String class_name);

    /**
     * Reads add_step_one with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_goods_add&of=add_step_one")
    Observable<ResponseBody> sendNetGroupInfo(@Field("key") String key, @Field("shop_id") String shopId);

    //编辑时获取商品规格
    @FormUrlEncoded
    @POST("index.php?do=shop_goods_online&of=edit_goods")
    Observable<ResponseBody> sendNetGoodInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("cg_id") String cg_id);

    /**
     * recharge and expense are separate string fields, and only their position after shop_id keeps
     * them apart.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop&of=shop_msg_set")
    Observable<ResponseBody> sendNetSaveInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("recharge") String recharge, @Field("expense") String expense);

    //编辑时修改商品信息
    @FormUrlEncoded
    @POST("index.php?do=shop_goods_online&of=edit_save_goods")
    Observable<ResponseBody> sendNetEditFirmGood(@FieldMap Map<String, String> map);

    /**
     * Takes shoper_id and time as strings, then curpage and page as ints that are always sent.
     */
    @GET("index.php?do=stat&of=deeds_list")
    Observable<ResponseBody> sendNetStaffDetail(@Query("key") String key, @Query("shop_id") String shopId, @Query("shoper_id") String shoper_id, @Query("time") String time, @Query("curpage") int curpage, @Query("page") int page);

    //编辑组信息
    @FormUrlEncoded
    @POST("index.php?do=company_goods&of=cg_group_edit")
    Observable<ResponseBody> sendNetEditDelGroup(@FieldMap HashMap<String, String> map);

    /**
     * Reads company_goods cg_group with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=company_goods&of=cg_group")
    Observable<ResponseBody> sendNetGoodGroup(@Field("key") String key, @Field("shop_id") String shop_id);

    /**
     * sort is one string, so any ordering list inside it is encoded by the caller.
     */
    @FormUrlEncoded
    @POST("index.php?do=company_goods&of=cg_sort")
    Observable<ResponseBody> sendNetSortGroup(@Field("key") String key, @Field("shop_id") String shopId, @Field("sort") String sort);

    /**
     * Sends class_id and cg_id, both strings, so the compiler cannot catch swapped arguments.
     */
    @FormUrlEncoded
    @POST("index.php?do=company_goods&of=edit_cg")
    Observable<ResponseBody> sendNetMoveGroupGood(@Field("key") String key, @Field("shop_id") String shopId, @Field("class_id") String class_id, @Field("cg_id") String cg_id);

    /**
     * goods_state is a string flag set by the caller and sent with cg_id.
     */
    @POST("index.php?do=shop_goods&of=edit_cg_sx")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetUpDownGood(@Field("key") String key, @Field("shop_id") String shopId, @Field("cg_id") String cg_id, @Field("goods_state") String goods_state);

    /**
     * The entire form comes from the map.
     */
    @POST("index.php?do=company_goods&of=edit_cg_info")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetSaveFirmGoodInfo(@FieldMap Map<String, String> map);

    //向集团中导入商品库的商品
    @POST("index.php?do=company_goods&of=goods_in")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetInputStorage(@Field("key") String key, @Field("shop_id") String shopId, @Field("class_id") String class_id, @Field("goods_id") String goods_id);

    /**
     * Puts key first, then the map entries, then page in the query string; no shop_id is declared.
     */
    @GET("index.php?do=company_goods&of=list")
    Observable<ResponseBody> sendNetCompanyGoods(@Query("key") String key, @QueryMap Map<String, String> map, @Query("page") int page);

    /**
     * Uses the same company_goods cg_info route and fields as sendNetStockGoodInfo, so the
     * requests are identical.
     */
    @POST("index.php?do=company_goods&of=cg_info")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetFirmGoodInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("cg_id") String cg_id);

    /**
     * The entire form comes from the map.
     */
    @POST("index.php?do=company&of=edit_company")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetSaveFirmInfo(@FieldMap Map<String, String> map);

    /**
     * Uses the same company_info route and fields as sendNetGetIntegralInfo.
     */
    @POST("index.php?do=company&of=company_info")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetFirmInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Sends the fixed key and shop_id, then the map's entries appended after them.
     */
    @POST("index.php?do=shop_finance&of=pay_set")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetSavePayInfo(@Field("key") String key, @Field("shop_id") String shopId, @FieldMap Map<String, String> map);

    /**
     * The entire form comes from the map, so the caller must place key in it.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_goods_add&of=save_goods")
    Observable<ResponseBody> sendNetUploadGood(@FieldMap Map<String, String> map);

    /**
     * Reads get_check_time with key and shop_id.
     */
    @POST("index.php?do=shop_stock&of=get_check_time")
    @FormUrlEncoded
    Observable<ResponseBody> sendNetUploadTime(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Reads shop_finance info with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_finance&of=info")
    Observable<ResponseBody> sendNetFinanceInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Builds the same request as sendNetFirmGoodInfo.
     */
    @FormUrlEncoded
    @POST("index.php?do=company_goods&of=cg_info")
    Observable<ResponseBody> sendNetStockGoodInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("cg_id") String cg_id);

    /**
     * deliver_num is sent alongside order_id; sendNetExpress posts the same four names to
     * get_current_deliver.
     */
    @FormUrlEncoded
    @POST("index.php?do=store_order&of=order_receive")
    Observable<ResponseBody> sendNetConfirmTakeGood(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String orderId, @Field("deliver_num") String deliver_num);

    /**
     * Uses the same route and fields as loginGetVerify and sendNetVerifyCode; only the type value
     * can tell these requests apart on the wire.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_login&of=get_captcha")
    Observable<ResponseBody> sendNetGetLogoutVerify(@Field("phone") String phone, @Field("type") String type);

    /**
     * type is a string sent with order_id; sendNetFastOrderDetail hits the same butt_suda
     * controller without it.
     */
    @FormUrlEncoded
    @POST("index.php?do=butt_suda&of=oneStep")
    Observable<ResponseBody> sendNetFastOrderInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String orderId, @Field("type") String type);

    /**
     * Reads getSudaOrder for one order_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=butt_suda&of=getSudaOrder")
    Observable<ResponseBody> sendNetFastOrderDetail(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String orderId);

    //使用物流信息
    @FormUrlEncoded
    @POST("index.php?do=store_order&of=get_current_deliver")
    Observable<ResponseBody> sendNetExpress(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String order_id, @Field("deliver_num") String deliver_num);

    /**
     * Streaming GET to a caller-supplied url with key and order_id as query values. The caller
     * must consume and close the body; the identity encoding keeps it uncompressed.
     */
    @GET
    @Streaming
    @Headers("Accept-Encoding:identity")
    Observable<ResponseBody> sendNetReportRecFile(@Url String url, @Query("key") String key, @Query("order_id") String order_id);

    /**
     * Posts shop_vip_add1 with only key and shop_id; sendNetSaveMemInfo posts a full map to
     * shop_vip_add2.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_add1")
    Observable<ResponseBody> sendNetGetGradeInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Sends key first, then every map entry; a map that also holds key produces two key fields.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_add2")
    Observable<ResponseBody> sendNetSaveMemInfo(@Field("key") String key, @FieldMap Map<String, String> map);

    /**
     * Reads the grade list with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip_grade&of=shop_vip_grade_list")
    Observable<ResponseBody> sendNetGradeInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * goods_num is a string, so a count such as 3 must be turned into text by the caller before
     * the call.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_cart&of=cart_goods_edit")
    Observable<ResponseBody> sendNetAddOrSubGoods(@Field("key") String key, @Field("shop_id") String shopId, @Field("cart_id") String cart_id, @Field("goods_num") String goods_num);

    @GET
    Observable<ResponseBody> downLoadImage(@Url String url);

    /**
     * The whole form comes from the HashMap.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip_grade&of=shop_vip_grade_edit")
    Observable<ResponseBody> sendNetEditGradeInfo(@FieldMap HashMap<String, String> map);

    /**
     * Add counterpart of sendNetEditGradeInfo; it also takes its form only from a HashMap.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip_grade&of=shop_vip_grade_add")
    Observable<ResponseBody> sendNetSaveGradeInfo(@FieldMap HashMap<String, String> map);

    /**
     * Deletes by grade_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip_grade&of=shop_vip_grade_del")
    Observable<ResponseBody> sendNetDelGrade(@Field("key") String key, @Field("shop_id") String shopId, @Field("grade_id") String grade_id);

    /**
     * Deletes by cg_id through company_goods del_cg.
     */
    @FormUrlEncoded
    @POST("index.php?do=company_goods&of=del_cg")
    Observable<ResponseBody> sendNetDelGood(@Field("key") String key, @Field("shop_id") String shopId, @Field("cg_id") String cg_id);

    /**
     * Sends no shop_id; sm_id and type are the only fields beside key.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_msg&of=msg_info")
    Observable<ResponseBody> sendNetReadMsg(@Field("key") String key, @Field("sm_id") String smId, @Field("type") String type);

    /**
     * Reads msg_set_tpl with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_msg&of=msg_set_tpl")
    Observable<ResponseBody> sendNetMsgInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * setting is one string field, encoded by the caller.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_msg&of=setting")
    Observable<ResponseBody> sendNetSaveMsgInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("setting") String setting);

    /**
     * Paged message list; curpage and page are always sent.
     */
    @GET("index.php?do=shop_msg&of=msg_lists")
    Observable<ResponseBody> sendNetMsg(@Query("key") String key, @Query("shop_id") String shopId, @Query("curpage") int curpage, @Query("page") int page);

    /**
     * Reads shop notice_list by form post, a separate route from the GET shop_msg notice_list used
     * by sendNetNotice.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop&of=notice_list")
    Observable<ResponseBody> sendNetBrandType(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * brand_ids and brand_names are separate string fields, sent as given.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop&of=notice_brand_edit")
    Observable<ResponseBody> sendNetSaveBrand(@Field("key") String key, @Field("shop_id") String shopId, @Field("brand_ids") String brand_ids, @Field("brand_names") String brand_names);

    /**
     * sc_id and sc_name are sent as separate strings.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop&of=notice_gc_edit")
    Observable<ResponseBody> sendNetSaveType(@Field("key") String key, @Field("shop_id") String shopId, @Field("sc_id") String sc_id, @Field("sc_name") String sc_name);

    /**
     * Sends the fixed key and shop_id, then the tag fields from the map; sendNetSaveEditTag has
     * the same shape against shop_vip_edit_tag.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_add_tag")
    Observable<ResponseBody> sendNetSaveTag(@Field("key") String key, @Field("shop_id") String shopId, @FieldMap Map<String, String> map);

    /**
     * A null tag_id or keyword is dropped from the query, while curpage and page are always sent.
     */
    @GET("index.php?do=shop_vip&of=shop_vip_tag_choose")
    Observable<ResponseBody> sendNetLabelMem(@Query("key") String key, @Query("shop_id") String shopId, @Query("tag_id") String tag_id, @Query("keyword") String keyword, @Query("curpage") int curpage, @Query("page") int page);

    /**
     * Has the same shape as sendNetSaveTag, posted to shop_vip_edit_tag.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_edit_tag")
    Observable<ResponseBody> sendNetSaveEditTag(@Field("key") String key, @Field("shop_id") String shopId, @FieldMap Map<String, String> map);

    /**
     * Reads the tags of one sorser_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_tag_list")
    Observable<ResponseBody> sendNetMemLabelMan(@Field("key") String key, @Field("shop_id") String shopId, @Field("sorser_id") String sorser_id);

    /**
     * Sends only key and keyword, with no shop_id or paging.
     */
    @GET("index.php?do=shop_vip&of=search_vip_list")
    Observable<ResponseBody> sendNetMemberSearchResult(@Query("key") String key, @Query("keyword") String keyword);

    /**
     * Reads the shop_vip_tags list.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_tags")
    Observable<ResponseBody> sendNetLabel(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Sends key, shop_id, then the map entries, all as query parameters.
     */
    @GET("index.php?do=shop_finance&of=shouzhi")
    Observable<ResponseBody> sendNetFinanceRecInfo(@Query("key") String key, @Query("shop_id") String shopId, @QueryMap Map<String, String> map);

    /**
     * Reads shoper index with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=index")
    Observable<ResponseBody> sendNetIndexData(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * One of several methods on shoper shop_info with only key and shop_id; sendNetAutoStockState,
     * sendNetGetStockNum and sendNetStoreInfo send the identical request.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shop_info")
    Observable<ResponseBody> sendNetStaffComposeInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * curpage and page sit between type and order_state; a null time, type or order_state is
     * dropped from the query.
     */
    @GET("index.php?do=shop_order&of=shop_order_list")
    Observable<ResponseBody> sendNetRecRecord(@Query("key") String key, @Query("shop_id") String shopId, @Query("time") String time, @Query("type") String type, @Query("curpage") int curpage, @Query("page") int page, @Query("order_state") String order_state);

    /**
     * The last Java parameter is called order_state but goes out under the wire name goods_state.
     */
    @GET("index.php?do=shop_stock&of=shop_goods_list")
    Observable<ResponseBody> sendNetRecSearchGoods(@Query("key") String key, @Query("shop_id") String shopId, @Query("keyword") String keyword, @Query("curpage") int curpage, @Query("page") int page, @Query("goods_state") String order_state);

    /**
     * The second argument is the sending store's shop_id. The third, despite its Java name
     * shop_id, is sent as to_shop_id, and the fourth as to_shop_name. allot_goods is one string
     * encoded by the caller.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_stock&of=allot")
    Observable<ResponseBody> sendNetNewAllot(@Field("key") String key, @Field("shop_id") String shopId, @Field("to_shop_id") String shop_id, @Field("to_shop_name") String shop_name, @Field("to_c_id") String to_c_id, @Field("remark") String remark, @Field("allot_goods") String allot_goods);

    /**
     * Reads one transfer by allot_id; sendNetTakeGood and sendNetDelAllot use the same field set.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_stock&of=allot_info")
    Observable<ResponseBody> sendNetAllotDetailInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("allot_id") String allotId);

    /**
     * Sends key, shop_id, then the map filters, then page.
     */
    @GET("index.php?do=shop_stock&of=allot_list")
    Observable<ResponseBody> sendNetAllotInfo(@Query("key") String key, @Query("shop_id") String shopId, @QueryMap Map<String, String> queryMap, @Query("page") int page);

    /**
     * Sends seven string fields in a fixed order; a null one is dropped, so the server receives
     * fewer fields rather than an empty value.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop&of=edit_shop")
    Observable<ResponseBody> sendNetSaveStoreInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("shop_name") String shop_name,
                                                  @Field("company_phone") String company_phone, @Field("province_id") String province_id, @Field("area_info") String area_info, @Field("shop_label") String shop_label);

    /**
     * Posts allot_in for one allot_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_stock&of=allot_in")
    Observable<ResponseBody> sendNetTakeGood(@Field("key") String key, @Field("shop_id") String shopId, @Field("allot_id") String allotId);

    /**
     * Posts del_allot for one allot_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_stock&of=del_allot")
    Observable<ResponseBody> sendNetDelAllot(@Field("key") String key, @Field("shop_id") String shopId, @Field("allot_id") String allotId);

    /**
     * Streaming GET to a caller-supplied url; startTime and endTime go out as start and end,
     * followed by type. The caller must consume and close the body.
     */
    @GET
    @Streaming
    @Headers("Accept-Encoding:identity")
    Observable<ResponseBody> sendNetLoadStockExcel(@Url String url, @Query("key") String key, @Query("shop_id") String shopId, @Query("start") String startTime, @Query("end") String endTime, @Query("type") String type);

    /**
     * Unlike most paged calls here, page comes before keyword and curpage comes last, and both are
     * form fields rather than query values.
     */
    @FormUrlEncoded
    @POST("index.php?do=butt_suda&of=getTraderList")
    Observable<ResponseBody> sendNetFastPer(@Field("key") String key, @Field("shop_id") String shopId, @Field("page") int page, @Field("keyword") String keyword, @Field("curpage") int curPage);

    /**
     * Uses the same route and fields as sendNetChangeState, so the two build identical requests.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_order&of=change_state")
    Observable<ResponseBody> sendNetChangeRecOrder(@Field("key") String key, @Field("shop_id") String shopId, @FieldMap Map<String, String> map);

    /**
     * GET to a caller-supplied url, with key, curpage and page appended after any query the url
     * already carries.
     */
    @GET
    Observable<ResponseBody> sendNetCircleIndex(@Url String url, @Query("key") String key, @Query("curpage") int curPage, @Query("page") int page);

    /**
     * Posts shoper shoper_info with only key and shop_id; sendNetStaffInfo adds shoper_id on the
     * same route.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shoper_info")
    Observable<ResponseBody> getPhone(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Reads the shop_address list.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_address&of=address_list")
    Observable<ResponseBody> sendNetAddressArray(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Builds the same request as sendNetStaffComposeInfo.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shop_info")
    Observable<ResponseBody> sendNetAutoStockState(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Reads debt_info for one order_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shopping&of=debt_info")
    Observable<ResponseBody> sendNetBillDueOrderInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String order_id);

    /**
     * Form post to shop_goods shop_goods_list, not the GET shop_stock listing.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_goods&of=shop_goods_list")
    Observable<ResponseBody> sendNetBillInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Removes a followed store by store_id; sendNetFocusSupplier posts the same fields to
     * favorites_add_store.
     */
    @FormUrlEncoded
    @POST("index.php?do=favorites&of=favorites_store_del")
    Observable<ResponseBody> sendNetCancelFocusSupplier(@Field("key") String key, @Field("shop_id") String shopId, @Field("store_id") String store_id);

    /**
     * Takes no arguments, so no key is sent; the route name is sent exactly as spelled in the
     * path.
     */
    @GET("index.php?do=version&of=andriod_version")
    Observable<ResponseBody> sendNetCheckVersion();

    /**
     * Posts shopping cart_clear on the same shopping controller that sendNetRecCart reads
     * cart_list from.
     */
    @FormUrlEncoded
    @POST("index.php?do=shopping&of=cart_clear")
    Observable<ResponseBody> sendNetClearRecCart(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Uses the same route and fields as sendNetFavFocusGoods.
     */
    @FormUrlEncoded
    @POST("index.php?do=favorites&of=favorites_add_good")
    Observable<ResponseBody> sendNetCollectGood(@Field("key") String key, @Field("shop_id") String shopId, @Field("goods_id") String goods_id);

    /**
     * Sends ten string fields with no shop_id; sendNetCreateStore posts to the same add_shop route
     * from a map instead.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_add&of=add_shop")
    Observable<ResponseBody> sendNetCompanyCreateStore(@Field("key") String key, @Field("shop_name") String shop_name, @Field("sc_id") String sc_id, @Field("sc_name") String sc_name, @Field("brand_ids") String brand_ids,
                                                       @Field("brand_names") String brand_names, @Field("company_phone") String company_phone, @Field("shop_address") String shop_address, @Field("province_id") String province_id, @Field("client") String client);

    /**
     * GET on company manage, the route sendNetStockStore posts to.
     */
    @GET("index.php?do=company&of=manage")
    Observable<ResponseBody> sendNetCompanyInfo(@Query("key") String key, @Query("shop_id") String shopId);

    /**
     * Same parameter shape as sendNetStoreMember, but on company c_vip_list.
     */
    @GET("index.php?do=company&of=c_vip_list")
    Observable<ResponseBody> sendNetCompanyMember(@Query("key") String key, @Query("shop_id") String shopId, @Query("is_card") String is_card, @Query("keyword") String keyword, @Query("curpage") int curpage, @Query("page") int page);

    /**
     * Sends no shop_id, only key, c_name, area_info and province_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=add")
    Observable<ResponseBody> sendNetCreateCompany(@Field("key") String key, @Field("c_name") String c_name, @Field("area_info") String area_info, @Field("province_id") String province_id);

    /**
     * Deletes by address_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_address&of=address_del")
    Observable<ResponseBody> sendNetDelAddress(@Field("key") String key, @Field("shop_id") String shopId, @Field("address_id") String address_id);

    /**
     * Deletes by bl_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=marketing&of=bundling_del")
    Observable<ResponseBody> sendNetDelDisPack(@Field("key") String key, @Field("shop_id") String shopId, @Field("bl_id") String bl_id);

    /**
     * Deletes by tag_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_vip&of=shop_vip_del_tag")
    Observable<ResponseBody> sendNetDelTag(@Field("key") String key, @Field("shop_id") String shopId, @Field("tag_id") String tag_id);

    /**
     * Deletes by order_id through store_order order_del.
     */
    @FormUrlEncoded
    @POST("index.php?do=store_order&of=order_del")
    Observable<ResponseBody> sendNetDeleteOrder(@Field("key") String key, @Field("shop_id") String shopId, @Field("order_id") String order_id);

    /**
     * Needs a captcha besides key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=del_company")
    Observable<ResponseBody> sendNetDismissFirm(@Field("key") String key, @Field("shop_id") String shopId, @Field("captcha") String captcha);

    /**
     * Reads company_vip_info.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=company_vip_info")
    Observable<ResponseBody> sendNetEntityPic(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Builds the same request as sendNetCollectGood.
     */
    @FormUrlEncoded
    @POST("index.php?do=favorites&of=favorites_add_good")
    Observable<ResponseBody> sendNetFavFocusGoods(@Field("key") String key, @Field("shop_id") String shopId, @Field("goods_id") String goods_id);

    /**
     * Uses the same brand_list route as sendNetStoreBrand, with an extra gc_id field.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_add&of=brand_list")
    Observable<ResponseBody> sendNetFirmBrand(@Field("key") String key, @Field("gc_id") String gc_id);

    /**
     * Posts favorites_add_store for one store_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=favorites&of=favorites_add_store")
    Observable<ResponseBody> sendNetFocusSupplier(@Field("key") String key, @Field("shop_id") String shopId, @Field("store_id") String store_id);

    /**
     * Reads company companier with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=companier")
    Observable<ResponseBody> sendNetGetFirmPhone(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * gc_id is sent as given; a null value drops it from the form.
     */
    @FormUrlEncoded
    @POST("index.php?do=category&of=index")
    Observable<ResponseBody> sendNetGetGoodClass(@Field("key") String key, @Field("shop_id") String shopId, @Field("gc_id") String gc_id);

    /**
     * Sends only the key.
     */
    @FormUrlEncoded
    @POST("index.php?do=company_goods&of=class_list")
    Observable<ResponseBody> sendNetGetGoodGroup(@Field("key") String key);

    /**
     * Reads invoice_content_list.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_invoice&of=invoice_content_list")
    Observable<ResponseBody> sendNetGetInvoiceDetail(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Reads circle_my info for one shoper_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=circle_my&of=info")
    Observable<ResponseBody> sendNetGetPersonInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("shoper_id") String shoper_id);

    /**
     * Sends the fixed key and shop_id, then the map fields.
     */
    @FormUrlEncoded
    @POST("index.php?do=butt_suda&of=add")
    Observable<ResponseBody> sendNetLeadIn(@Field("key") String key, @Field("shop_id") String shopId, @FieldMap Map<String, String> map);

    /**
     * Sends own_id and own_name with no shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=circle_my&of=edit_info")
    Observable<ResponseBody> sendNetLotPerInfo(@Field("key") String key, @Field("own_id") String own_id, @Field("own_name") String own_name);

    /**
     * Reads marketing index.
     */
    @FormUrlEncoded
    @POST("index.php?do=marketing&of=index")
    Observable<ResponseBody> sendNetMarketIndex(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Like sendNetDownloadTable: a POST with an empty body and only query parameters, streamed and
     * uncompressed.
     */
    @Headers("Accept-Encoding:identity")
    @POST("index.php?do=shop_sorser&of=excel")
    @Streaming
    Observable<ResponseBody> sendNetMemberExcel(@Query("key") String key, @Query("shop_id") String shopId);

    /**
     * Sends only the key.
     */
    @FormUrlEncoded
    @POST("index.php?do=circle_my&of=index")
    Observable<ResponseBody> sendNetMineCircleInfo(@Field("key") String key);

    /**
     * Reads company my.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=my")
    Observable<ResponseBody> sendNetMineInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Paged GET of shop_msg notice_list.
     */
    @GET("index.php?do=shop_msg&of=notice_list")
    Observable<ResponseBody> sendNetNotice(@Query("key") String key, @Query("shop_id") String shopId, @Query("curpage") int curpage, @Query("page") int page);

    /**
     * Sends the same fields as sendNetOrderGoodsInfo, posted to order_count.
     */
    @FormUrlEncoded
    @POST("index.php?do=stat&of=order_count")
    Observable<ResponseBody> sendNetOrdersInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("add_time_from") String add_time_from, @Field("add_time_to") String add_time_to);

    /**
     * Form post to a caller-supplied url, the same shape as sendNetSyncOrder.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> sendNetPostUrl(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Reads shopping cart_list.
     */
    @FormUrlEncoded
    @POST("index.php?do=shopping&of=cart_list")
    Observable<ResponseBody> sendNetRecCart(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * A third method that writes shop edit_shop; it sends only is_in beside key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop&of=edit_shop")
    Observable<ResponseBody> sendNetSaveAutoState(@Field("key") String key, @Field("shop_id") String shopId, @Field("is_in") String is_in);

    /**
     * The whole form comes from the map.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=integral_setting")
    Observable<ResponseBody> sendNetSaveIntegralInfo(@FieldMap Map<String, String> map);

    /**
     * Create counterpart of sendNetEditSaveMarket, with the same parameter shape.
     */
    @FormUrlEncoded
    @POST("index.php?do=marketing&of=add_bundling")
    Observable<ResponseBody> sendNetSaveMarket(@Field("key") String key, @Field("shop_id") String shopId, @FieldMap Map<String, String> map);

    /**
     * Uses the same shoper_list route as sendNetStaffsInfo with an added keyword; with a null
     * keyword that field is dropped and the two requests coincide.
     */
    @GET("index.php?do=shoper&of=shoper_list")
    Observable<ResponseBody> sendNetSearchStaff(@Query("key") String key, @Query("shop_id") String shopId, @Query("keyword") String keyword, @Query("curpage") int curpage, @Query("page") int page);

    /**
     * password and again_password are both sent; nothing here compares them.
     */
    @FormUrlEncoded
    @POST("index.php?do=shop_finance&of=edit_pay_password")
    Observable<ResponseBody> sendNetSetPayPwd(@Field("key") String key, @Field("shop_id") String shopId, @Field("password") String password, @Field("again_password") String again_password);

    /**
     * Sends no shop_id: key, then the map filters, then page.
     */
    @GET("index.php?do=shop_stock&of=shop_goods_list")
    Observable<ResponseBody> sendNetStockQueryGoods(@Query("key") String key, @QueryMap Map<String, String> queryMap, @Query("page") int page);

    /**
     * Builds the same request as sendNetStaffComposeInfo.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper&of=shop_info")
    Observable<ResponseBody> sendNetStoreInfo(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * Sends only the key.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=shop_list")
    Observable<ResponseBody> sendNetStoreList(@Field("key") String key);

    /**
     * Sends only the key.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=company_grade_list")
    Observable<ResponseBody> sendNetStoreVipInfo(@Field("key") String key);

    /**
     * Paged GET of shop_water water_log.
     */
    @GET("index.php?do=shop_water&of=water_log")
    Observable<ResponseBody> sendNetStoreWaterInfo(@Query("key") String key, @Query("shop_id") String shopId, @Query("curpage") int curpage, @Query("page") int page);

    /**
     * Reads c_shoper_list with key and shop_id.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=c_shoper_list")
    Observable<ResponseBody> sendNetStoresStaff(@Field("key") String key, @Field("shop_id") String shopId);

    /**
     * c_License and c_idcard1 are sent as string fields; the capital L is part of the wire name.
     */
    @FormUrlEncoded
    @POST("index.php?do=company&of=entity_auth")
    Observable<ResponseBody> sendNetSubmitEntityInfo(@Field("key") String key, @Field("shop_id") String shopId, @Field("c_License") String c_License, @Field("c_idcard1") String c_idcard1);

    /**
     * Uses the same oss route as sendNetUploadPersonPic. Parts pass through unchanged, and an
     * empty list fails before anything is sent.
     */
    @Multipart
    @POST("index.php?do=shop_image&of=oss")
    Observable<ResponseBody> sendNetUploadFirmEntityPic(@Part List<MultipartBody.Part> list);

    /**
     * The only method typed Flowable. Retrofit's RxJava 2 adapter emits the single response and
     * completes, so callers handle it like the Observable variants apart from backpressure
     * support.
     */
    @Multipart
    @POST("index.php?do=shop_goods_add&of=file_upload")
    Flowable<ResponseBody> sendNetUploadGoodPic(@Part List<MultipartBody.Part> list);

    /**
     * Uses the same oss route as sendNetUploadFirmEntityPic.
     */
    @Multipart
    @POST("index.php?do=shop_image&of=oss")
    Observable<ResponseBody> sendNetUploadPersonPic(@Part List<MultipartBody.Part> list);

    /**
     * Posts the parts to shop_image sorser.
     */
    @Multipart
    @POST("index.php?do=shop_image&of=sorser")
    Observable<ResponseBody> sendNetUploadPic(@Part List<MultipartBody.Part> list);

    /**
     * Streaming GET of a whole url with no other parameters. The caller must drain and close the
     * body, and the identity encoding keeps its length equal to the bytes received.
     */
    @GET
    @Streaming
    @Headers("Accept-Encoding:identity")
    Observable<ResponseBody> sendNetUploadVersion(@Url String url);

    /**
     * A third method on this get_captcha route with phone and type, so its requests match those of
     * loginGetVerify and sendNetGetLogoutVerify for equal arguments.
     */
    @FormUrlEncoded
    @POST("index.php?do=shoper_login&of=get_captcha")
    Observable<ResponseBody> sendNetVerifyCode(@Field("phone") String phone, @Field("type") String type);

}
