/*
 * Circle listing payload carrying two lists of the same element type, one under list and one under
 * circle.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class HotCircleBean extends CommonOBJ{


    public List<HotCircleList> list;
    public List<HotCircleList> circle;
}
