package com.calmeto.dev.rtu;

import com.calmeto.dev.core.Dev;
import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.core.Position;

/**
 * A Modbus RTU device: its segments, in mixed (MIXED) or in cfg and dat (RW); the lists its
 * layout doesn't use are null.
 */
public class DevRtu extends Dev {
    public RtuSegment[] mixed;
    public RtuSegment[] cfg;
    public RtuSegment[] dat;

    public DevRtu(int devcode, DevProtocol.ProType protype) {
        super(devcode, protype);
    }

    /**
     * The segments in the order one read cycle requests them: mixed, or cfg then dat. Field seeks
     * and positions count in this order.
     */
    public RtuSegment[] segments() {
        if (protype == DevProtocol.ProType.MIXED) {
            return mixed == null ? new RtuSegment[0] : mixed;
        }
        int cc = cfg == null ? 0 : cfg.length;
        int dc = dat == null ? 0 : dat.length;
        RtuSegment[] all = new RtuSegment[cc + dc];
        if (cc > 0) System.arraycopy(cfg, 0, all, 0, cc);
        if (dc > 0) System.arraycopy(dat, 0, all, cc, dc);
        return all;
    }

    public Field getField(Position position) {
        return segments()[position.seg].field[position.fld];
    }

    /** The position of the field whose optional id is given, or null when none has it. */
    public Position getOptionalField(String optional) {
        RtuSegment[] segs = segments();
        for (int i = 0; i < segs.length; i++) {
            for (int j = 0; j < segs[i].field.length; j++) {
                if (segs[i].field[j].optional != null && segs[i].field[j].optional.equals(optional)) {
                    return new Position(i, j);
                }
            }
        }
        return null;
    }

    /** The values of one read cycle: the replies of all segments, joined as the screens join them. */
    public DevDataRtu parse(byte[] buf) {
        return new DevDataRtu(this, buf);
    }
}
