/*
 * Response with an err code, desc text, and a DatBean holding big and small picture strings.
 */
package com.calmeto.smartclient.ess.bean;

public class NewUploadImageBean {

    public int err;
    public String desc;
    public DatBean dat;

    public class DatBean {

        public String picBig;
        public String picSmall;
    }
}
