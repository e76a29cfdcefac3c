/*
 * Hosts a WebView pairing page and carries out what it asks. The page calls native code through
 * BleDeviceControlWebAppInterface, and those calls come back here as MessageEvents on the main
 * thread while the screen is started. onEvent dispatches each one to scanning, connecting, Wi-Fi
 * or permission queries, or AT commands. Results go back to the page through answer, which calls
 * the page function named after the request with Callback appended. A scan fills found, connect
 * picks its device from found, and a successful connect sets the shared BleSdkConstants UUIDs
 * before BleSdkCommandManager starts notifications; final outcomes are passed to the opening
 * screen's result callback before this screen closes.
 */
package com.calmeto.bleh5.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeto.bleh5.R;
import com.calmeto.bleh5.base.testLog.BleSdkXLog;
import com.calmeto.bleh5.ble.BleSdkCommandManager;
import com.calmeto.bleh5.ble.BleSdkConstants;
import com.calmeto.bleh5.ble.UUIDInfo;
import com.calmeto.bleh5.util.BleDeviceControlWebAppInterface;
import com.calmeto.bleh5.util.BleH5SharedPreferencesUtils;
import com.calmeto.bleh5.util.BleSdkResourceManager;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.ui.h5.WebViewUrlUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.selrivia.frame10.util.LocaleHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙配网H5: hosts the SDK's Bluetooth pairing page (the "webViewUrl" extra, else its scan-and-pair
 * route) and does what the page asks through BleDeviceControlWebAppInterface ("Android"): scan
 * for collectors, connect, send AT commands, and hand its outcome to the opening screen through
 * BleSdkCommandManager. Each answer calls the page's function named after the request with
 * "Callback" behind it and one string, e.g. getBluetoothCallback('[{"name","pn","mac"}]'),
 * issueInstructionsCallback('AT+WFLKAP:W000').
 */
public class BleSdkH5Activity extends AppCompatActivity {
    private static final String TAG = "BleSdkH5Activity";
    /** The collectors advertise their PN: a capital and 13 or 17 digits. */
    private static final String PN_CODE = "^[A-Z]\\d{13}$|^[A-Z]\\d{17}$";
    /**
     * Shared-preferences key under which the page's saved Wi-Fi account string is stored and read
     * back.
     */
    private static final String WIFI_ACCOUNT = "BLE_SDK_WIFI_ACCOUNT";

    private WebView webView;
    /**
     * Collectors seen in the latest scan whose names match PN_CODE. It is cleared at each scan
     * start and searched by connect, so a device must have been scanned in this screen before it
     * can be connected.
     */
    private final List<BleDevice> found = new ArrayList<>();
    /** Set once this screen connected a collector itself; it drops the link when it closes. */
    private boolean ownLink;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Splits the SDK language on the underscore: "zh_CN" gives language zh and area CN, while
        // "en" alone leaves the area empty.
        String[] language = BleSdkResourceManager.getInstance().getLanguage().split("_");
        super.attachBaseContext(LocaleHelper.applyLocale(newBase, language[0], language.length > 1 ? language[1] : ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_sdk_h5_scan);
        BleManager.getInstance().init(getApplication());
        // The 4000 ms timeout is what ends each scan and triggers onScanFinished, which sends the
        // device list to the page.
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().setScanTimeOut(4000).build());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // The page reaches native code through this object under the name osName; its calls come
        // back to onEvent as EventBus messages.
        webView.addJavascriptInterface(new BleDeviceControlWebAppInterface(this, getClass().getName()),
                BleDeviceControlWebAppInterface.osName);
        String url = getIntent().getStringExtra("webViewUrl");
        // An explicit webViewUrl extra wins; otherwise the built-in pairing route is loaded.
        webView.loadUrl(url != null ? url : pairingUrl());
    }

    /** The scan-and-pair route, as the add-device pages open it. */
    private String pairingUrl() {
        // Skin index 1 maps to the light theme; any other index maps to dark.
        String theme = BleSdkResourceManager.getInstance().getSkinIndex() == 1 ? "light" : "dark";
        JSONObject data = WebViewUrlUtil.getInstance().getCommonParameters(this);
        try {
            // Adds the flag addDevToBluetooNetwork = "2" to the common parameters; a JSONException
            // here is only logged, and the data goes out without the flag.
            data.put("addDevToBluetooNetwork", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The data JSON is inserted unencoded between offweb and the hash route. With skin 2 and
        // language en_US, the tail reads /?app=android&mode=dark&i18n=en_US&theme=default.
        return String.format("%s?offweb=%s&data=%s#/%s", "https://h5.vendor.example/monitor/phase/",
                "bluetoothnetworkandroid-cn", data, "bluetoothPairing")
                + String.format("/?app=android&mode=%s&i18n=%s&theme=default", theme,
                BleSdkResourceManager.getInstance().getLanguage());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, hence the guard. Because
        // registration lasts only while the screen is started, events posted after onStop have no
        // subscriber here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running scan so its callbacks do not answer into a destroyed WebView. The link
        // is dropped only when this screen made it, so a connection made elsewhere stays open.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        if (ownLink) {
            BleManager.getInstance().disconnectAllDevice();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history and closes the screen only when the page has
        // none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String message = event.getMessage();
        String data = event.getData();
        BleSdkXLog.d(TAG, "onEvent " + message);
        // Each case maps one page request, named by message, to native work; data carries the
        // request's argument where it has one.
        switch (message) {
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_GOBACK:
                finish();
                break;
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_GET_SYSTEM_PERMISSIONS:
                answer("getSystemPermissions", permissions());
                break;
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_OPEN_PERMISSIONS:
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // If Bluetooth is switched off, the user is asked to turn it on. With it on, or
                // with no adapter at all, the app's settings page opens so permissions such as
                // location can be granted.
                if (adapter != null && !adapter.isEnabled()) {
                    startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                } else {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null)));
                }
                break;
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_GET_BLUETOOTH:
                scan();
                break;
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_CONNECT_BLUETOOTH:
                connect(data);
                break;
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_SAVE_ACCOUNT:
                BleH5SharedPreferencesUtils.save(this, WIFI_ACCOUNT, data);
                break;
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_GET_CACHE_ACCOUNT:
                answer("getCacheAccount", BleH5SharedPreferencesUtils.get(this, WIFI_ACCOUNT));
                break;
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_GET_CURRENT_WIFI:
                WifiInfo wifi = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                // Android reports a known SSID wrapped in quotes, so "\"Home\"" is sent as Home;
                // missing connection info gives an empty string.
                answer("getCurrentWiFi", wifi == null || wifi.getSSID() == null ? "" : wifi.getSSID().replace("\"", ""));
                break;
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_ACTIVELY_DISCONNECT:
                BleManager.getInstance().disconnectAllDevice();
                break;
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_ISSUE_INSTRUCTIONS:
                // The reply arrives later from BleSdkCommandManager. A null reply (no device, a
                // failed write or read, or still not ready after the retries) is sent as an empty
                // string.
                BleSdkCommandManager.getInstance().sendCommand(data,
                        reply -> answer("issueInstructions", reply == null ? "" : reply));
                break;
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_TODEVICEDETAILFROMADDDEV:
            case BleDeviceControlWebAppInterface.H5_WEBVIEW_BACKTOADDDEV:
                // Both exits hand the page's data to the opening screen with code 0 before this
                // screen closes.
                BleSdkCommandManager.getInstance().onNetResult(0, message, data);
                finish();
                break;
            default:
                break;
        }
    }

    /** {"bluetooth": on, "location": granted} */
    private String permissions() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        JSONObject json = new JSONObject();
        try {
            // Bluetooth counts only when an adapter exists and is on; location is the
            // fine-location runtime grant, giving e.g. {"bluetooth":true,"location":false}.
            json.put("bluetooth", adapter != null && adapter.isEnabled());
            json.put("location", checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /** Scans 4 s for collectors and answers their list. */
    private void scan() {
        // A scan still running is cancelled first so the new one can start. found is then emptied
        // so the list holds only this scan's devices.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        found.clear();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // A scan that fails to start answers an empty list right away.
                if (!success) {
                    answer("getBluetooth", "[]");
                }
            }

            @Override
            public void onScanning(BleDevice device) {
                // Unnamed devices, and names not shaped like a PN such as a phone's, are skipped.
                if (device.getName() != null && device.getName().matches(PN_CODE)) {
                    found.add(device);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The answer is built from found rather than scanResultList, so only PN-named
                // devices are listed; name and pn carry the same advertised name.
                JSONArray list = new JSONArray();
                try {
                    for (BleDevice device : found) {
                        list.put(new JSONObject().put("name", device.getName()).put("pn", device.getName()).put("mac", device.getMac()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                answer("getBluetooth", list.toString());
            }
        });
    }

    /** Connects the collector the page names (its PN or address), with MTU 512 as the pairing needs. */
    private void connect(String id) {
        BleDevice device = null;
        // The id may be the PN or the MAC address; if several entries match, the last in scan
        // order is used. Names here are never null, because onScanning keeps only names that
        // match.
        for (BleDevice d : found) {
            if (d.getName().equals(id) || d.getMac().equals(id)) {
                device = d;
            }
        }
        // An id not seen in the latest scan fails at once, without a connection attempt.
        if (device == null) {
            answer("connectBluetooth", "false");
            return;
        }
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                answer("connectBluetooth", "false");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Set before the MTU step so the link is dropped on close even if the MTU request
                // fails.
                ownLink = true;
                // The page is told true only after an MTU of 512 is agreed, the services are
                // chosen and notifications are started. An MTU failure answers false, but the link
                // stays until the screen closes or the page disconnects.
                BleManager.getInstance().setMtu(bleDevice, 512, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        answer("connectBluetooth", "false");
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        // useServices must run before notifyMessage, which subscribes using the
                        // UUIDs it sets.
                        useServices(gatt);
                        BleSdkCommandManager.getInstance().notifyMessage(bleDevice);
                        answer("connectBluetooth", "true");
                    }
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                BleSdkXLog.d(TAG, "disconnected " + device.getName());
            }
        });
    }

    /** The Mesh provisioning or proxy service when the device offers one, else the collector's own. */
    private static void useServices(BluetoothGatt gatt) {
        // Walks the services in the order the GATT lists them and takes the first provisioning or
        // proxy service found.
        for (BluetoothGattService service : gatt.getServices()) {
            if (UUIDInfo.SERVICE_PROVISION.equals(service.getUuid())) {
                BleSdkConstants.SERVICE_UUID = UUIDInfo.SERVICE_PROVISION.toString();
                BleSdkConstants.WRITE_UUID = UUIDInfo.CHARACTERISTIC_PB_IN.toString();
                BleSdkConstants.NOTIFY_UUID = UUIDInfo.CHARACTERISTIC_PB_OUT.toString();
                return;
            } else if (UUIDInfo.SERVICE_PROXY.equals(service.getUuid())) {
                BleSdkConstants.SERVICE_UUID = UUIDInfo.SERVICE_PROXY.toString();
                BleSdkConstants.WRITE_UUID = UUIDInfo.CHARACTERISTIC_PROXY_IN.toString();
                BleSdkConstants.NOTIFY_UUID = UUIDInfo.CHARACTERISTIC_PROXY_OUT.toString();
                return;
            }
        }
        // Falls back to the collector's own service. Resetting here matters because the static
        // fields still hold whatever the previous connection chose.
        BleSdkConstants.SERVICE_UUID = "53300000-0023-4BD4-BBD5-A6920E4C5653";
        BleSdkConstants.WRITE_UUID = "53300001-0023-4BD4-BBD5-A6920E4C5653";
        BleSdkConstants.NOTIFY_UUID = "53300005-0023-4BD4-BBD5-A6920E4C5653";
    }

    private void answer(String request, String value) {
        // Backslashes are doubled before quotes are escaped, so the value stays one single-quoted
        // JavaScript string: a\b'c becomes a\\b\'c. Escaping in the other order would double the
        // backslash added for the quote.
        String text = value == null ? "" : value.replace("\\", "\\\\").replace("'", "\\'");
        // No value callback is given, because the call's result is not needed.
        webView.evaluateJavascript(request + "Callback('" + text + "')", null);
    }
}
