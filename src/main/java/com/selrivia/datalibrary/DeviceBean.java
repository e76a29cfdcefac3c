package com.selrivia.datalibrary;

/**
 * Holds RtuBean, one row of the BLE device screens.
 */
public class DeviceBean {

    /**
     * A point's name, value, unit (rtuRnit) and time, or, built from one name, a group header
     * (HeadName).
     */
    public static class RtuBean {
        public String HeadName;
        public String rtuName;
        public String rtuValue;
        public String rtuRnit;
        public String time;

        public RtuBean(String headName) {
            HeadName = headName;
        }

        public RtuBean(String rtuName, String rtuValue, String rtuRnit) {
            this.rtuName = rtuName;
            this.rtuValue = rtuValue;
            this.rtuRnit = rtuRnit;
        }

        public RtuBean(String rtuName, String rtuValue, String rtuRnit, String time) {
            this(rtuName, rtuValue, rtuRnit);
            this.time = time;
        }
    }
}
