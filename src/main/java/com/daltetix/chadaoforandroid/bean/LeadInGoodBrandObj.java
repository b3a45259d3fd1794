package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * Brand list for goods import. The element type is the nested brand class from BaseInfoGcOrBrand,
 * so both responses share one brand shape.
 */
public class LeadInGoodBrandObj extends CommonOBJ{

    /**
     * brand_list : [{"brand_id":"23","brand_name":"fanwe","brand_class":"","brand_pic":"[b]_11854642320480134.png","brand_recommend":"0","brand_initial":"F","brand_sort":"0"},{"brand_id":"22","brand_name":"简包","brand_class":"","brand_pic":"","brand_recommend":"0","brand_initial":"J","brand_sort":"0"},{"brand_id":"21","brand_name":"cdddd","brand_class":"","brand_pic":"","brand_recommend":"0","brand_initial":"C","brand_sort":"0"},{"brand_id":"20","brand_name":"肯德基","brand_class":"有的","brand_pic":"","brand_recommend":"0","brand_initial":"K","brand_sort":"0"},{"brand_id":"19","brand_name":"啊呜吃三碗饭","brand_class":"","brand_pic":"","brand_recommend":"0","brand_initial":"A","brand_sort":"0"},{"brand_id":"9","brand_name":"沃尔夫","brand_class":"刺激","brand_pic":"","brand_recommend":"0","brand_initial":"W","brand_sort":"0"},{"brand_id":"8","brand_name":"王五","brand_class":"啊啊啊","brand_pic":"","brand_recommend":"1","brand_initial":"W","brand_sort":"1"}]
     */

    public List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> brand_list;


}
