/*
 * Holds an outputPower list whose entries each pair a val string with a ts string.
 */
package com.calmeto.smartclient.ess.bean;

import java.util.List;

public class OutputPowerBean {

    public List<DataDetailItem> outputPower;

    public class DataDetailItem{

        public String val;
        public String ts;
    }
}
