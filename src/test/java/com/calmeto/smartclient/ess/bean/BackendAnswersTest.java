package com.calmeto.smartclient.ess.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrivia.datalibrary.AbleDownLoadInfo;
import com.selrivia.datalibrary.AbleNewDownLoadInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Answers of the backend parsed into the app's beans as the screens parse them, and the beans handed on in intents. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendAnswersTest {
    private static final String POINT = "{\"optional\":\"bat_v\",\"name\":\"Battery voltage\",\"order\":1,\"uint\":\"V\"}";

    private static <T extends android.os.Parcelable> ArrayList<T> throughIntent(String key, ArrayList<T> list) {
        Parcel parcel = Parcel.obtain();
        new Intent().putParcelableArrayListExtra(key, list).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        copy.setExtrasClassLoader(BackendAnswersTest.class.getClassLoader());
        parcel.recycle();
        return copy.getParcelableArrayListExtra(key);
    }

    /** J21: downLoadNotProtocol as AbleActivity reads it, its offline copy download/<pn>.json, and the extras of the device screen. */
    @Test
    public void bleProtocolDownloadAndItsOfflineCopyReachTheDeviceScreen() {
        AbleNewDownLoadInfo answer = new Gson().fromJson("{\"err\":0,\"desc\":\"ERR_NONE\",\"dat\":{\"name\":\"0925\",\"data\":\"PHg+\","
                + "\"kanbanFieldList\":[" + POINT + "],\"list\":[{\"packNameE\":\"Battery\",\"packNameC\":\"电池\",\"number\":1,\"packets\":[" + POINT + "]}]}}",
                AbleNewDownLoadInfo.class);
        assertEquals("0925", answer.dat.name);
        assertEquals("Battery voltage", answer.dat.kanbanFieldList.get(0).name);

        LocalDeviceInfo saved = new Gson().fromJson("{\"devcode\":2341,\"devNum\":\"2304\",\"fileName\":\"0925.xml\",\"pn\":\"W0012345678901\","
                + "\"kanbanList\":[" + POINT + "],\"typeList\":[{\"packNameE\":\"Battery\",\"packNameC\":\"电池\",\"number\":1,\"packets\":[" + POINT + "]}]}",
                LocalDeviceInfo.class);
        ArrayList<AbleDownLoadInfo.Packet> typeList = throughIntent("typeList", saved.typeList);
        ArrayList<AbleDownLoadInfo.QueryKanbanField> kanbanList = throughIntent("kanbanList", saved.kanbanList);
        assertEquals("电池", typeList.get(0).packNameC);
        assertEquals("V", typeList.get(0).packets.get(0).uint);
        assertEquals("bat_v", kanbanList.get(0).optional);
    }

    /** J11, J15: the device list (webQueryDeviceEs) and the alarms (webQueryPlantsWarning); a device goes on to its screen as an extra. */
    @Test
    public void deviceListAndAlarmsParseAndADeviceReachesItsScreen() {
        Rsp<DeviceListBean> devices = new Gson().fromJson("{\"err\":0,\"desc\":\"ERR_NONE\",\"dat\":{\"total\":1,\"page\":0,\"pagesize\":10,\"device\":["
                + "{\"pn\":\"W0012345678901\",\"sn\":\"SN01\",\"devcode\":2341,\"devaddr\":1,\"devalias\":\"Inverter\",\"status\":0,\"uid\":5,\"brand\":0}]}}",
                new TypeToken<Rsp<DeviceListBean>>() { }.getType());
        ArrayList<DeviceBean> list = throughIntent("EXTRA_DEVICE_BEAN", new ArrayList<>(devices.dat.device));
        assertEquals("SN01", list.get(0).getSn());
        assertEquals(2341, list.get(0).getDevcode());
        assertEquals("Inverter", list.get(0).getDevalias());

        Rsp<PlantsWarningBean> alarms = new Gson().fromJson("{\"err\":0,\"desc\":\"ERR_NONE\",\"dat\":{\"total\":1,\"page\":0,\"pagesize\":10,\"warning\":["
                + "{\"id\":\"a1\",\"pn\":\"W0012345678901\",\"sn\":\"SN01\",\"code\":\"12\",\"desc\":\"Grid lost\",\"level\":2,\"gts\":\"2024-05-01 10:00:00\",\"handle\":true,\"brand\":0}]}}",
                new TypeToken<Rsp<PlantsWarningBean>>() { }.getType());
        DeviceWarningBean warning = alarms.dat.warning.get(0);
        assertEquals("Grid lost", warning.getDesc());
        assertEquals(2, warning.getLevel());
        assertTrue(warning.handle);
    }
}
