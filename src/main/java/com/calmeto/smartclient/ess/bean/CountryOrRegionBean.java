package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of getCountryOfRegistration.
 */
public class CountryOrRegionBean {
    public List<CountryOrRegionParam> dat;

    /**
     * A country: value is its name in the asked language, chinaValue its Chinese name.
     */
    public static class CountryOrRegionParam {
        private String value;
        private String chinaValue;

        public String getValue() {
            return value;
        }

        public String getChinaValue() {
            return chinaValue;
        }
    }
}
