package com.daltetix.chadaoforandroid.bean;

/**
 * Holds one revenue-share assignee; field names match the JSON keys, and all three are kept as
 * strings even where the sample shows a number.
 */
public class UploadPartPersonBean {

   /* "sorser_id": 19,
            "sorser_name": "张三",
            "scale": "50"*/
   //分配人员ID
   public String sorser_id;
   //分成人员名称
   public String sorser_name;
   //分成比例
   public String scale;
}
