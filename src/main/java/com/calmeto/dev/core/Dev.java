package com.calmeto.dev.core;

/**
 * A device as its protocol file describes it: its code (the file's name read as hex, e.g.
 * "090D.xml" is 0x090D) and the layout of its registers.
 */
public class Dev {
    public final int devcode;
    public final DevProtocol.ProType protype;

    public Dev(int devcode, DevProtocol.ProType protype) {
        this.devcode = devcode;
        this.protype = protype;
    }
}
