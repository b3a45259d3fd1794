/*
 * Wraps the list of member source channel names.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MemWay {


    /**
     * way : ["天猫","淘宝","中国移动","抖音"]
     */

    public List<String> way;
}
