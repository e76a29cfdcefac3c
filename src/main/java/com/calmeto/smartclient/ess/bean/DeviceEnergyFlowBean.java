/*
 * Holds the energy-flow state of a device as one overall status plus six lists, one per part. Each
 * entry pairs a value string with its unit and an int state. Five of the entry classes share the
 * same three fields, and only MtStatusBean adds par. Each part is a list, so a part may have
 * several entries or none, and everything is read only through getters.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of webQueryDeviceEnergyFlowEs: the state of each part of the energy flow (pv, battery,
 * bc, grid, mi, mt), each with its value, unit and state.
 */
public class DeviceEnergyFlowBean {
    /**
     * The overall state, separate from each entry's own status.
     */
    private int status;
    /**
     * These lists stay null unless filled from outside the class, so check them before iterating.
     */
    private List<PvStatusBean> pv_status;
    private List<BtStatusBean> bt_status;
    private List<BcStatusBean> bc_status;
    private List<GdStatusBean> gd_status;
    private List<MiStatusBean> mi_status;
    private List<MtStatusBean> mt_status;

    public int getStatus() {
        return status;
    }

    public List<PvStatusBean> getPv_status() {
        return pv_status;
    }

    public List<BtStatusBean> getBt_status() {
        return bt_status;
    }

    public List<BcStatusBean> getBc_status() {
        return bc_status;
    }

    public List<GdStatusBean> getGd_status() {
        return gd_status;
    }

    public List<MiStatusBean> getMi_status() {
        return mi_status;
    }

    public List<MtStatusBean> getMt_status() {
        return mt_status;
    }

    public static class PvStatusBean {
        /**
         * The value is held as text, so any numeric use needs parsing and must handle text that is
         * not a number.
         */
        private String val;
        private String unit;
        private int status;

        public String getVal() {
            return val;
        }

        public String getUnit() {
            return unit;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Same shape as PvStatusBean, but a separate type, so a list of one cannot be passed where
     * another is wanted.
     */
    public static class BtStatusBean {
        private String val;
        private String unit;
        private int status;

        public String getVal() {
            return val;
        }

        public String getUnit() {
            return unit;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class BcStatusBean {
        private String val;
        private String unit;
        private int status;

        public String getVal() {
            return val;
        }

        public String getUnit() {
            return unit;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class GdStatusBean {
        private String val;
        private String unit;
        private int status;

        public String getVal() {
            return val;
        }

        public String getUnit() {
            return unit;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class MiStatusBean {
        private String val;
        private String unit;
        private int status;

        public String getVal() {
            return val;
        }

        public String getUnit() {
            return unit;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class MtStatusBean {
        /**
         * par is the one field the other five entry classes lack.
         */
        private String par;
        private String val;
        private String unit;
        private int status;

        public String getPar() {
            return par;
        }

        public String getVal() {
            return val;
        }

        public String getUnit() {
            return unit;
        }

        public int getStatus() {
            return status;
        }
    }
}
