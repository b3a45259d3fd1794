/*
 * Three activity groups, bundling, mansong and manzeng, each a list of BlDetailBean entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class RecDetailArrBean {
    public List<BlDetailBean> bundling;
    public List<BlDetailBean> mansong;
    public List<BlDetailBean> manzeng;
}
