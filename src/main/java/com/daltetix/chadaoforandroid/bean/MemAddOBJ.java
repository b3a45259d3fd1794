/*
 * Data for adding a member: a card counter, a time value, the grade choices and the tag choices.
 * The grades reuse MemberGradeObj, so a grade chosen from new_list displays by its name and
 * matches other MemberGradeObj instances on id and name. Tags come as TagListOBJ entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MemAddOBJ  {

    /**
     * new_list : [{"grade_id":"96","grade_name":"普卡","integral":"0","shop_id":"2","sort":"0"},{"grade_id":"97","grade_name":"银卡","integral":"1","shop_id":"2","sort":"0"},{"grade_id":"98","grade_name":"金卡","integral":"2","shop_id":"2","sort":"0"},{"grade_id":"99","grade_name":"钻石卡","integral":"3","shop_id":"2","sort":"0"},{"grade_id":"100","grade_name":"贵宾卡","integral":"4","shop_id":"2","sort":"0"}]
     * cards : 0
     * add_time : 1563436464
     * tags_list : [{"tag_sum":"0","tag_text":"饭店","tag_id":"1","tag_shop":"2"},{"tag_sum":"0","tag_text":"食堂","tag_id":"2","tag_shop":"2"},{"tag_sum":"0","tag_text":"街道","tag_id":"3","tag_shop":"2"},{"tag_sum":"0","tag_text":"校园","tag_id":"4","tag_shop":"2"},{"tag_sum":"","tag_text":"合作","tag_id":"7","tag_shop":"2"},{"tag_sum":"","tag_text":"家乡","tag_id":"8","tag_shop":"2"}]
     */

    public String cards;
    public String add_time;
    public List<MemberGradeObj> new_list;
    public List<TagListOBJ> tags_list;
}
