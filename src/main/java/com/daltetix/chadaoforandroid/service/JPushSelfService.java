/*
 * Subclasses the push SDK's JCommonService without adding or overriding anything.
 */
package com.daltetix.chadaoforandroid.service;

import cn.jpush.android.service.JCommonService;

public class JPushSelfService extends JCommonService {


}
