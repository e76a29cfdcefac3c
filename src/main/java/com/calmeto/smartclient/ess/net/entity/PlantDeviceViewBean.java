/*
 * Device view of a plant: a list of collectors, each with its pn and the devices under it, and
 * each device with its sn, devcode and devaddr.
 */
package com.calmeto.smartclient.ess.net.entity;

import java.util.List;

public class PlantDeviceViewBean{

    public List<Collector> collector;

    public class Device{
        /**
         * devcode : 1456
         * devaddr : 1
         */

        public String sn;
        public int devcode;
        public String devaddr;
    }

    public class Collector{

        public String pn;
        public List<Device> device;
    }
}
