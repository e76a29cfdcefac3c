package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of the geocoding call: the addresses found for a place.
 */
public class MapAddressBean {
    public List<ResultsBean> results;

    public static class ResultsBean {
        public String formatted_address;
    }
}
