/*
 * Help page payload: contact info plus a list of frequently asked question entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class HelpTickingBean extends CommonOBJ{

    public HelpInfoBean help;
    public List<QuestionOftenBean> article_list;
}
