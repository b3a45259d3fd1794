/*
 * Reconciliation document record with string fields, compared by id, number and add time.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.Objects;

/**
 * 对账单据
 */
public class AchieveCheckOrderObj {
    public String check_id;//单据id
    public String check_sn;//单据编号
    public String check_num;//单据状态
    public String check_managers;//处理人
    public String check_add_time;//添加时间
    public String yjb_balid;//业绩对账单id

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AchieveCheckOrderObj that = (AchieveCheckOrderObj) o;
        // Equality needs check_sn, check_add_time and check_id all to match. hashCode uses only
        // the first two, so equal objects still hash alike, and records that differ only by id
        // share a hash.
        return Objects.equals(check_sn, that.check_sn) && Objects.equals(check_add_time, that.check_add_time) && Objects.equals(check_id, that.check_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(check_sn, check_add_time);
    }
}
