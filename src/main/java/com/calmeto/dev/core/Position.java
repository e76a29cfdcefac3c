package com.calmeto.dev.core;

/**
 * Where a field stands in a device: its segment, in the order the segments are read, and its
 * place in that segment.
 */
public class Position {
    public final int seg;
    public final int fld;

    public Position(int seg, int fld) {
        this.seg = seg;
        this.fld = fld;
    }
}
