package com.daltetix.chadaoforandroid.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Serves both header rows and entry rows in one multi-type list; type picks which layout is used.
 */
public class WaterInfoBean implements MultiItemEntity {

    /*
    * "datas": {
        "list": [
            {
                "time": "2019年06月",
                "total": "500",
                "lg_in": "500.0",
                "lg_out": "0.00",
                "type": 0,
                "list": [
                    {
                        "lg_id": "63",
                        "lg_add_time": "2019-06-05 11:35:17",
                        "lg_money": "10.00",
                        "lg_shop_id": "5",
                        "lg_type": "dp",
                        "order_type": "


    * */
    public String time;//时间
    public String total;//总额
    public String lg_in;//收入
    public String lg_out;//支出
    public WaterItemInfoBean waterListBean;
    /**
     * 0 marks a month header row, 1 an entry row; getItemType returns this value unchanged.
     */
    public int type;//类型 0标题 1内容
    public List<WaterItemInfoBean> list;

    @Override
    public int getItemType() {
        return type;
    }

}
