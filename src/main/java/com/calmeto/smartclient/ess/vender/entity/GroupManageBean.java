/*
 * Response with the same shape as GroupListBean: its dat holds GroupBean entries with id, name,
 * desc and memberCount. It is a separate type, so the two classes are not interchangeable.
 */
package com.calmeto.smartclient.ess.vender.entity;

import java.util.List;

public class GroupManageBean {


    /**
     * dat : {"group":[{"id":"1","name":"默认分组","desc":"默认分组","memberCount":1},{"id":"2","name":"分组测试3","desc":"分组测试3","memberCount":10337}]}
     * desc : desc
     * err : 0
     */

    public DatBean dat;
    public String desc;
    public int err;


    public static class DatBean {
        /**
         * group : [{"id":"1","name":"默认分组","desc":"默认分组","memberCount":1},{"id":"2","name":"分组测试3","desc":"分组测试3","memberCount":10337}]
         */

        public List<GroupBean> group;
    }
}
