/*
 * Response holding an error code, a description and a list of per-country counts.
 */
package com.calmeto.smartclient.ess.vender.entity;

import java.util.List;

public class DeviceAreaViewBean {


    /**
     * dat : [{"country":"AE","num":0}]
     * desc : desc
     * err : 0
     */

    public String desc;
    public int err;
    public List<AreaViewBean> dat;

    /**
     * AreaViewBean is a non-static inner class, so creating one needs an enclosing
     * DeviceAreaViewBean instance.
     */
    public class AreaViewBean {
        /**
         * country : AE
         * num : 0
         */

        public String country;
        public int num;
    }
}
