/*
 * Holds a plant's address, split into country, province, city, county and street text, plus
 * install as a string. Everything is read only through getters.
 */
package com.calmeto.smartclient.ess.bean;

/**
 * Answer of queryPlantInfo.
 */
public class PlantInfoBean {
    /**
     * Null unless filled from outside the class, so callers of getAddress must check before
     * reading its parts.
     */
    private AddressBean address;
    private String install;

    public AddressBean getAddress() {
        return address;
    }

    public String getInstall() {
        return install;
    }

    public static class AddressBean {
        private String country;
        private String province;
        private String city;
        private String county;
        private String address;

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }
    }
}
