package com.selrivia.datalibrary;

/**
 * Holds DataBean.RecordsBean, one protocol record; ProtocolAdapter lists them by devtype.
 */
public class ProtocolInfo {

    public static class DataBean {

        public static class RecordsBean {
            public String devtype;
        }
    }
}
