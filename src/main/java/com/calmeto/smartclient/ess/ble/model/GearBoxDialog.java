/*
 * Shows a bottom-anchored list of GearBoxBean options and opens the screen that matches the option
 * the user taps. The dialog then closes itself. The caller supplies the titles, the list and an
 * OnCancelListener. onCreate looks up the views first and only then binds them, because the
 * binding step uses those views. A tap on a row reaches onClick(int), which stores the choice in
 * the adapter. go() reads that choice back and picks a target activity by comparing the gear name
 * as an exact string.
 */
package com.calmeto.smartclient.ess.ble.model;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.bluetooth.activitys.AbleActivity;
import com.calmeto.smartclient.ess.ble.adapter.GearBoxAdapter;
import com.calmeto.smartclient.ess.ble.bean.GearBoxBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.wificonfig.Link.ui.LinkMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener in two roles: onClick(View) handles the cancel view, and
 * onClick(int) receives row selections from GearBoxAdapter.
 */
public class GearBoxDialog extends Dialog implements View.OnClickListener, GearBoxAdapter.OnSelectedListener {

    private Context mContext;

    private String title;

    private String title1;

    private OnCancelListener onCancelListener;

    private TextView cancelTxt, tvTitle, tvTitle1;

    private BluetoothAdapter bluetoothAdapter;

    private GearBoxAdapter gearBoxAdapter = null;

    /**
     * This is only a default. The six-argument constructor replaces it with the caller's list
     * reference, and the adapter is built over that reference.
     */
    private List<GearBoxBean> gearBoxBeans = new ArrayList<>();

    RecyclerView recyclerView;


    /**
     * This constructor leaves mContext, both titles and the cancel listener unset.
     */
    public GearBoxDialog(@NonNull Context context) {
        super(context);
    }

    public GearBoxDialog(@NonNull Context context, int themeResId, String title, String title1, List<GearBoxBean> gearBoxBeans, OnCancelListener onCancelListener) {
        super(context, themeResId);
        this.mContext = context;
        this.title = title;
        this.title1 = title1;
        this.gearBoxBeans = gearBoxBeans;
        this.onCancelListener = onCancelListener;
    }

    /**
     * The cancel view calls this callback and passes the dialog itself. Cancelling does not
     * dismiss the dialog, so the implementation decides whether to close it.
     */
    public interface OnCancelListener {
        void onClick(Dialog dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gearbox);
        // Pins the window to the bottom edge, centred horizontally. The attributes are written
        // back only when the window returns some.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (attributes != null) {
            attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            getWindow().setAttributes(attributes);
        }
        // The back key and outside taps cannot close the dialog. The cancel view and a successful
        // selection are the only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Must run before initEvent, which dereferences every view that initView looks up.
        initView();
        initEvent();
    }

    private void initEvent() {
        tvTitle.setText(title);
        tvTitle1.setText(title1);
        cancelTxt.setOnClickListener(this);
        gearBoxAdapter = new GearBoxAdapter(gearBoxBeans, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL,
                false));
        recyclerView.setAdapter(gearBoxAdapter);
        gearBoxAdapter.setOnSelectedListener(this);
        gearBoxAdapter.notifyDataSetChanged();
    }

    private void initView() {
        tvTitle = findViewById(R.id.title);
        tvTitle1 = findViewById(R.id.title1);
        cancelTxt = findViewById(R.id.cancel);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.cancel) {
            if (onCancelListener != null) {
                onCancelListener.onClick(this);
            }
        }

    }

    @Override
    public void onClick(int pos) {
        // The position is stored in the adapter first, because go() reads the choice back through
        // getChoiceBean rather than taking pos.
        gearBoxAdapter.setChoiceIndex(pos);
        go();
    }

    /**
     * Compares names exactly and case-sensitively. A name that matches none of the three branches,
     * or a null choice, launches nothing, but the dialog still closes.
     */
    private void go() {
        GearBoxBean choiceBean = gearBoxAdapter.getChoiceBean();
        if (choiceBean != null) {
            if (choiceBean.getGearName().equals("BLE Config")) {
                // From Build.VERSION_CODES.S onward, a disabled adapter shows a toast and returns
                // without dismissing, so the user can enable Bluetooth and tap again. A device
                // with no adapter, which gives null, still launches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter != null) {
                        if (!bluetoothAdapter.isEnabled()) {
                            CustomToast.shortToast(mContext, R.string.request_ble);
                            return;
                        }
                    }
                    Utils.startActivity(mContext, AbleActivity.class);
                } else {
                    Utils.startActivity(mContext, AbleActivity.class);
                }
            } else if (choiceBean.getGearName().equals("Wi-Fi Config")) {
                Utils.startActivity(mContext, LinkMainActivity.class);
            } else if (choiceBean.getGearName().equals("Bluetooth Local Monitor")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // 获取默认适配器
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter != null) {
                        // 如果蓝牙未打开
                        if (!bluetoothAdapter.isEnabled()) {
                            CustomToast.shortToast(mContext, R.string.request_ble);
                            return;
                        }
                    }
                    // Opens the same activity as BLE Config. The only difference is the
                    // CollectorWifi extra set to 0.
                    Intent intent = new Intent(mContext, AbleActivity.class);
                    intent.putExtra("CollectorWifi", 0);
                    mContext.startActivity(intent);
                } else {
                    Intent intent1 = new Intent(mContext, AbleActivity.class);
                    intent1.putExtra("CollectorWifi", 0);
                    mContext.startActivity(intent1);
                }
            }
        }
        // Reached after any launch or no-match. Only the Bluetooth-disabled returns skip it.
        dismiss();
    }
}
