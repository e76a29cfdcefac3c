/*
 * onAttach takes the BleBean and the device address from the host activity, and setUpView then
 * writes them into views that are not assigned in this class. Each text field passes through
 * text(), which shows "--" for a null or empty value, while the address is printed as two hex
 * digits. There is no model, and neither data callback does anything.
 */
package com.calmeto.smartclient.ess.ble.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ble.activity.DeviceMessageActivity;
import com.calmeto.smartclient.ess.ble.bean.BleBean;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;

/**
 * 设备信息界面: the device's name, address, type, brand, model and template, as the protocol
 * lookup gave them. DeviceMessageFragment_ViewBinding binds the views.
 */
public class DeviceMessageFragment extends BaseMvpFragment {
    TextView projectName;
    TextView projectAddress;
    TextView projectGroup;
    TextView projectBrand;
    TextView projectNum;
    TextView projectProject;

    private BleBean bleBean;
    private byte address;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be DeviceMessageActivity.
        DeviceMessageActivity activity = (DeviceMessageActivity) context;
        bleBean = activity.getData();
        address = activity.getAddress();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_device_message;
    }

    @Override
    public ICommonModel setModel() {
        return null;
    }

    @Override
    public void onDataBack(int whichFlag, Object... objArr) {
    }

    @Override
    public void setUpView() {
        projectName.setText(text(bleBean.deviceName));
        // The byte is masked to 0 to 255 before formatting: address 5 shows "05" and (byte) 0xF0
        // shows "F0".
        projectAddress.setText(String.format("%02X", address & 0xFF));
        projectGroup.setText(text(bleBean.deviceType));
        projectBrand.setText(text(bleBean.deviceBarnd));
        projectNum.setText(text(bleBean.deviceNum));
        projectProject.setText(text(bleBean.devtemp));
    }

    @Override
    public void setUpData() {
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so neither ever reaches a TextView.
     */
    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "--" : s;
    }
}
