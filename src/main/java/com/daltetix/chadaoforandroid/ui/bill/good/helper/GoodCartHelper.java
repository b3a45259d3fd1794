/*
 * Keeps the cart of ordered goods in one process-wide list behind a lazily created singleton.
 * Every method delegates to that static list, so all callers see and change the same contents.
 * Adding a good the list already holds moves it to the end instead of storing it twice.
 */
package com.daltetix.chadaoforandroid.ui.bill.good.helper;

import com.daltetix.chadaoforandroid.bean.ReceptionSectionBean;

import java.util.concurrent.CopyOnWriteArrayList;

public class GoodCartHelper {
    //去重的线性表
    private static final EqualsLinkList linkList = new EqualsLinkList();
    /**
     * The holder class is first loaded when getInstance runs, so the instance is created then.
     */
    private static class Helper {
        public static final GoodCartHelper HELPER = new GoodCartHelper();
    }
    private GoodCartHelper() {
    }
    public static GoodCartHelper getInstance() {
        return Helper.HELPER;
    }
    public EqualsLinkList getLinkList() {
        return linkList;
    }
    /**
     * 添加一条数据进线性表
     * @param bean 商品
     */
    public void addData(ReceptionSectionBean bean) {
        linkList.add(bean);
    }
    /**
     * 移除一条数据
     * @param bean 商品
     */
    public void removeData(ReceptionSectionBean bean) {
        linkList.remove(bean);
    }
    /**
     * 清空所有数据
     */
    public void clearAllData() {
        linkList.clear();
    }
    /**
     * 购物车中的商品数量
     */
    public int size() {
        return linkList.size();
    }
    /**
     * 当前购物车中有没有这条数据
     * @param bean 数据
     * @return true 已经点了和这条数据一样的商品了
     */
    public boolean contains(ReceptionSectionBean bean) {
        return linkList.contains(bean);
    }
    //自定义EqualsLinkList 方便重写add方法 以达到去重功能
    public static class EqualsLinkList extends CopyOnWriteArrayList<ReceptionSectionBean> {

        /**
         * An equal entry, as judged by ReceptionSectionBean.equals, is removed first, so a repeat
         * replaces the old object at the end: [A, B] plus A gives [B, A].
         */
        @Override
        public boolean add(ReceptionSectionBean setMealBean) {
            if (contains(setMealBean)) {
                remove(setMealBean);
            }
            return super.add(setMealBean);
        }
    }

}
