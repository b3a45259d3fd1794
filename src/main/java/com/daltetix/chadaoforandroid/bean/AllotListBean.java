/*
 * Transfer document row whose fields are all strings.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.Objects;

public class AllotListBean {
    /**
     *  调拨BeaN
     */
    public String allot_id; // 调拨单id
    public String allot_sn; // 单据编号
    public String allot_from_shoper_name; // 发起人员
    public String allot_state; // 单据状态
    public String allot_to_shoper_name;
    public String allot_add_time; // 添加时间
    public String yjb_allotid; // 业绩单 id
    public String type; // 调拨方向

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AllotListBean that = (AllotListBean) o;
        // Equality checks all eight fields, while hashCode leaves out yjb_allotid. Equal rows
        // therefore still hash alike. Two rows identical except for yjb_allotid are unequal yet
        // share a hash, which is allowed but puts them in the same bucket.
        return Objects.equals(allot_id, that.allot_id) && Objects.equals(allot_sn, that.allot_sn) && Objects.equals(allot_from_shoper_name, that.allot_from_shoper_name) && Objects.equals(allot_state, that.allot_state) && Objects.equals(allot_to_shoper_name, that.allot_to_shoper_name) && Objects.equals(allot_add_time, that.allot_add_time) && Objects.equals(yjb_allotid, that.yjb_allotid) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(allot_id, allot_sn, allot_from_shoper_name, allot_state, allot_to_shoper_name, allot_add_time, type);
    }
}
