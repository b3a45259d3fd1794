/*
 * Holds a title and message pair of strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class EntityBean {
    public String title;
    public String message;
}
