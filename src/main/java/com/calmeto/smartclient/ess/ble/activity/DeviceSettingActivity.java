/*
 * Lists the field names of the cfg segments in a device protocol XML file, found by the FileName
 * extra in the download folder of the app's external files dir. onCreate sets up the title bar and
 * a RecyclerView whose adapter gets its names from settings(), so the file is parsed once, at
 * creation. Any failure is logged and returns the names collected so far, possibly none.
 */
package com.calmeto.smartclient.ess.ble.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmeto.dev.core.DevProtocol;
import com.calmeto.dev.core.Field;
import com.calmeto.dev.rtu.DevRtu;
import com.calmeto.dev.rtu.DevRtuLoader;
import com.calmeto.dev.rtu.RtuSegment;
import com.calmeto.smartclient.ess.R;
import com.selrivia.frame10.frame.BaseActivity;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import misc.Net;

/**
 * 设备设置: the settings (the cfg segments) of the device's protocol file, by name. Leaving gives
 * DeviceMessageActivity the result 2222, on which it reads the device again.
 */
public class DeviceSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ble_device);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.es_advanced_setting);
        // Back goes through onBackPressed, so the result code is also set on this path.
        findViewById(R.id.title_finish).setOnClickListener(v -> onBackPressed());

        RecyclerView list = findViewById(R.id.setting_device_recy);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.setting_device_ble_layout, settings()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.setting, item);
            }
        });
    }

    private List<String> settings() {
        List<String> names = new ArrayList<>();
        String fileName = getIntent().getStringExtra("FileName");
        DevProtocol.I18nSupport lang = DevProtocol.I18nSupport.parse(Locale.getDefault().toString());
        try {
            Element root = new SAXReader().read(new File(getExternalFilesDir("download"), fileName)).getRootElement();
            // The file name minus its last four characters (e.g. "1A2B" from "1A2B.xml") goes
            // through Net's hex2short and short2int to give the device id. A name shorter than
            // four characters throws here and is caught below.
            int devId = Net.short2int(Net.hex2short(fileName.substring(0, fileName.length() - 4)));
            DevRtu rtu = DevRtuLoader.parseDev(root, devId, DevProtocol.ProType.parse(root.attributeValue("protype")));
            if (rtu.cfg != null) {
                for (RtuSegment seg : rtu.cfg) {
                    for (Field f : seg.field) {
                        // Each field's i18n array is indexed by the language's ordinal, with EN_US
                        // used when parse gives null.
                        names.add(f.i18n[(lang == null ? DevProtocol.I18nSupport.EN_US : lang).ordinal()]);
                    }
                }
            }
        } catch (Exception e) {
            showLog(e.toString());
        }
        return names;
    }

    @Override
    public void onBackPressed() {
        // Set before super, so the result is already in place when the activity finishes.
        setResult(2222);
        super.onBackPressed();
    }
}
