package com.daltetix.chadaoforandroid.bean;

/**
 * One grade entry with discount and shop fields, plus an isCheck flag used to mark the chosen
 * grade in a list.
 */
public class GradeOBJ {
    /**
     * 等级id
     */
    public String grade_id;
    /**
     * 等级名称
     */
    public String grade_name;
    /**
     * 等级折扣
     */
    public String grade_dis;
    /**
     * 店铺id
     */
    public String shop_id;
    /**
     * 店铺名称
     */
    public String shop_name;
    public String spending;
    /**
     * 是否选中
     */
    public boolean isCheck;
}
