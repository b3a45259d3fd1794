/*
 * Holds one circle post's ids, member, content, counts, links and add time as strings, plus image
 * lists and image size.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleListBean {
    public String avatar;
    public String circle_id;
    public String flash_image;
    public String flash_url;
    public String has_affix;
    public String theme_commentcount;
    public String theme_content;
    public String theme_id;
    public String theme_like;
    public String theme_likecount;
    public String theme_name;
    public String theme_sharecount;
    public String theme_url;
    public String theme_addtime;
    public String member_id;
    public String member_name;
    /**
     * goods_images is declared as a List and goods_imagess as an ArrayList; both hold image
     * strings.
     */
    public List<String> goods_images;
    public ArrayList<String> goods_imagess;
    /**
     * Width and height are ints, so they read as 0 when the data leaves them out.
     */
    public int goods_images_width;//图片的宽度
    public int goods_images_height;//图片的高度
}
