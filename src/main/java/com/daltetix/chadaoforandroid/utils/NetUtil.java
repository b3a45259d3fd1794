/*
 * Holds the server addresses the app's HTTP calls are built from, as compile-time String
 * constants: three base addresses and a long run of relative endpoint paths. Every relative path
 * has the form index.php?do=<module>&of=<action>, with no leading slash. The base strings end in a
 * slash, so writing a base directly before a path gives a complete request address. The class has
 * no methods and no mutable state, and every field is public static final. One constant is a full
 * absolute address on another host and port, and stands apart from the bases.
 */
package com.daltetix.chadaoforandroid.utils;

/**
 * All members are static constants, so code reads them through the class name, and an instance
 * adds nothing. Each field is a compile-time constant, so javac copies the literal into every
 * class that reads it. After changing a value here, those classes must be recompiled too, or they
 * keep the old text. Several names share one identical literal. Because such literals are
 * interned, == between them is true, and no check on the value can tell which name a caller used.
 */
public class NetUtil {
    //IP地址 正式
    public static final String BASEURL_HTTP = "http://www.app-host.example/cddAppv3/";
    /**
     * Same host and cddAppv3 path prefix as the two plain-http bases beside it; only the scheme
     * differs. Its trailing slash is what makes plain concatenation work. BASEURL followed by
     * FAST_LOGIN puts exactly one slash between cddAppv3 and index.php; without it the two
     * segments would run together. Every path here already contains a '?', so any extra query
     * parameter a caller adds must start with '&', not '?'.
     */
    public static final String BASEURL = "https://www.app-host.example/cddAppv3/";

    //接口地址
    public static final String BASEURLCOM = "http://www.app-host.example/cddAppv3/";

    // 快捷登录
    public static final String FAST_LOGIN = "index.php?do=shoper_login&of=fastlogin";
    // 用户名和密码登录
    public static final String LOGINUSERNAMEANDPWD = "index.php?do=shoper_login&of=login";
    // 找回密码
    public static final String FINDPWD = "index.php?do=shoper_login&of=find_password";
    // 没有门店进货
    public static final String NOSHOPBUY = "index.php?do=shop_buy&of=buy_step1";
    // 注册信息的最后一步
    public static final String REGISTERFINAL = "index.php?do=shoper_login&of=register_step1";
    // 切换店铺
    public static final String DEFULT_SHOP = "index.php?do=shoper&of=shop_default";
    //积分数量
    public static final String SUPERA_INFO = "index.php?do=shoper_purview&of=supera_info";
    //充值列表
    public static final String RECHARGE_LIST = "index.php?do=shop_predeposit&of=recharge_list";
    //客户信息
    public static final String SORSER_BALANCE = "index.php?do=shop_sorser&of=sorser_info";
    // 充值详情
    public static final String RECHARGE_INFO = "index.php?do=shop_predeposit&of=recharge_info";
    // 获取进货进货列表
    public static final String GOOD_BILLS_DUE_URL = "index.php?do=stat&of=debt";
    //会员欠款
    public static final String MEMBER_BILLS_DUE_URL = "index.php?do=shop_sorser&of=debt";
    //支付设置信息
    public static final String PAY_SET = "index.php?do=shop_finance&of=pay_set";
    //支付宝和银行卡绑定
    public static final String BINDING_BANK = "index.php?do=shop_finance&of=binding_bank";
    //支付密码
    public static final String EDIT_PAY_PASSWORD = "index.php?do=shop_finance&of=edit_pay_password";
    //提现记录
    public static final String PDCASH_LIST = "index.php?do=shop_finance&of=pdcash_list";
    //提现详情
    public static final String PDCASH_INFO = "index.php?do=shop_finance&of=pdcash_info";
    //申请提现
    public static final String PDCASH_ADD = "index.php?do=shop_finance&of=pdcash_add";
    //个人收支
    public static final String SORSER_INTEGRAL_LOG = "index.php?do=shop_sorser&of=sorser_integral_log";
    //对公账户
    public static final String SHOP_ACCOUNT = "index.php?do=shoper&of=shoper_account";
    //获取口令
    public static final String SUPERA_GET_CAPTCHA = "index.php?do=shoper_purview&of=get_captcha";
    //获取口令
    public static final String FINANCE_GET_CAPTCHA = "index.php?do=shoper_purview&of=get_captcha";
    //口令验证
    public static final String FINANCE_CHECK_CAPTCHA = "index.php?do=shoper_purview&of=check_captcha";
    // 获取验证码
    public static final String VER_CODE = "index.php?do=shoper_login&of=get_captcha";
    //首页
    public static final String HOME_URL_INDEX = "index.php?do=shoper&of=index";
    //店铺列表
    public static final String SHOPS_LIST = "index.php?do=company&of=shops_list";
    //店铺基本资料
    public static final String SHOP_INFO = "index.php?do=shop&of=shop_info";
    //员工等级 或者店铺等级 店铺增加新店
    public static final String SHOP_VIP_TAGS = "index.php?do=shop_vip&of=shop_vip_tags";
    //手机登录
    public static final String YJB_LOGIN = "https://api.partner.example:45083/api/YJB/mobileLogin";
    //修改店铺基本资料
    public static final String EDIT_SHOP_NAME = "index.php?do=company&of=edit_shop";
    //创建店铺
    public static final String ADD_SHOP = "index.php?do=shop_add&of=add_shop";
    //公司员工列表
    public static final String C_SHOPER_LIST = "index.php?do=company&of=c_shoper_list";
    //公司门店
    public static final String COMPANY_LIST = "index.php?do=company&of=shop_list";
    //搜索公司
    public static final String SEARCH_SHOP_LIST = "index.php?do=company&of=list";
    //搜索门店
    public static final String SEARCH_STORE_LIST = "index.php?do=company&of=shopList";
    /**
     * Uses the shop_vip module, like SHOP_VIP_TAGS and the member-list paths further down, with
     * the getWay action. Only the of value separates it from those other shop_vip constants.
     */
    public static final String GO_STORE_WAY = "index.php?do=shop_vip&of=getWay";
    /**
     * Opens a run of constants that all target the shop_mdb module. They differ only in the of
     * action, which is mixed-case (mdbType, isAuto, buttAdd, shouYin) in some and snake_case in
     * others. The action text has to be copied exactly as written. The value here asks for
     * mdbType, whatever the NOT in the field name suggests.
     */
    public static final String URL_NOT_SYNC = "index.php?do=shop_mdb&of=mdbType";//新零售客户同步

    /**
     * This and the next constant carry the same trailing comment but name different actions,
     * isAuto and setAuto. Only the of value, not the comment, tells the two requests apart.
     */
    public static final String URL_SYNC_ACHIEVE = "index.php?do=shop_mdb&of=isAuto";//是否同步业绩
    /**
     * Shares module and trailing comment with URL_SYNC_ACHIEVE. Changing the action from setAuto
     * to isAuto would turn this into an exact duplicate of that constant.
     */
    public static final String URL_SAVE_SYNC_ACHIEVE = "index.php?do=shop_mdb&of=setAuto";//是否同步业绩
    /**
     * Pairs with ACHIEVE_ACC below. Both are shop_mdb paths, and the action suffix Add versus Info
     * is the only difference between them.
     */
    public static final String BIND_ACHIEVE_ACC = "index.php?do=shop_mdb&of=buttAdd";//绑定同步业绩账户
    /**
     * shop_mdb module, buttInfo action. It is the Info half of the pair started by
     * BIND_ACHIEVE_ACC.
     */
    public static final String ACHIEVE_ACC = "index.php?do=shop_mdb&of=buttInfo";//同步业绩账户信息
    /**
     * The next eight constants come in sync/list pairs under shop_mdb: shouYin with order_list,
     * checkAdd with check_list, stock_add with stock_list, and allotAdd with allot_list.
     */
    public static final String ACHIEVE_ORDER_SYNC = "index.php?do=shop_mdb&of=shouYin";//同步收银订单
    /**
     * The action order_list is not shared with any other module in this class. The shop_mdb prefix
     * is still needed to route the request.
     */
    public static final String ACHIEVE_ORDER_LIST = "index.php?do=shop_mdb&of=order_list";//同步订单列表
    /**
     * Mixed-case action checkAdd. Its list partner on the next line uses snake_case check_list.
     */
    public static final String CHECK_ORDER_SYNC = "index.php?do=shop_mdb&of=checkAdd";//同步盘库订单
    /**
     * The same action text check_list also appears in CHECK_LIST further down, but under
     * shop_stock. The two constants are different strings and go to different modules.
     */
    public static final String CHECK_ORDER_LIST = "index.php?do=shop_mdb&of=check_list";//同步盘库单列表
    /**
     * Its action stock_add matches STOCK_ADD, which sits under shop_stock. Only the do value,
     * shop_mdb versus shop_stock, separates the two requests.
     */
    public static final String STOCK_ORDER_SYNC = "index.php?do=shop_mdb&of=stock_add";//同步补库存订单
    /**
     * Action stock_list also appears in STOCK_LIST under shop_stock. The module prefix keeps the
     * strings distinct.
     */
    public static final String STOCK_ORDER_LIST = "index.php?do=shop_mdb&of=stock_list";//同步补库存单列表
    /**
     * Mixed-case allotAdd. Its partner below uses snake_case allot_list.
     */
    public static final String ALLOT_ORDER_SYNC = "index.php?do=shop_mdb&of=allotAdd";//同步调拨订单
    /**
     * Action allot_list repeats in ALLOT_LIST under shop_stock. These are the last shop_mdb
     * constants in the run.
     */
    public static final String ALLOT_ORDER_LIST = "index.php?do=shop_mdb&of=allot_list";//同步调拨单列表
    //绑定门店
    public static final String ADD_COMPANIER = "index.php?do=companier&of=add_companier";
    //公司财务
    public static final String COMPANY_INFO = "index.php?do=company&of=company_info";
    //删除公司
    public static final String DEL_COMPANY = "index.php?do=company&of=del_company";
    //解散门店
    public static final String DISSOLVE_STORE = "index.php?do=shop&of=del";
    //编辑公司
    public static final String EDIT_COMPANY = "index.php?do=company&of=edit_company";
    //创建公司
    public static final String CREATE_COMPANY = "index.php?do=company&of=add";
    //删除员工
    public static final String DEL_COMPANIER = "index.php?do=companier&of=del_companier";
    //负责人转让
    public static final String COMPANY_PERMISSION_CHANGE_CREATER = "index.php?do=companier&of=change_creater";
    //创建公司
    public static final String CREATE_COMPANY_FOR_ME = "index.php?do=company&of=add_company";
    //切换门店
    public static final String COMPANY_SWITCH = "index.php?do=shop&of=switch";
    //快速到店-门店列表
    public static final String NET_TRADER_FAST_ARRIVAL = "index.php?do=butt_suda&of=getTraderList";
    //快速到店-按流程生成订单
    public static final String NET_INPUT_FAST_ARRIVAL = "index.php?do=butt_suda&of=oneStep";
    //快速到店-流程
    public static final String NET_TRADER_FAST_ORDER_DETAIL = "index.php?do=butt_suda&of=getSudaOrder";
    //快速到店-老系统数据导入新系统
    public static final String NET_LEAD_IN_FAST_ARRIVAL = "index.php?do=butt_suda&of=add";
    /**
     * These three LOGOUT constants span two modules. The phone lookup and the final out action use
     * member, while the code request uses shoper_login.
     */
    public static final String LOGOUT_PHONE_URL = "index.php?do=member&of=getPhone";
    /**
     * Holds exactly the same literal as VER_CODE, so both names resolve to one interned String.
     * Editing one of the two literals splits them apart; until then they are interchangeable.
     */
    public static final String LOGOUT_VERIFY_URL = "index.php?do=shoper_login&of=get_captcha";
    /**
     * member module, out action. Together with the getPhone lookup above, these are the only two
     * member paths in the class.
     */
    public static final String LOGOUT_ACCOUNT_URL = "index.php?do=member&of=out";
    //高级资质
    public static final String COMPANY_VIP_INFO = "index.php?do=company&of=company_vip_info";
    //编辑高级资质
    public static final String ENROLL_SAVE = "index.php?do=store_shop&of=enroll_save";
    //公司从业员工
    public static final String COMPANIER_LIST = "index.php?do=companier&of=companier_list";
    /**
     * The roles are swapped compared with COMPANIER_LIST: here company is the module and companier
     * is the action. In COMPANIER_LIST, companier is the module. Swapping the two words gives a
     * different request.
     */
    public static final String COMPANIERPHONE = "index.php?do=company&of=companier";

    //设置店铺积分门槛
    public static final String SHOP_INTEGRAL_SETTING = "index.php?do=company&of=integral_setting";
    //高级资质信息
    public static final String ENROLL_INFO = "index.php?do=store_shop&of=enroll_info";
    // 店铺管理
    public static final String COMPANY_MANAGER_ME = "index.php?do=company&of=my";
    // 公司店铺列表
    public static final String COMPANY_MANAGER = "index.php?do=company&of=manage";
    //公司授权等级列表
    public static final String SHOP_GRADE = "index.php?do=company&of=company_grade_list";

    //导出表格
    public static final String COMPANY_EXCEL = "index.php?do=excel&of=excel";
    //导出公司门店
    public static final String DERIVE_COMPANY_STORE = "index.php?do=excel&of=shop_list";
    //公司授权等级资质
    public static final String SHOP_VIP_AUTH_INFO = "index.php?do=company&of=company_grade_info";
    //获取企业基本资质
    public static final String COMPANY_ENTITY_AUTH = "index.php?do=company&of=entity_auth";
    //新增审核订单
    public static final String COMPANY_AUDIT_ADD = "index.php?do=company_auditpay&of=audit_add";
    //审核订单列表
    public static final String COMPANY_AUDITPAY = "index.php?do=company_auditpay&of=auditpay";
    //公司门店商品列表
    public static final String COMPANY_GOODS_LIST = "index.php?do=company_goods&of=list";

    //员工功能权限
    public static final String S_SUPER_INFO = "index.php?do=shoper_purview&of=s_super_info";
    //编辑员工功能权限
    public static final String EDIT_S_SUPER = "index.php?do=shoper_purview&of=edit_s_super";
    //下级权限列表
    public static final String CHILD_LIST = "index.php?do=shoper_purview&of=s_super";
    // 编辑客户积分
    public static final String EDIT_SORSER_INTEGRAL = "index.php?do=shop_sorser&of=edit_sorser_integral";
    // 修改客户储值卡
    public static final String SORSER_RECUDE_PAY_URL = "index.php?do=shop_sorser&of=edit_sorser_card";
    // 财务设置信息
    public static final String FINANCE_SET_TPL = "index.php?do=shop_finance&of=info";
    // 消息详情
    public static final String MSG_INFO = "index.php?do=shop_msg&of=msg_info";
    //门店微信设置
    public static final String MSG_SET_TPL = "index.php?do=shop_msg&of=msg_set_tpl";
    //系统联盟
    public static final String TOGETHER_SET = "index.php?do=shop&of=together_set";
    //联盟详情
    public static final String TOGETHER_SET_INFO = "index.php?do=shop&of=together_set_info";
    //获取库存预警等级
    public static final String STOCK_WARN = "index.php?do=shop&of=shop_alarm";
    //消息设置
    public static final String ADD_SETTING_AFTER = "index.php?do=shop_msg&of=setting";
    //获取订单pdf
    public static final String GET_PDF = "index.php?do=shop_order_pdf&of=shop_order_pdf";
    // 获取当前配送
    public static final String GET_CURRENT_DELIVER = "index.php?do=store_order&of=get_current_deliver";
    // 会员列表
    public static final String SHOP_VIP_LIST = "index.php?do=shop_vip&of=shop_vip_list";
    // 会员搜索
    public static final String MEMBER_SEARCH_URL = "index.php?do=shop_vip&of=search_vip_list";
    // 会员详情
    public static final String SHOP_VIP_INFO = "index.php?do=shop_vip&of=shop_vip_info";
    // 删除会员
    public static final String SHOP_VIP_DEL = "index.php?do=shop_vip&of=shop_vip_del";
    // 启用禁用会员
    public static final String SHOP_VIP_EDIT = "index.php?do=shop_vip&of=shop_vip_edit";
    // 标签列表
    public static final String SHOP_TAG_LIST = "index.php?do=shop_vip&of=shop_vip_tag_list";
    // 会员打标
    public static final String SHOP_TAG_CHOOSE = "index.php?do=shop_vip&of=shop_vip_tag_choose";
    // 编辑标签
    public static final String SHOP_EDIT_TAG = "index.php?do=shop_vip&of=shop_vip_edit_tag";
    // 删除标签
    public static final String SHOP_DEL_TAG = "index.php?do=shop_vip&of=shop_vip_del_tag";
    // 添加标签
    public static final String SHOP_ADD_TAG = "index.php?do=shop_vip&of=shop_vip_add_tag";
    // 添加会员第二步
    public static final String SHOP_VIP_ADD1 = "index.php?do=shop_vip&of=shop_vip_add2";
    // 标签详情
    public static final String SHOP_INFO_TAG = "index.php?do=shop_vip&of=shop_vip_info_tag";
    // 会员等级列表
    public static final String SHOP_GRADE_LIST = "index.php?do=shop_vip_grade&of=shop_vip_grade_list";
    // 添加会员等级
    public static final String SHOP_GRADE_ADD = "index.php?do=shop_vip_grade&of=shop_vip_grade_add";
    // 编辑会员等级
    public static final String SHOP_GRADE_EDIT = "index.php?do=shop_vip_grade&of=shop_vip_grade_edit";
    // 删除会员等级
    public static final String SHOP_GRADE_DEL = "index.php?do=shop_vip_grade&of=shop_vip_grade_del";
    // 聊天列表
    public static final String GET_CHAT_LIST = "index.php?do=chat&of=get_chat_list";
    // 聊天成员
    public static final String GET_CHAT_MEMBER = "index.php?do=chat&of=get_chat_member";
    // 发送消息
    public static final String SEND_MSG = "index.php?do=chat&of=send_msg";
    /**
     * Shares do=store_list with STORE_LIST (of=index). The action spelling store_addres_list must
     * match the server exactly, as written.
     */
    public static final String STORE_ADDRES_LIST = "index.php?do=store_list&of=store_addres_list";
    /**
     * One of several shop_buy paths, alongside NOSHOPBUY, SHOP_BUY_STEP1, SHOP_BUY_STEP2 and
     * SORSER_CARD_PAY. Each one differs only in its of action.
     */
    public static final String PAY_INFO = "index.php?do=shop_buy&of=pay_info";
    /**
     * Its literal is identical to SAVE_COMPOSE_INFO_URL (shop module, edit_shop action). It
     * differs from EDIT_SHOP_NAME, which sends the same action edit_shop to the company module
     * instead.
     */
    public static final String STORE_EDIT_SHOP = "index.php?do=shop&of=edit_shop";

    // 编辑用户权限
    public static final String COMPANY_PERMISSION_SHOP_LIST_URL =
            "index.php?do=companier&of=shop_list";
    // 编辑用户权限
    public static final String COMPANY_PERMISSION_COMPANIER_INFO_URL =
            "index.php?do=companier&of=companier_info";
    // 编辑用户权限
    public static final String COMPANY_PERMISSION_EDIT_COMPANIER_URL =
            "index.php?do=companier&of=edit_companier";
    // 保存编辑店铺信息
    public static final String SAVE_COMPOSE_INFO_URL =
            "index.php?do=shop&of=edit_shop";
    // 获取编辑店铺信息
    public static final String COMPOSE_INFO_URL =
            "index.php?do=shoper&of=shop_info";
    //添加注册信息的第二步
    public static final String SHOPER_ADD = "index.php?do=shoper&of=shoper_add";
    //员工信息
    public static final String SHOPERINFO = "index.php?do=shoper&of=shoper_info";
    //员工启用
    public static final String SHOPER_ACTIVE = "index.php?do=shoper&of=active";
    //编辑个人信息
    public static final String EDITPERINFO = "index.php?do=shoper&of=shoper_editinfo";
    //员工列表
    public static final String SHOPER_LIST = "index.php?do=shoper&of=shoper_list";
    //员工业绩
    public static final String SHOP_DEED = "index.php?do=shoper&of=shoper_deeds";
    //个人中心 历史流水引用的链接
    public static final String RECORDURL = "index.php?do=shop_order&of=shop_order_list";
    //个人中心 历史流水统计引用的链接
    public static final String RECORDTITLEURL = "index.php?do=shop_stat&of=pay_order_stat";
    //个人中心 门岗（员工）流水查看
    public static final String SHOPER_DEEDS_LIST = "index.php?do=shoper_deeds&of=shoper_deeds_list";
    //退款订单
    public static final String REFUND_ORDER = "index.php?do=shop_order&of=refund";
    //删除地址
    public static final String ADDRESS_DEL = "index.php?do=shop_address&of=address_del";
    //扫码购物
    public static final String CLICK_BUY = "index.php?do=index_order_goods&of=click_buy";
    //商品排序
    public static final String SHOP_GOODS_SORT = "index.php?do=company_goods&of=cg_sort";
    //删除员工
    public static final String DEL_SHOPER = "index.php?do=shoper&of=del_shoper";
    //统计门店列表
    public static final String COMPANY_STATISTIC_SHOP_LIST = "index.php?do=stat&of=shop_list";
    //记收款的商品的主页的所占分类
    public static final String BILL_GOODS_CLASS = "index.php?do=shop_goods&of=goods_class";
    //设置员工等级
    public static final String EDIT_SHOPER = "index.php?do=shoper&of=edit_shoper";
    //积分兑换的列表
    public static final String INTEGRAL_EXCHANGE_INFO = "index.php?do=shop_sorser&of=integral_exchange_info";
    //积分兑换
    public static final String INTEGRAL_EXCHANGE = "index.php?do=shop_sorser&of=integral_exchange";
    //员工业绩首页
    public static final String DEED_INDEX = "index.php?do=stat&of=shoper_index";
    //合并月份列表
    public static final String MERGE_MONTH_LIST_URL = "index.php?do=company&of=mergeList";
    //自定义绩效
    public static final String SETTING_DEEDS = "index.php?do=shoper_deeds&of=setting_deeds";
    //删除合并月份
    public static final String DELETE_MERGE_MONTH_URL = "index.php?do=company&of=del_merge";
    //保存合并月份
    public static final String SAVE_MERGE_MONTH_URL = "index.php?do=company&of=add_merge";

    //某人的业绩
    public static final String SHOP_DEEDS = "index.php?do=shoper_deeds&of=deeds_list";
    //店铺业绩的记录
    public static final String SETTING_STORE_DEEDS = "index.php?do=shop&of=deeds";
    //安排的订单 接单
    public static final String JIEDANHAVEGOOD = "index.php?do=shop_order&of=change_state";
    //购物车的信息
    public static final String CART_LIST = "index.php?do=shop_cart&of=cart_list";
    //门店 月份销售对比
    public static final String STORE_COMPARE = "index.php?do=stat&of=compare";
    //增加购物车
    public static final String CART_ADD = "index.php?do=shop_cart&of=cart_add";
    //删除购物车
    public static final String CART_DEL = "index.php?do=shop_cart&of=cart_del";
    //商品详情
    public static final String SHOP_GOODS_INFO = "index.php?do=company_goods&of=cg_info";
    //添加分组
    public static final String SHOP_GROUP_ADD = "index.php?do=company_goods&of=cg_group_add";
    //修改购物车商品数目
    public static final String CART_GOODS_EDIT_NUMBER = "index.php?do=shop_cart&of=cart_goods_edit";
    //收款码
    public static final String PAY_CODE = "index.php?do=shop_image&of=pay_code";
    //获取盘库时间
    public static final String GET_CHECK_TIME = "index.php?do=shop_stock&of=get_check_time";
    //库存详情
    public static final String STOCK_INFO = "index.php?do=shop_stock&of=stock_info";
    //添加库存
    public static final String STOCK_ADD = "index.php?do=shop_stock&of=stock_add";
    /**
     * shop_stock module, stock_num action. It sits between the stock detail, add, list and log
     * paths of that module.
     */
    public static final String STOCK_NUM = "index.php?do=shop_stock&of=stock_num";
    /**
     * Not the same as GOOD_STOCK_LIST (shop_stock, of=list) or STOCK_ORDER_LIST (shop_mdb,
     * of=stock_list). Three similar names give three different strings.
     */
    public static final String STOCK_LIST = "index.php?do=shop_stock&of=stock_list";
    //库存记录
    public static final String STOCK_LOG = "index.php?do=shop_stock&of=stock_log";
    /**
     * The action goods_list is reused across four modules: shop_stock here, store in
     * SUPPER_GOODS_LIST, goods in GOODS_LIST_INOUT, and shop_goods in GOODS_UP_LIST. The do value
     * alone decides which one is reached.
     */
    public static final String REPER_GOODS_LIST = "index.php?do=shop_stock&of=goods_list";
    //收支明细
    public static final String SHOUZHI_DETAILL = "index.php?do=shop_finance&of=shouzhi";
    /**
     * One of the check-related shop_stock actions, together with CHECK_LIST, SUBMIT_CHECK,
     * GET_CHECK_TIME and the check export INVENTORY_VERIFICATION_EXCEL_URL.
     */
    public static final String CHECK_LOG = "index.php?do=shop_stock&of=check_log";
    //盘库导出表格
    public static final String INVENTORY_VERIFICATION_EXCEL_URL = "index.php?do=shop_stock&of=excel";
    //提交购物车进入填层界面 立即购买的flag 6是扫描的情况
    public static final String SHOP_BUY_STEP1 = "index.php?do=shop_buy&of=shop_buy_step1";
    //提交购物车接着下一步 进入付钱
    public static final String SHOP_BUY_STEP2 = "index.php?do=shop_buy&of=shop_buy_step2";
    //返回增加发票信息界面所需的信息
    public static final String INVOICE_CONTENT_LIST = "index.php?do=shop_invoice&of=invoice_content_list";
    //该界面是能看到发票列表的
    public static final String INVOICE_ADD = "index.php?do=shop_invoice&of=invoice_add";
    //商品导入
    public static final String SHOP_GOOD_IN = "index.php?do=company_goods&of=goods_in";
    // 客户统计
    public static final String SORSER_INDEXS_URL = "index.php?do=stat&of=sorser";
    // 客户统计首页
    public static final String SORSER_INDEXS = "index.php?do=stat&of=sorser_indexs";
    //获取消息列表
    public static final String MY_MESSAGE_LIST = "index.php?do=shop_message&of=index";
    //获取系统消息列表
    public static final String NOTICEMSG = "index.php?do=shop_message&of=noticemsg";
    //获取买家消息列表
    public static final String SYSTEM_MSG = "index.php?do=shop_msg&of=msg_lists";
    //获取客服消息列表
    public static final String ORDERMSG = "index.php?do=shop_message&of=ordermsg";
    //获取 系统  公告 列表
    public static final String NOTICE_LIST = "index.php?do=shop_msg&of=notice_list";
    // 获取一键建店的快捷入口文章
    public static final String ARTICLE_BODY = "index.php?do=articles&of=article_body";
    // 获取一键建店的联盟协议
    public static final String XIEYI_BODY = "index.php?do=articles&of=body"; // 链盟协议内容接口
    //支付宝收款
    public static final String CHECK_PAY = "index.php?do=shop_order&of=check_pay";
    /**
     * The only two constants using the shop_payment module are this one and PAY just below. They
     * differ only in the action, balance_pay versus pay.
     */
    public static final String BALANCE_PAY = "index.php?do=shop_payment&of=balance_pay";
    /**
     * The shortest action in the class, pay, under shop_payment. It is distinct from BUY_RECHARGE
     * (shop_predeposit, recharge_pay) and SORSER_CARD_PAY (shop_buy, card_pay).
     */
    public static final String PAY = "index.php?do=shop_payment&of=pay";
    // 充值
    public static final String BUY_RECHARGE = "index.php?do=shop_predeposit&of=recharge_pay";
    // 分单配置店铺列表
    public static final String FEN_DAN_PER_LIST = "index.php?do=shop_order&of=part";
    //公告的留言信息
    public static final String DISCUSS_READ = "index.php?do=circle_my&of=msg_read";
    //公告设置
    public static final String BASENOTICEALL_EDIT = "index.php?do=shop&of=notice_list";
    //公告设置
    public static final String BASENOTICEBRAND_EDIT = "index.php?do=shop&of=notice_brand_edit";
    //公告设置
    public static final String BASENOTICEGC_EDIT = "index.php?do=shop&of=notice_gc_edit";
    //统计分析
    public static final String STATIS_INDEX = "index.php?do=stat&of=index";
    //门店统计
    public static final String STORESTATIS_URL = "index.php?do=stat&of=card";
    //门店汇总
    public static final String SHOP_SUMMARY = "index.php?do=stat&of=shop_summary";
    // 积分记录的和积分的数目的余额
    public static final String SORSER_INDEX = "index.php?do=stat&of=sorser_index";
    // 客户分析列表
    public static final String SORSER_ANALYSE_LIST = "index.php?do=stat&of=sorser_list";
    // 滞销排行
    public static final String POOR_RANK = "index.php?do=stat&of=poor_rank";
    // 积分照片
    public static final String SORSER_IMAGE = "index.php?do=shop_image&of=sorser";
    // 订单统计
    public static final String ORDER_COUNT = "index.php?do=stat&of=order_count";
    // 库存统计
    public static final String STOCK_INDEX = "index.php?do=stat&of=stock_index";
    // 会员券列表
    public static final String VOUCHER_LIST = "index.php?do=voucher&of=voucher_list";
    //库存周转
    public static final String TURNOVER_LIST = "index.php?do=stat&of=stock_turnover";
    // 上传文件
    public static final String FLASH_UPLOAD = "index.php?do=shop_oss&of=flash";
    //营销商品分类
    public static final String MARKET_HOME = "index.php?do=marketing&of=index";
    //营销的商品列表
    public static final String BUNDLING_LIST = "index.php?do=marketing&of=bundling_list";
    //营销详情
    public static final String BUNDLING_INFO = "index.php?do=marketing&of=bundling_info";
    //添加营销赠品
    public static final String ADD_BUNDLING = "index.php?do=marketing&of=add_bundling";
    //修改营销赠品
    public static final String EDIT_BUNDLING = "index.php?do=marketing&of=edit_bundling";
    //删除营销赠品
    public static final String BUNDLING_DEL = "index.php?do=marketing&of=bundling_del";
    //系统进货价设置
    public static final String SYSTEM_PURCHASE_PRICE = "index.php?do=shop_stock&of=systemSet";
    //盘库进货价编辑
    public static final String CHANGE_GOOD_PURCHASE_PRICE = "index.php?do=shop_stock&of=edit_prime_cost";
    //设置进货价
    public static final String ADD_GOOD_PURCHASE_PRICE = "index.php?do=shop_stock&of=set_prime_cost";
    //营销报表
    public static final String MARKET_EVENT = "index.php?do=stat&of=event";

    // 获取精品商品商品品牌列表
    public static final String GOOD_BRAND_LIST = "index.php?do=brand&of=brand_list";
    // 提交成本
    public static final String SUBMIT_PROFIT_GAIN_URL = "index.php?do=shop_stock&of=add_cost";
    // 利润统计
    public static final String PROFIT_GAIN_URL = "index.php?do=stat&of=gain";
    // 添加客户
    public static final String SHOP_VIP_ADD = "index.php?do=shop_vip&of=shop_vip_add1";
    // 客户导出表格
    public static final String MEMBER_EXCEL_EXPORT_URL = "index.php?do=shop_sorser&of=excel";
    // 保存编辑商品
    public static final String EDIT_SAVE_GOODS = "index.php?do=shop_goods_online&of=edit_save_goods";
    // 添加商品第一步
    public static final String ADD_STEP_ONE = "index.php?do=shop_goods_add&of=add_step_one";
    // 保存商品
    public static final String SAVE_GOODS = "index.php?do=shop_goods_add&of=save_goods";
    // 上传文件
    public static final String FILE_UPLOAD = "index.php?do=shop_goods_add&of=file_upload";
    // 消息设置
    public static final String SHOP_MSG_SET = "index.php?do=shop&of=shop_msg_set";
    // 消息设置信息
    public static final String SHOP_MSG_INFO = "index.php?do=shop&of=shop_msg_info";
    // 门店广告
    public static final String GOOD_ADVERT = "index.php?do=articles&of=adv";
    // 门店会员列表
    public static final String C_VIP_LIST = "index.php?do=company&of=c_vip_list";
    // 品牌列表
    public static final String BRAND_LIST = "index.php?do=shop_add&of=brand_list";

    /**
     * This and SCREEN_BRAND_LIST hold the same literal as BRAND_LIST, so three names point to one
     * interned String. Changing one literal affects only the code reading that name.
     */
    public static final String DRAWER_BRAND_LIST = "index.php?do=shop_add&of=brand_list";
    /**
     * Third name for the shop_add brand_list path. It is identical in value to BRAND_LIST and
     * DRAWER_BRAND_LIST.
     */
    public static final String SCREEN_BRAND_LIST = "index.php?do=shop_add&of=brand_list";
    // 获取省份列表
    public static final String PROVINCE_LIST = "index.php?do=area&of=area_lists";

    /**
     * Same literal as SUP_STORE_GOODS_LIST below: store module, goods_list action. Both names
     * reach the same request.
     */
    public static final String SUPPER_GOODS_LIST = "index.php?do=store&of=goods_list";
    // 供应商首页商品分类
    public static final String SUP_STORE_GOODS_CLASS = "index.php?do=store&of=store_goods_class";
    // 供应商首页动态
    public static final String SUP_STORE_DONGTAI = "index.php?do=store_snshome&of=index";
    // 供应商新品上架
    public static final String SUP_NEW_GOODS_LIST = "index.php?do=store&of=new_goods_list";
    // 供应商商品列表
    public static final String SUP_STORE_GOODS_LIST = "index.php?do=store&of=goods_list";
    // 供应商首页
    public static final String STORE_GOODS_CLASS = "index.php?do=store&of=index";
    // 供应商列表
    public static final String STORE_LIST = "index.php?do=store_list&of=index";
    // 分类列表
    public static final String CLASSIFY = "index.php?do=goods_class&of=get_choose";
    /**
     * The only path in the class with a do parameter and no of parameter. It still contains a '?',
     * so further parameters a caller adds, including any of value, must be joined with '&'.
     */
    public static final String GOODS_CLASS = "index.php?do=goods_class";
    /**
     * shop_image module, oss action, beside PAY_CODE and SORSER_IMAGE in that module. The other
     * upload paths use other modules: shop_oss for FLASH_UPLOAD, shop_goods_add for FILE_UPLOAD,
     * and circle_theme for IMAGE_UPLOAD.
     */
    public static final String PIC_LOAD = "index.php?do=shop_image&of=oss";
    //帮助
    public static final String HELP_TICK = "index.php?do=shop&of=help";
    //店铺分类列表
    public static final String SHOP_CLASS_LIST = "index.php?do=shop_add&of=shop_class_list";
    // 上传图片
    public static final String IMAGE_UPLOAD = "index.php?do=circle_theme&of=image_upload";
    // 经营时间
    public static final String TIME_SPACE_URL = "index.php?do=shop&of=time_list";
    // 供货商品精细展示
    public static final String GOODS_DETAIL = "index.php?do=goods_info&of=goods_detail";
    // 月业绩
    public static final String DEEDS_MONTH = "index.php?do=stat&of=deeds_month";
    /**
     * Completes the stat deeds set: DEEDS_MONTH above, this day variant, and DEEDS_LIST below.
     * Each one differs only in its of suffix.
     */
    public static final String DEEDS_DAY = "index.php?do=stat&of=deeds_day";
    // 业绩列表
    public static final String DEEDS_LIST = "index.php?do=stat&of=deeds_list";
    // 商品排行
    public static final String GOODS_RANK = "index.php?do=stat&of=goods_rank";
    // 单品统计
    public static final String SINGLE_GOOD = "index.php?do=stat&of=single";
    // 单品分析
    public static final String SINGLE_GOOD_ANALYSE = "index.php?do=stat&of=goods_single";
    // 商品分析搜索
    public static final String GOODS_ANALYSE_SEARCH_DETAIL = "index.php?do=stat&of=search_list";
    // 营收列表
    public static final String EARNING_LIST = "index.php?do=stat&of=earning_list";
    /**
     * Follows the same month/day pattern as the deeds paths. Together with EARNING_LIST, this,
     * EARNING_DAY and EARNING_INDEX, it forms four stat actions that share the earning_ prefix.
     */
    public static final String EARNING_MONTH = "index.php?do=stat&of=earning_month";
    /**
     * stat module, earning_day action. It is the day counterpart of EARNING_MONTH.
     */
    public static final String EARNING_DAY = "index.php?do=stat&of=earning_day";
    // 营收统计
    public static final String EARNING_INDEX = "index.php?do=stat&of=earning_index";
    // 订单统计
    public static final String ORDER_INDEX = "index.php?do=stat&of=order";
    // 库存排行
    public static final String INVEN_STOCK_LIST = "index.php?do=stat&of=stock_rank";
    //客户消费
    public static final String SORSER_EXPEND = "index.php?do=stat&of=sorser_expend";
    //编辑圈子资料
    public static final String CIRCLE_EDIT_DATA = "index.php?do=circle&of=edit_data";

    //编辑个人资料
    public static final String COMMON_EDIT_DATA = "index.php?do=circle_my&of=edit_info";
    //调拨列表
    public static final String ALLOT_LIST = "index.php?do=shop_stock&of=allot_list";
    //新增调拨
    public static final String ADD_ALLOT = "index.php?do=shop_stock&of=allot";
    //调拨详情
    public static final String ALLOT_INFO = "index.php?do=shop_stock&of=allot_info";
    //删除调拨
    public static final String DEL_ALLOT = "index.php?do=shop_stock&of=del_allot";
    // 点击发表后的地址
    public static final String SAVE_THEME = "index.php?do=circle_theme&of=save_theme";
    // 点击评论的地址
    public static final String SAVE_REPLY = "index.php?do=circle_theme&of=save_reply";
    // 删除主题
    public static final String CIRCLE_DEL_THEME = "index.php?do=circle_theme&of=del_theme";
    // 订单列表
    public static final String ORDER_LIST = "index.php?do=store_order&of=orders";
    // 订单详情
    public static final String ORDER_INFO = "index.php?do=store_order&of=order_info";
    // 取消订单
    public static final String ORDER_CANCEL = "index.php?do=store_order&of=order_cancel";
    // 订单支付
    public static final String ORDER_PAY_STEP = "index.php?do=shop_order&of=order_pay_step";
    // 确认收货
    public static final String ORDER_RECEIVE = "index.php?do=store_order&of=order_receive";
    // 删除订单
    public static final String ORDER_DEL = "index.php?do=store_order&of=order_del";
    // 退款详情
    public static final String ORDER_RETURN_DETAIL = "index.php?do=store_order&of=refund_info";
    // 社区的主题列表
    public static final String TOPIC_LIST = "index.php?do=circle&of=theme_list";
    // 第一次点赞 赞和粉丝
    public static final String ZAN_LIST = "index.php?do=circle_my&of=zan_list";
    // 供应商上动态
    public static final String ADDCOMMENT = "index.php?do=store_snshome&of=addcomment";
    // 供应商评论列表
    public static final String COMMENTLIST = "index.php?do=store_snshome&of=commentlist";
    // 供应商评论点赞
    public static final String ADDFAVOUR = "index.php?do=store_snshome&of=addfavour";
    // 供应商评论取消点赞
    public static final String DELFAVOUR = "index.php?do=store_snshome&of=delfavour";
    // 删除回复
    public static final String CIRCLE_DEL_REPLY = "index.php?do=circle_theme&of=del_reply";
    // 我的粉丝列表
    public static final String FRIEND_FANS_LIST = "index.php?do=circle_my&of=fans_list";
    // 我的关注好友列表
    public static final String FRIEND_FOUCE_LIST = "index.php?do=circle_my&of=friend_list";
    // 我的好友列表
    public static final String FRIEND_LIST = "index.php?do=circle_my&of=friend_list";
    /**
     * circle_my module, myfriend_theme action. Nearby, FRIEND_FOUCE_LIST and FRIEND_LIST hold the
     * same friend_list literal, while this constant asks for a different action.
     */
    public static final String CIRCLE_FOUCE = "index.php?do=circle_my&of=myfriend_theme";
    // 关注
    public static final String CIRCLE_ADDFOLLOW = "index.php?do=member_friend&of=addfollow";
    // 取消关注
    public static final String CIRCLE_DELFOLLOW = "index.php?do=member_friend&of=delfollow";
    // 个人回复列表
    public static final String ME_REPLY = "index.php?do=circle_my&of=me_reply";
    // 好友信息展示
    public static final String EXTRA_FRIEND_INFO = "index.php?do=circle_my&of=friend_info";
    // 好友数目信息展示
    public static final String CIRCLE_INDEX = "index.php?do=circle_my&of=index";
    // 好友查询界面
    public static final String CIRCLE_SEARCH = "index.php?do=circle_my&of=seach";
    // 个人信息展示界面
    public static final String PERSON_INFO = "index.php?do=circle_my&of=info";
    // 自己发表的主题列表
    public static final String SELF_THEME_LIST = "index.php?do=circle_my&of=theme_list";
    // 获取分享列表
    public static final String THEME_SHARE = "index.php?do=circle_theme&of=theme_share";
    // 收藏列表
    public static final String FAVORITE_LIST = "index.php?do=circle_my&of=favorite_list";
    // 删除收藏
    public static final String FAVORITES_DEL = "index.php?do=favorites&of=favorites_del";
    // 主题点赞
    public static final String THEME_LIKEYES = "index.php?do=circle_theme&of=theme_likeyes";
    // 取消主题点赞
    public static final String THEME_LIKENO = "index.php?do=circle_theme&of=theme_likeno";
    // 回复点赞
    public static final String REPLY_LIKEYES = "index.php?do=circle_theme&of=reply_likeyes";
    // 取消回复点赞
    public static final String REPLY_LIKENO = "index.php?do=circle_theme&of=reply_likeno";
    // 员工对比
    public static final String ACHIEVE_STAFF_URL = "index.php?do=compare&of=cShoperList";
    // 盘库列表
    public static final String CHECK_LIST = "index.php?do=shop_stock&of=check_list";
    // 门店对比
    public static final String ACHIEVE_SHOP_URL = "index.php?do=compare&of=cShopList";
    // 供货商商品搜索
    public static final String SEARCH_LIST = "index.php?do=goods&of=search_list";
    // 供货商品分类
    public static final String CLASSIFY_INFO = "index.php?do=category&of=index";
    // 供货商品分类 为你精品
    public static final String CLASSIFY_ONLYFORYOU = "index.php?do=category&of=onlyforyou";
    // 获取供应商品详细信息
    public static final String SHOP_GOODS_DETAIL_FRONT = "index.php?do=goods&of=goods_detail";
    // 进货
    public static final String PURCHASE_URL = "index.php?do=index_order&of=index";
    //进货订单的详情的链接
    public static final String ORDERDETAIL = "index.php?do=shop_order&of=shop_order_detail";
    // 获取地址信息
    public static final String ADDRESS_LIST = "index.php?do=shop_address&of=address_list";
    // 编辑地址
    public static final String ADDRESS_EDIT = "index.php?do=shop_address&of=address_edit";
    // 增加地址
    public static final String ADDRESS_ADD = "index.php?do=shop_address&of=address_add";
    // 店铺信息
    public static final String MY_FRG_SHOP_INFO = "index.php?do=shop&of=shop_info";
    // 提交盘库
    public static final String SUBMIT_CHECK = "index.php?do=shop_stock&of=check";
    // 删除收藏店铺
    public static final String FAVORITES_STORE_DEL = "index.php?do=favorites&of=favorites_store_del";
    // 删除收藏帖子
    public static final String FAVORITES_DEL_THEME = "index.php?do=circle_theme&of=favorites_del_theme";
    // 收藏夹列表
    public static final String FAVORITES_ADD_LIST = "index.php?do=favorites&of=fslist";
    // 收藏列表
    public static final String FAVORITES_LIST = "index.php?do=favorites&of=favorites_list";
    // 增加收藏 店铺
    public static final String FAVORITES_ADD_STORE = "index.php?do=favorites&of=favorites_add_store";
    // 增加收藏 帖子
    public static final String FAVORITES_ADD_THEME = "index.php?do=circle_theme&of=favorites_add_theme";
    // 增加收藏 商品
    public static final String FAVORITES_ADD_GOOD = "index.php?do=favorites&of=favorites_add_good";
    // 主题详情
    public static final String THEME_DETAIL = "index.php?do=circle_theme&of=theme_detail";
    // 圈子资料
    public static final String CIRCLE_PER_DATA = "index.php?do=circle&of=data";
    // 评论
    public static final String CIRCLE_REVIEW = "index.php?do=circle&of=comment";
    // 回复列表
    public static final String CIRCLE_REPLY_LIST = "index.php?do=circle_theme&of=reply_list";
    // 热点话题
    public static final String CIRCLE_HOT = "index.php?do=circle&of=circle_hot";
    /**
     * circle module, matter action. It is listed with CIRCLE_HOT and CIRCLE_REVIEW, which share
     * the circle module.
     */
    public static final String CIRCLE_MATTER = "index.php?do=circle&of=matter";
    // 消息首页
    public static final String CIRCLE_MSG_INDEX = "index.php?do=circle_my&of=msg_index";
    //我的评价
    public static final String MY_EVA_LIST = "index.php?do=shop_evaluate&of=list";
    //客户累计
    public static final String SORSER_CUMULATIVE = "index.php?do=shop_sorser&of=cumulative";
    //编辑二级分类
    public static final String SHOP_GOODS_GROUP_EDIT = "index.php?do=company_goods&of=cg_group_edit";
    //分组详情
    public static final String SHOP_GOODS_GROUP_INFO = "index.php?do=company_goods&of=cg_group_info";
    //分类列表
    public static final String GOODS_GROUP_LIST = "index.php?do=company_goods&of=class_list";
    //商品分组
    public static final String GOODS_GROUPNUMBER = "index.php?do=company_goods&of=cg_group";
    //上架商品列表
    public static final String GOODS_ONLINE_LIST = "index.php?do=goods&of=goods_online_list";
    //商品列表
    public static final String GOODS_LIST_INOUT = "index.php?do=goods&of=goods_list";
    //门店商品列表
    public static final String GOODS_UP_LIST = "index.php?do=shop_goods&of=goods_list";
    //调拨商品列表
    public static final String GOODS_LIST_ALLOT = "index.php?do=shop_stock&of=shop_goods_list";
    //商品销售对比
    public static final String GOODS_SELL_COMPARE_URL = "index.php?do=compare&of=cGoodsList";
    //储值卡记录详情
    public static final String SORSER_CARD_LOG_INFO = "index.php?do=shop_sorser&of=card_log_info";
    //储值卡记录
    public static final String SORSER_CARD_LOG = "index.php?do=shop_sorser&of=card_log";
    //编辑商品
    public static final String EDIT_SHOP_GOOD = "index.php?do=company_goods&of=edit_cg";
    //编辑商品信息
    public static final String EDIT_SHOP_GOOD_INFO = "index.php?do=company_goods&of=edit_cg_info";
    //删除商品
    public static final String SHOPDEL = "index.php?do=company_goods&of=del_cg";
    //店铺信息
    public static final String SHOPBASEINFO = "index.php?do=shoper&of=shop_info";
    // 收银商品列表
    public static final String cashierUrl = "index.php?do=shop_goods&of=shop_goods_list";
    //公司信息
    public static final String COMPANYINFO = "index.php?do=company&of=company_info";
    //修改数头值就返回该值 url是记账的
    public static final String RECEPTION_CART_EDIT = "index.php?do=shopping&of=cart_edit";
    //查询该用户购买商品 已消费 退货的 欠账
    public static final String RECEPTION_CART_BILL_DUE = "index.php?do=shopping&of=buy_step1";
    //查询该用户购买商品 已消费 退货的 欠账
    public static final String RECEPTION_DEBT_INFO = "index.php?do=shopping&of=debt_info";
    //查询该用户购买商品 已消费 退货的 欠账
    public static final String RECEPTION_ORDER_DEBT = "index.php?do=shopping&of=order_debt";
    //储值卡支付
    public static final String SORSER_CARD_PAY = "index.php?do=shop_buy&of=card_pay";
    //添加充值
    public static final String RECHARGE_ADD = "index.php?do=shop_predeposit&of=recharge_add";
    //商家商品记录
    public static final String RECEPTION_CART_LIST = "index.php?do=shopping&of=cart_list";
    //记录的添加
    public static final String RECEPTION_CART_ADD = "index.php?do=shopping&of=cart_add";
    //商品信息
    public static final String RECEPTION_CART_INFO = "index.php?do=shop_goods&of=info";
    //购物车清理
    public static final String RECEPTION_CART_CLEAR = "index.php?do=shopping&of=cart_clear";
    //编辑商品
    public static final String EDIT_GOODS = "index.php?do=shop_goods_online&of=edit_goods";
    //商品评价
    public static final String GOODS_EVALUATE = "index.php?do=goods&of=goods_evaluate";
    /**
     * shop_evaluate module, save action. It is the write counterpart of MY_EVA_LIST (of=list).
     * GOODS_EVALUATE uses the goods module instead.
     */
    public static final String SAVE_EVA = "index.php?do=shop_evaluate&of=save";
    //版本更新
    public static final String UPDATE_VERSION = "index.php?do=version&of=andriod_version";
    //盘库列表
    public static final String GOOD_STOCK_LIST = "index.php?do=shop_stock&of=list";
    /**
     * The action edit_cg_sx shares its edit_cg prefix with EDIT_SHOP_GOOD and EDIT_SHOP_GOOD_INFO.
     * Those two sit under company_goods, while this one uses shop_goods.
     */
    public static final String SHOPGOODSX = "index.php?do=shop_goods&of=edit_cg_sx";
    //调拨入库
    public static final String STOCK_ALLOT_IN = "index.php?do=shop_stock&of=allot_in";
    /**
     * Same literal as GOODS_LIST_ALLOT: shop_stock module, shop_goods_list action. cashierUrl
     * sends that same action to shop_goods, so the do value is what separates them.
     */
    public static final String STOCK_QUERY_GOODS = "index.php?do=shop_stock&of=shop_goods_list";
    //水费记录
    public static final String WATER_LOG = "index.php?do=shop_water&of=water_log";
}
