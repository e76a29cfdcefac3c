/*
 * Lists the protocols passed in as extras and reads the link's service and characteristic and the
 * PN from AbleActivity.mContext, so that screen's instance must still be set when this one is
 * created. Tapping a row sends that protocol's baud command over the link and, without waiting for
 * the write result, starts the protocol download. The download callback parses the reply,
 * base64-decodes the file, saves it as "name.xml" and then hands everything to the device data
 * screen. The fields filled in onCreate are the only state shared between the click, the network
 * callback and the final intent.
 */
package com.calmeto.smartclient.ess.ble.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.AbleActivity;
import com.calmeto.smartclient.ess.ble.bean.FindProtocolBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selrivia.datalibrary.AbleDownLoadInfo;
import com.selrivia.datalibrary.AbleNewDownLoadInfo;
import com.selrivia.frame10.frame.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 多协议选择: the collector's device matches several protocols (AbleActivity's
 * queryCollectorProtocol); the one tapped is set up as AbleActivity sets up a single match (the
 * serial link's baud rate, the protocol file downloaded) and the device's data screen opens.
 */
public class MultiProtocolActivity extends BaseActivity {

    /**
     * Set once in onCreate and only read afterwards, by the write, the download and the intent
     * extras.
     */
    private BleDevice bleDevice;
    private ArrayList<FindProtocolBean.Dat> dats;
    private String rw_uuid_chara;
    private String rw_uuid_service;
    private String pn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_protocol);
        bleDevice = getIntent().getParcelableExtra("bleDevice");
        dats = getIntent().getParcelableArrayListExtra("dats");
        // The link's characteristics and the collector's PN are those of the screen that found
        // the protocols.
        rw_uuid_chara = AbleActivity.mContext.rw_uuid_chara;
        rw_uuid_service = AbleActivity.mContext.rw_uuid_service;
        pn = AbleActivity.mContext.pn;
        ((TextView) findViewById(R.id.title_text)).setText(pn);
        findViewById(R.id.title_finish).setOnClickListener(v -> finish());

        RecyclerView list = findViewById(R.id.rv_multi);
        list.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<FindProtocolBean.Dat, BaseViewHolder> adapter =
                new BaseQuickAdapter<FindProtocolBean.Dat, BaseViewHolder>(R.layout.multi_pro_item, dats) {
                    @Override
                    protected void convert(BaseViewHolder helper, FindProtocolBean.Dat item) {
                        // The comments column shows prName, or devbrand when prName is null or
                        // empty.
                        helper.setText(R.id.product_name, item.devtype);
                        helper.setText(R.id.protocol_code, item.devcodeHex);
                        helper.setText(R.id.comments, TextUtils.isEmpty(item.prName) ? item.devbrand : item.prName);
                    }
                };
        // The position indexes dats, the same list the adapter shows, so the row and the chosen
        // protocol always match.
        adapter.setOnItemClickListener((a, view, position) -> choose(dats.get(position)));
        list.setAdapter(adapter);
    }

    private void choose(FindProtocolBean.Dat dat) {
        // As for a single match, the baud command and the download run side by side.
        String baud = "AT+INTPARA=" + dat.baud + ",81NONE";
        // A failed write is only logged; the download below still starts and the data screen still
        // opens.
        BleManager.getInstance().write(bleDevice, rw_uuid_service, rw_uuid_chara, baud.getBytes(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.i(TAG, "onWriteFailure: " + exception);
            }
        });
        downLoadNotProtocol(dat);
    }

    //下载所选协议
    private void downLoadNotProtocol(FindProtocolBean.Dat dat) {
        // The salt is the current time in milliseconds as a decimal string, so every request signs
        // differently.
        String salt = "" + System.currentTimeMillis();
        // For devcode 1234, params becomes "&action=downLoadNotProtocol&source=1&devcode=1234".
        String params = Misc.printf2Str("&action=downLoadNotProtocol" + "&source=1" + "&devcode=%s", dat.devcode);
        // sign is the lower-case SHA-1 of the salt immediately followed by the params, so the
        // params must be hashed exactly as they are sent.
        String sign = Misc.sha1StrLowerCase((salt + params).getBytes());
        // Sign and salt go first in the query, and the params are appended unchanged after them.
        String url = Misc.printf2Str(WapConstant.URL_SHINEMONITOR_PREFIX + "?sign=%s" + "&salt=%s" + "%s", sign, salt, params);
        OkHttpUtils.get().url(Utils.getBaseAction(this, url)).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomToast.longToast(MultiProtocolActivity.this, getString(R.string.network_anomaly));
            }

            @Override
            public void onResponse(String response, int id) {
                // A body that is not valid JSON only prints its stack trace and leaves info null,
                // which the check below reports as an error.
                AbleNewDownLoadInfo info = null;
                try {
                    info = new Gson().fromJson(response, AbleNewDownLoadInfo.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A non-zero err or a missing dat stops here with a toast; nothing is saved and
                // the screen stays open for another choice.
                if (info == null || info.err != 0 || info.dat == null) {
                    CustomToast.longToast(MultiProtocolActivity.this, getString(R.string.other_mistake));
                    return;
                }
                // A null result from decoding and a failed save both end here with the same toast,
                // and the data screen is not opened.
                byte[] file = AbleActivity.base64dec(info.dat.data);
                if (file == null || !save(file, info.dat.name + ".xml")) {
                    showToast(getString(R.string.the_mobile_version_is_too_low));
                    return;
                }
                // Runs only after the file is written, so the data screen can find it under the
                // fileName extra.
                open(dat, info.dat);
            }
        });
    }

    private boolean save(byte[] bytes, String fileName) {
        // The file lands in the app's external "download" directory; try-with-resources closes the
        // stream on both success and failure.
        try (FileOutputStream out = new FileOutputStream(new File(getExternalFilesDir("download"), fileName))) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The device's data screen, with the extras AbleActivity gives it for a single match. */
    private void open(FindProtocolBean.Dat dat, AbleDownLoadInfo file) {
        Intent intent = new Intent(this, DeviceMessageActivity.class);
        intent.putExtra("bleDevice", bleDevice);
        intent.putExtra("rw_uuid_chara", rw_uuid_chara);
        intent.putExtra("rw_uuid_service", rw_uuid_service);
        // The keys differ from the protocol's field names: "devNum" carries devtype, while
        // "devtype" carries type.
        intent.putExtra("devcode", dat.devcode);
        intent.putExtra("devNum", dat.devtype);
        intent.putExtra("devbrand", dat.devbrand);
        intent.putExtra("devtype", dat.type);
        // Built the same way as the name passed to save, so the two always point to the same file.
        intent.putExtra("fileName", file.name + ".xml");
        intent.putExtra("baudrate", dat.baud);
        intent.putExtra("devtemp", dat.devtemp);
        intent.putExtra("devaddr", dat.devaddr);
        intent.putExtra("pn", pn);
        intent.putParcelableArrayListExtra("kanbanList", file.kanbanFieldList);
        intent.putParcelableArrayListExtra("typeList", file.list);
        startActivity(intent);
        // This screen finishes, so going back from the data screen skips the protocol list.
        finish();
    }
}
