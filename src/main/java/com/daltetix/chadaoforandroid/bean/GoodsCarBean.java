/*
 * One store's group in the cart, holding its goods, mansong rules and vouchers as received. It
 * also carries the fields type, chooseBloo and mansongBean.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodsCarBean {
    public String store_avatar;
    public String store_name;
    public String store_id;
    public String is_mansong;
    public String is_voucher;
    public List<GoodsCarGoodsObj> goods;
    public List<FullDeliveryBean> mansong;
    public List<CarVoucherBean> voucher;

    //自定义参数 算赠送-赠送信息， 算优惠-优惠信息， 算优惠券-优惠券信息， 算换购-换购信息
    public int type;
    public boolean chooseBloo;
    public FullDeliveryBean mansongBean;
}
