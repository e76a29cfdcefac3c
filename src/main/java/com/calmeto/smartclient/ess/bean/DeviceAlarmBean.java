/*
 * Holds a page of one device's alarms: a total next to the warning list. Entries are read only
 * through getters, since the nested class has no setters. The nested DeviceBean is a different
 * type from the top-level DeviceBean of this package, so code that imports both must qualify one.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of queryDeviceWarning: a page of the device's alarms.
 */
public class DeviceAlarmBean {
    /**
     * Kept apart from warning; nothing in the class ties it to warning's size.
     */
    public int total;
    public List<DeviceBean> warning;

    /**
     * One alarm: gts is when it began, cts when it ended, handle whether it was dealt with.
     */
    public static class DeviceBean {
        private String id;
        private String code;
        private String desc;
        private int level;
        private String gts;
        private String cts;
        private boolean status;
        private boolean handle;
        private String title;
        private String pn;
        private String sn;
        private int devaddr;
        private String alias;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public int getLevel() {
            return level;
        }

        public String getGts() {
            return gts;
        }

        public String getCts() {
            return cts;
        }

        /**
         * A boolean read through getStatus rather than isStatus, so code looking for bean-style
         * boolean names must use this one.
         */
        public boolean getStatus() {
            return status;
        }

        public boolean isHandle() {
            return handle;
        }

        public String getTitle() {
            return title;
        }

        public String getPn() {
            return pn;
        }

        public String getSn() {
            return sn;
        }

        public int getDevaddr() {
            return devaddr;
        }

        public String getAlias() {
            return alias;
        }
    }
}
