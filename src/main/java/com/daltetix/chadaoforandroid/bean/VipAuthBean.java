package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * Wraps the grade list; field name must stay grade_list to match the JSON key.
 */
public class VipAuthBean extends CommonOBJ {

    /* "grade_list": [
    {
      "grade_id": "1",
      "password": "",
      "grade_name": "银牌会员",
      "remark": "消费可享受九折优惠"
    },*/
    public List<GradeBean> grade_list;

}
