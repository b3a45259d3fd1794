package com.daltetix.chadaoforandroid.bean;

/**
 * Carries the grade assigned after a successful auth, under the JSON key info.
 */
public class VipAuthSucBean {

    /* "info": {
    "grade_id": "4",
            "grade_name": "非调"
  }*/
    public GradeBean info;

}
