/*
 * Holds the list of IntegralSettingBean entries for integral settings.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MemberIntegralInfoBean {

    public List<IntegralSettingBean> setting;
}
