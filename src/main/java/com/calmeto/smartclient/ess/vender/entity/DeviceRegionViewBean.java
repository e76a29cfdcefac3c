/*
 * Holds a country code and a count in private fields that have no accessors, so only code inside
 * the class or reflection can read them.
 */
package com.calmeto.smartclient.ess.vender.entity;

public class DeviceRegionViewBean {


    /**
     * country : AE
     * num : 0
     */

    private String country;
    private int num;
}
