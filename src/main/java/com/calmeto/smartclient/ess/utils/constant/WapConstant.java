/*
 * Central URL constants for API, H5 page, file upload, update check and other service endpoints,
 * kept as string fields with no methods. HOST_API and URL_SHINEMONITOR_PREFIX are built from
 * baseApiHost once, when the class is initialised, so the declaration order of these three fields
 * matters.
 */
package com.calmeto.smartclient.ess.utils.constant;

public final class WapConstant {

    /**
     * Test and main API hosts
     */
    private static final String HOST_TEST_API = "http://android.sitewatch.example";
    private static final String HOST_MAIN = "http://android.sitewatch.example";
    /**
     * Public and non-final, but reassigning it after class initialisation does not change HOST_API
     * or URL_SHINEMONITOR_PREFIX, which already hold the concatenated string.
     */
    public static String baseApiHost = "android.sitewatch.example";
    public static String HOST_API = "https://" + baseApiHost;
    /**
     * Appends "/public/" to the already computed HOST_API, so any later change to HOST_API must be
     * followed by recomputing this field too.
     */
    public static String URL_SHINEMONITOR_PREFIX = HOST_API + "/public/";
    /**
     * Test API host
     */
    public static final String URL_TEST_PREFIX = HOST_TEST_API + "/public/";
    /**
     * H5 Official URL
     */
    public static final String H5_OFFICIAL_URL = "https://h5.powerco.example/dessmonitor/phase/";
    public static final String H5_OFFICIAL_URL_TWO = "https://h5.powerco.example/dessmonitor/phase/";
    /**
     * H5 Test URL
     */
    public static final String H5_TEST_URL = "http://dev.powerco.example:9160/";
    /**
     * Picture host
     */
    public static final String venderUrlFileUpload = "https://img.sitewatch.example/file/";
    /**
     * Provide testing
     */
    public static final String venderUrlFileUpload_Test = "http://test.powerco.example/file/";
    /**
     * Official environment
     */
    public static final String URL_VSS = "https://vss.powerco.example/vss/api";
    public static final String VSS_URL = "https://vss.powerco.example/";
    /**
     * Uses http rather than https, unlike the official VSS constants above.
     */
    public static final String URL_TEST = "http://ess.test.powerco.example/test/";
    public static final String URL_VSS_TEST = "http://test.powerco.example:9114/vss/api/";

    /**
     * App version upgrade
     */
    public static final String URL_APP_UPDATE_CHECK = "http://app.sitewatch.example/bin/json/SmartClient_ess.json";
    /**
     * Official environment
     */
    public static final String CFB_URL = "https://cfb.powerco.example/cfb/api";

    /**
     * Ends with a slash, so callers append path segments directly.
     */
    public static final String FIND_BLUETOOTH_DEVICE_PROTOCOL = "http://solar.powerco.example/recharge/";
}
