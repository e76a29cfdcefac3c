package com.calmeto.smartclient.ess.bean;

/**
 * Answer of checkAppVersion.
 */
public class UpdateVersionBean {
    public Dat dat;

    /**
     * isLatest and isLarge are "true" or "false"; remark is the Chinese note, enUsRemark the
     * English one.
     */
    public static class Dat {
        public int appId;
        public String androidVersion;
        public String androidPackageLink;
        public String androidPatchLink;
        public String isLatest;
        public String isLarge;
        public String remark;
        public String enUs;
        public String enUsRemark;
    }
}
