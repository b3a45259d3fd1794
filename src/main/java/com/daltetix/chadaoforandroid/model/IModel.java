package com.daltetix.chadaoforandroid.model;

/**
 * <pre>
 *     desc   : 每页条目个数
 * </pre>
 */
public interface IModel {
    //每页获取条目个数
    int page = 15;
}
