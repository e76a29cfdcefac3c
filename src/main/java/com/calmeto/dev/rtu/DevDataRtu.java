package com.calmeto.dev.rtu;

import com.calmeto.dev.core.Dev;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.core.Position;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The bytes of one read cycle of a device. For each segment in read order they hold its first and
 * last register (2 bytes each), then the data of its Modbus reply; a field's seek points into
 * them.
 */
public class DevDataRtu {
    private final DevRtu rtu;
    private final byte[] buf;

    public DevDataRtu(Dev dev, byte[] buf) {
        this.rtu = (DevRtu) dev;
        this.buf = buf;
    }

    public Object getRawVal(Position position) {
        Field f = rtu.getField(position);
        return f.struct.decode(buf, f.seek);
    }

    /** The raw value as the decimal text enumval is keyed by. */
    public String getEnumVal(Position position) {
        return String.valueOf(getRawVal(position));
    }

    /**
     * The value to show: a number times the field's rate, with as many decimals as the rate has
     * (2301 at rate 0.1 is "230.1"); "--" for none.
     */
    public String getViewVal(Object val, Field f) {
        if (val == null) {
            return "--";
        }
        if (!(val instanceof Number)) {
            return String.valueOf(val);
        }
        BigDecimal v = BigDecimal.valueOf(((Number) val).longValue()).multiply(f.rate);
        return v.setScale(Math.max(f.rate.scale(), 0), RoundingMode.HALF_UP).toPlainString();
    }
}
