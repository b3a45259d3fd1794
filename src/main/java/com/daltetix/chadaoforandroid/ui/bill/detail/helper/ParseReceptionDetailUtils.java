/*
 * Flattens three bill detail sources into one list whose rows carry a type code for the list to
 * switch on. Plain goods come first as type 100; each bl_detail entry adds a type 10 row holding
 * event_name and event_price, followed by its goods as type 100; then one type 11 row is always
 * appended, and related items follow as type 12. Beans from the input lists are added as is, with
 * their type field overwritten in place. For example, two goods, one bl_detail entry with three
 * goods and one related item give types 100,100,10,100,100,100,11,12.
 */
package com.daltetix.chadaoforandroid.ui.bill.detail.helper;

import com.daltetix.chadaoforandroid.bean.BlDetailBean;
import com.daltetix.chadaoforandroid.bean.RecDetailGoodBean;

import java.util.ArrayList;
import java.util.List;

public class ParseReceptionDetailUtils {
    public static List<RecDetailGoodBean> parseData(List<RecDetailGoodBean> receptionGoodsList, List<BlDetailBean> bl_detail, List<RecDetailGoodBean> related_item) {
        List<RecDetailGoodBean> list = new ArrayList<>();
        // Null and empty lists are both skipped; with all three inputs empty the result holds just
        // the single type 11 row.
        if (receptionGoodsList != null && receptionGoodsList.size() != 0) {
            for (int i = 0; i < receptionGoodsList.size(); i++) {
                RecDetailGoodBean recDetailGoodBean = receptionGoodsList.get(i);
                recDetailGoodBean.type = 100;
                list.add(recDetailGoodBean);
            }
        }

        if (bl_detail != null && bl_detail.size() != 0) {
            for (int i = 0; i < bl_detail.size(); i++) {
                // A new bean is built for this row because BlDetailBean is a different class; its
                // only set fields are type, bl_name and bl_discount_price.
                RecDetailGoodBean recDetailGoodBean = new RecDetailGoodBean();
                BlDetailBean blDetailBean = bl_detail.get(i);
                recDetailGoodBean.type = 10;
                recDetailGoodBean.bl_name = blDetailBean.event_name;
                recDetailGoodBean.bl_discount_price = blDetailBean.event_price;
                list.add(recDetailGoodBean);
                List<RecDetailGoodBean> goodsList = blDetailBean.goods_list;
                // A bl_detail entry with null goods_list still contributes its type 10 row, just
                // with no goods under it.
                if (goodsList != null) {
                    for (int k = 0; k < goodsList.size(); k++) {
                        RecDetailGoodBean recDetailGoodBean1 = goodsList.get(k);
                        recDetailGoodBean1.type = 100;
                        list.add(recDetailGoodBean1);
                    }
                }
            }
        }

        // Added before the null check on related_item, so this row appears even when there are no
        // related items.
        RecDetailGoodBean title = new RecDetailGoodBean();
        title.type = 11;
        list.add(title);
        if (related_item != null && related_item.size() != 0) {
            for (int i = 0; i < related_item.size(); i++) {
                RecDetailGoodBean recDetailGoodBean2 = related_item.get(i);
                recDetailGoodBean2.type = 12;
                list.add(recDetailGoodBean2);
            }
        }
        return list;
    }
}
