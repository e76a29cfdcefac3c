/*
 * Holds an int err, a String desc and an AbleDownLoadInfo dat as public fields, with no behaviour
 * of its own.
 */
package com.selrivia.datalibrary;

public class AbleNewDownLoadInfo {
    public int err;
    public String desc;
    public AbleDownLoadInfo dat;
}
