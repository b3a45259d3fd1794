/*
 * Banner item holding an image address in pic and a target url.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * bannerBean
 */
public class BannerBean {

    public String pic;
    public String url;
}
