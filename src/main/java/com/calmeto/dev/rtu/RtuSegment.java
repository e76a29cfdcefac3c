package com.calmeto.dev.rtu;

import com.calmeto.dev.core.Field;

/**
 * A run of registers read by one Modbus request: function code rfunc, registers rsreg to rereg
 * (both included) and the fields they hold.
 */
public class RtuSegment {
    public byte rfunc;
    public short rsreg;
    public short rereg;
    public Field[] field;
}
