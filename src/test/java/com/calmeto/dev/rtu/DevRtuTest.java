/*
 * Checks that DevRtuLoader builds a device from protocol XML and that DevRtu decodes a buffer of
 * segments into raw, display, enum and localized values. A MIXED protocol of the shape given is
 * refused.
 */
package com.calmeto.dev.rtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.core.Position;
import com.calmeto.smartclient.ess.ble.util.MyUtil;

import java.util.Arrays;

import misc.Net;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device core of the Bluetooth local monitor: protocol files and decoded values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DevRtuTest {
    /**
     * Parses the XML and reads the root's protype attribute into a ProType. It then hands the
     * root, the device id and that type to DevRtuLoader.parseDev.
     */
    private static DevRtu load(String xml, int devId) throws Exception {
        Element root = DocumentHelper.parseText(xml).getRootElement();
        return DevRtuLoader.parseDev(root, devId, DevProtocol.ProType.parse(root.attributeValue("protype")));
    }

    /** The bytes the screens decode: first and last register, then the data of the Modbus reply. */
    private static byte[] segmentBytes(RtuSegment seg, byte[] reply) {
        // copyOfRange drops the reply's 3 leading bytes (address, function, byte count) and its
        // last 2 bytes, where a Modbus reply carries its CRC. For the cfg reply {1,3,2,0,2,0,0},
        // only {0,2} is kept.
        return MyUtil.byteMergerAll(Net.short2byte(seg.rsreg), Net.short2byte(seg.rereg),
                Arrays.copyOfRange(reply, 3, reply.length - 2));
    }

    @Test
    public void rwDevicesReadSettingsFirstAndNameTheirValues() throws Exception {
        DevRtu rtu = load("<protocol protype='RW'>"
                + "<dat><seg rfunc='4' rsreg='10' rereg='12'>"
                + "<field reg='10' struct='S16' rate='0.1' optional='batI' en_US='Battery current'/>"
                + "<field reg='11' struct='S32' optional='energy' en_US='Energy'/></seg></dat>"
                + "<cfg><seg rfunc='3' rsreg='0x100' rereg='0x100'>"
                + "<field reg='0x100' struct='ENUM' optional='mode' en_US='Mode' zh_CN='模式'>"
                + "<enum val='1' en_US='Auto'/><unexpect en_US='Other'/></field></seg></cfg></protocol>", 0x0A01);
        // An RW protocol fills cfg and dat, so the mixed section stays null.
        assertNull(rtu.mixed);
        // cfg (register 0x100 = 2), then dat (-100, then 100000 over two registers)
        byte[] buf = MyUtil.byteMergerAll(
                segmentBytes(rtu.cfg[0], new byte[]{1, 3, 2, 0, 2, 0, 0}),
                segmentBytes(rtu.dat[0], new byte[]{1, 4, 6, (byte) 0xFF, (byte) 0x9C, 0, 1, (byte) 0x86, (byte) 0xA0, 0, 0}));
        // The buffer holds the cfg segment before the dat segment, which is the order the test
        // name says RW devices are read in.
        DevDataRtu data = rtu.parse(buf);

        Position current = rtu.getOptionalField("batI");
        // Register 10 holds 0xFF9C, which is -100 as S16; with rate 0.1 it displays as "-10.0".
        assertEquals("-10.0", data.getViewVal(data.getRawVal(current), rtu.getField(current)));
        Position energy = rtu.getOptionalField("energy");
        // Registers 11–12 hold 0x0001 and 0x86A0, together 0x000186A0 = 100000 as S32. With no
        // rate, it displays unscaled.
        assertEquals("100000", data.getViewVal(data.getRawVal(energy), rtu.getField(energy)));

        Position mode = rtu.getOptionalField("mode");
        Field f = rtu.getField(mode);
        assertEquals("2", data.getEnumVal(mode));
        // The raw value 2 has no enum entry (only 1 is listed), so the lookup is null and the
        // unexpect label applies instead.
        assertNull(f.enumval.get(data.getEnumVal(mode)));
        assertEquals("Other", f.enumunexpect.i18n[DevProtocol.I18nSupport.EN_US.ordinal()]);
        assertEquals("模式", f.i18n[DevProtocol.I18nSupport.ZH_CN.ordinal()]);
        // An optional name that no field declares gives null rather than a Position.
        assertNull(rtu.getOptionalField("none"));

        // A MIXED protocol whose segment has no rfunc and holds a U32 at register 1 of the range
        // 0–1 must make the loader throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> load("<protocol protype='MIXED'><mixed>"
                + "<seg rsreg='0' rereg='1'><field reg='1' struct='U32'/></seg></mixed></protocol>", 0x0A02));
    }
}
