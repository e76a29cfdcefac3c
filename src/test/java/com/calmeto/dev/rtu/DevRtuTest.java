package com.calmeto.dev.rtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.calmeto.dev.core.DevMgr;
import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.core.Position;
import com.calmeto.smartclient.ess.ble.util.MyUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import misc.Crypto;
import misc.Net;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ble.BleCollector;

/** The device core of the Bluetooth local monitor: protocol files, read requests and decoded values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DevRtuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static DevRtu load(String xml, int devId) throws Exception {
        Element root = DocumentHelper.parseText(xml).getRootElement();
        return DevRtuLoader.parseDev(root, devId, DevProtocol.ProType.parse(root.attributeValue("protype")));
    }

    /** The bytes the screens decode: first and last register, then the data of the Modbus reply. */
    private static byte[] segmentBytes(RtuSegment seg, byte[] reply) {
        return MyUtil.byteMergerAll(Net.short2byte(seg.rsreg), Net.short2byte(seg.rereg),
                Arrays.copyOfRange(reply, 3, reply.length - 2));
    }

    @Test
    public void localMonitorShowsTheRegistersTheCollectorHolds() throws Exception {
        File settings = tmp.newFile("collectors.properties");
        Files.copy(Paths.get("stubs/standin/ble/collectors.properties"), settings.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty(BleCollector.SETTINGS_PROPERTY, settings.getPath());
        DevRtu rtu = load("<protocol protype='MIXED'><mixed><seg rfunc='3' rsreg='0' rereg='3'>"
                + "<field reg='0' rate='0.1' unit='V' en_US='Grid voltage'/>"
                + "<field reg='1' rate='0.1' unit='Hz' en_US='Grid frequency'/>"
                + "<field reg='3' rate='0.01' disp='0' en_US='Temperature'/>"
                + "</seg></mixed></protocol>", 0x090D);

        // The read request as the screens build it: address 1, function, first register, count.
        RtuSegment seg = rtu.mixed[0];
        byte[] request = Crypto.getSendBuf(String.format("01%02X%04X%04X", seg.rfunc, seg.rsreg, seg.rereg - seg.rsreg + 1));
        byte[] notified = BleCollector.inRange().get(0).write(request);
        byte[] reply = Arrays.copyOfRange(notified, 8, notified.length);
        assertEquals(8, reply[2]);

        byte[] buf = segmentBytes(seg, reply);
        DevDataRtu data = new DevDataRtu(DevMgr.devs.get(Net.hexOrInt("0x090D")), buf);
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            Field f = seg.field[i];
            shown[i] = data.getViewVal(f.struct.decode(buf, f.seek), f);
        }
        assertEquals("[230.1, 49.8, 15.20]", Arrays.toString(shown));
        assertEquals("Grid voltage", seg.field[0].i18n[DevProtocol.I18nSupport.PL_PL.ordinal()]);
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
        assertNull(rtu.mixed);
        // cfg (register 0x100 = 2), then dat (-100, then 100000 over two registers)
        byte[] buf = MyUtil.byteMergerAll(
                segmentBytes(rtu.cfg[0], new byte[]{1, 3, 2, 0, 2, 0, 0}),
                segmentBytes(rtu.dat[0], new byte[]{1, 4, 6, (byte) 0xFF, (byte) 0x9C, 0, 1, (byte) 0x86, (byte) 0xA0, 0, 0}));
        DevDataRtu data = rtu.parse(buf);

        Position current = rtu.getOptionalField("batI");
        assertEquals("-10.0", data.getViewVal(data.getRawVal(current), rtu.getField(current)));
        Position energy = rtu.getOptionalField("energy");
        assertEquals("100000", data.getViewVal(data.getRawVal(energy), rtu.getField(energy)));

        Position mode = rtu.getOptionalField("mode");
        Field f = rtu.getField(mode);
        assertEquals("2", data.getEnumVal(mode));
        assertNull(f.enumval.get(data.getEnumVal(mode)));
        assertEquals("Other", f.enumunexpect.i18n[DevProtocol.I18nSupport.EN_US.ordinal()]);
        assertEquals("模式", f.i18n[DevProtocol.I18nSupport.ZH_CN.ordinal()]);
        assertNull(rtu.getOptionalField("none"));

        assertThrows(IllegalArgumentException.class, () -> load("<protocol protype='MIXED'><mixed>"
                + "<seg rsreg='0' rereg='1'><field reg='1' struct='U32'/></seg></mixed></protocol>", 0x0A02));
    }
}
