/*
 * Holds a member's avatar, counts, level, name and state together with banner images and a list of
 * circle posts.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class CircleCommentBean {
    public String avatar;
    public String fans_count;
    public String friend_count;
    public String levelname;
    public String member_name;
    public String state;
    public List<BannerBean> loginpic;
    public List<CircleListBean> list;
}
