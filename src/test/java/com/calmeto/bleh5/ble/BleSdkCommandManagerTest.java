package com.calmeto.bleh5.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ble.BleCollector;

/** The Bluetooth Wi-Fi configuration of the SDK's pairing page: AT commands to the collector. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleSdkCommandManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String send(String command) {
        String[] reply = {"none"};
        BleSdkCommandManager.getInstance().sendCommand(command, r -> reply[0] = r);
        idle(3000);
        return reply[0];
    }

    @Test
    public void wifiSettingsReachTheCollector() throws Exception {
        File settings = tmp.newFile("collectors.properties");
        Files.copy(Paths.get("stubs/standin/ble/collectors.properties"), settings.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty(BleCollector.SETTINGS_PROPERTY, settings.getPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleManager.getInstance().init(app);

        List<BleDevice> found = new ArrayList<>();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice device) {
                found.add(device);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
        idle(500);
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().connect(found.get(0), new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BleSdkCommandManager.getInstance().notifyMessage(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }
        });
        idle(500);

        assertEquals("AT+WFLKAP:W003", send("AT+WFLKAP=HomeNet,AES,WPA2_PSK,wrong-pass"));
        assertEquals("AT+WFLKAP:W000", send("AT+WFLKAP=HomeNet,AES,WPA2_PSK,homenet-pass"));
        // joined the router, which reaches the cloud
        assertEquals("AT+INTPARA:48,1,0,0", send("AT+INTPARA48?"));
        BleManager.getInstance().disconnectAllDevice();
        assertEquals(null, send("AT+INTPARA48?"));
    }
}
