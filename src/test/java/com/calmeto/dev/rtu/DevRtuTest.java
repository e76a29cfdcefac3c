package com.calmeto.dev.rtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calmeto.dev.core.DevMgr;
import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.core.Position;
import com.calmeto.smartclient.ess.ble.bean.FindProtocolBean;
import com.calmeto.smartclient.ess.ble.util.MyUtil;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.google.gson.Gson;
import com.selrivia.datalibrary.AbleNewDownLoadInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import misc.Crypto;
import misc.Net;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.Call;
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

    /** An action of the main API, signed and sent as AbleActivity sends queryCollectorProtocol and downLoadNotProtocol. */
    private static String get(String params) throws InterruptedException {
        String salt = "" + System.currentTimeMillis();
        String sign = Misc.sha1StrLowerCase((salt + params).getBytes());
        String[] answer = new String[1];
        OkHttpUtils.get().url(Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s" + "&salt=%s" + "%s", sign, salt, params))
                .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        answer[0] = response;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        answer[0] = "error " + e;
                    }
                });
        for (long end = System.currentTimeMillis() + 10000; answer[0] == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }

    /** J21: the protocol the server sends for the collector in range decodes the registers the collector holds. */
    @Test
    public void localMonitorShowsTheRegistersTheCollectorHolds() throws Exception {
        File settings = tmp.newFile("collectors.properties");
        Files.copy(Paths.get("stubs/standin/ble/collectors.properties"), settings.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty(BleCollector.SETTINGS_PROPERTY, settings.getPath());
        BleCollector collector = BleCollector.inRange().get(0);
        server.StandInServer.start();

        // AbleActivity: the collector's protocol, then its file, stored as <name>.xml
        FindProtocolBean found = new Gson().fromJson(get(Misc.printf2Str("&action=queryCollectorProtocol"
                + "&company-key=YOUR_COMPANY_KEY" + "&source=1" + "&pn=%s", collector.getPn())), FindProtocolBean.class);
        assertEquals(1, found.dat.size());
        FindProtocolBean.Dat dat = found.dat.get(0);
        AbleNewDownLoadInfo download = new Gson().fromJson(get(Misc.printf2Str("&action=downLoadNotProtocol"
                + "&source=1" + "&devcode=%s", dat.devcode)), AbleNewDownLoadInfo.class);
        File file = tmp.newFile(download.dat.name + ".xml");
        Files.write(file.toPath(), Base64.getDecoder().decode(download.dat.data));

        // DeviceMessageActivity.loadXieYi and datFetchCmds, then xieYe for each reply
        Element root = new SAXReader().read(file).getRootElement();
        int devId = Net.short2int(Net.hex2short(file.getName().substring(0, file.getName().length() - 4)));
        DevRtu rtu = DevRtuLoader.parseDev(root, devId, DevProtocol.ProType.parse(root.attributeValue("protype")));
        byte[] buf = new byte[0];
        for (RtuSegment seg : rtu.mixed) {
            byte[] request = Crypto.getSendBuf(String.format("%02X%02X%04X%04X", dat.devaddr, seg.rfunc, seg.rsreg, seg.rereg - seg.rsreg + 1));
            byte[] notified = collector.write(request);
            buf = MyUtil.byteMergerAll(buf, segmentBytes(seg, Arrays.copyOfRange(notified, 8, notified.length)));
        }
        DevDataRtu data = new DevDataRtu(DevMgr.devs.get(Net.hexOrInt("0x" + file.getName().split("[.]")[0])), buf);
        Map<String, String> shown = new HashMap<>();
        for (RtuSegment seg : rtu.mixed) {
            for (Field f : seg.field) {
                if (f.disp > 0) {
                    shown.put(f.i18n[DevProtocol.I18nSupport.EN_US.ordinal()], data.getViewVal(f.struct.decode(buf, f.seek), f) + f.unit);
                }
            }
        }
        assertEquals("230.4V", shown.get("Grid voltage"));
        assertEquals("50.01Hz", shown.get("Grid frequency"));
        assertEquals("67%", shown.get("Battery SOC"));
        assertEquals("0.00kW", shown.get("PV output power"));
        // the board's points name fields of the file
        assertEquals("pv_output_power", rtu.getField(rtu.getOptionalField(download.dat.kanbanFieldList.get(0).optional)).optional);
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
