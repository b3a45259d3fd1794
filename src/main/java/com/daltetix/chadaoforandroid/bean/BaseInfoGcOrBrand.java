/*
 * Response wrapper with an int code and a datas object holding gc_list and brand_list. Each gc or
 * brand item carries string fields plus an isSelect boolean, which starts false on a new object.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class BaseInfoGcOrBrand {

    public BaseInfoGcOrBrandDatasBean datas;
    public int code;

    public static class BaseInfoGcOrBrandDatasBean {
        public List<GcListBean> gc_list;
        public List<BrandListBean> brand_list;

        public static class GcListBean {
            public String gc_id;
            public String gc_name;
            public String is_gc;
            public boolean isSelect;
        }

        public static class BrandListBean {
            public String store_id;
            public String brand_id;
            public String brand_name;
            public String brand_pic;
            public String brand_pic_url;
            public String class_id;
            public String is_brand;
            public boolean isSelect;
        }
    }
}
