/*
 * Holds an error code and a dat wrapper whose tariffPackage list carries the packages.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of queryGprsRechargeTariffPackage.
 */
public class TariffPackageRsp {
    public int err;
    public DatBean dat;

    public static class DatBean {
        public List<GPRSTariffPackageBean> tariffPackage;
    }
}
