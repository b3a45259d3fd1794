/*
 * Message list payload. Each entry's type value later selects its row layout. The sample holds
 * types 1 and 2 mixed in one list, so one adapter must handle both kinds in the same list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class LetterBean {

    /**
     * list : [{"type":"1","m_id":"6","f_id":"86","t_msg":null,"add_time":"2018-07-16 14:48:44","f_name":"","f_avatar":"","time":"07-16"},{"type":"1","m_id":"63","f_id":"68","t_msg":null,"add_time":"2018-11-30 16:25:25","f_name":"","f_avatar":"","time":"11-30"},{"type":"2","m_id":"5","f_id":"68","t_msg":null,"add_time":"2018-07-06 16:52:33","f_name":"","f_avatar":"","time":"07-06"},{"type":"1","m_id":"38","f_id":"68","t_msg":null,"add_time":"2018-07-18 10:27:07","f_name":"","f_avatar":"","time":"07-18"},{"type":"1","m_id":"3","f_id":"68","t_msg":null,"add_time":"2018-07-06 16:51:40","f_name":"","f_avatar":"","time":"07-06"},{"type":"1","m_id":"13","f_id":"86","t_msg":null,"add_time":"2018-11-03 16:19:17","f_name":"","f_avatar":"","time":"11-03"},{"type":"1","m_id":"49","f_id":"57","t_msg":null,"add_time":"2018-07-16 18:46:48","f_name":"测试","f_avatar":"","time":"07-16"},{"type":"1","m_id":"39","f_id":"57","t_msg":null,"add_time":"2018-07-18 10:27:10","f_name":"测试","f_avatar":"","time":"07-18"},{"type":"2","m_id":"8","f_id":"57","t_msg":null,"add_time":"2018-07-06 17:03:34","f_name":"测试","f_avatar":"","time":"07-06"}]
     */

    public List<LetterListBean> list;

}
