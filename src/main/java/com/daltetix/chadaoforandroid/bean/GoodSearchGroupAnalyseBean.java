/*
 * Extends CommonOBJ with class_list, a list of id-and-name group entries used for searches.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodSearchGroupAnalyseBean extends CommonOBJ {


    public List<GoodSearchGroupClassAnalyseBean> class_list;
}
