/*
 * Shows grouped device data as a sectioned list. onAttach takes the packet groups from the host
 * DeviceMessageActivity. setUpView turns each group into one header entry followed by one child
 * entry per packet, each child starting with an empty value, its unit and the current timestamp.
 * setGroupBleData later replaces those entries in place, so it depends on setUpView having already
 * created the adapter.
 */
package com.calmeto.smartclient.ess.ble.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ble.activity.DeviceMessageActivity;
import com.calmeto.smartclient.ess.ble.adapter.GroupDataAdapter;
import com.calmeto.smartclient.ess.ble.bean.BleDeviceSectionInfo;
import com.calmeto.smartclient.ess.ble.util.MyUtil;
import com.selrivia.datalibrary.AbleDownLoadInfo;
import com.selrivia.datalibrary.DeviceBean;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;
import com.yiyatech.utils.DateUtil;

import java.util.ArrayList;

public class GroupDataFragment extends BaseMvpFragment {
    /**
     * 组数据
     */
    @BindView(R.id.group_recy)
    RecyclerView groupRecy;
    private GroupDataAdapter groupDataAdapter;
    /**
     * The adapter is built over this same list object, so the list must be changed in place and
     * never reassigned, or the screen stops following it.
     */
    private ArrayList<BleDeviceSectionInfo> bleDeviceSectionInfos = new ArrayList<>();
    private ArrayList<AbleDownLoadInfo.Packet> typeList;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        DeviceMessageActivity activity = (DeviceMessageActivity) context;
        typeList = activity.getData().typeList;
    }

    @Override
    public void onDataBack(int whichFlag, Object... objArr) {

    }

    @Override
    public ICommonModel setModel() {
        return null;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_group_data;
    }

    @Override
    public void setUpView() {

        // For example, two groups holding 3 and 2 packets produce 2 headers plus 5 children,
        // giving 7 entries in that order.
        for (int i = 0; i < typeList.size(); i++) {

            if (MyUtil.isZh1(getActivity())) {
                // The header text is packNameC when MyUtil.isZh1 reports Chinese, otherwise
                // packNameE.
                bleDeviceSectionInfos.add(new BleDeviceSectionInfo(true, new DeviceBean.RtuBean(typeList.get(i).packNameC)));

            } else {
                bleDeviceSectionInfos.add(new BleDeviceSectionInfo(true, new DeviceBean.RtuBean(typeList.get(i).packNameE)));

            }

            for (int j = 0; j < typeList.get(i).packets.size(); j++) {
                // Each child starts with an empty value and the time at which the view was built,
                // until setGroupBleData supplies real readings.
                bleDeviceSectionInfos.add(new BleDeviceSectionInfo(false, new DeviceBean.RtuBean(typeList.get(i).packets.get(j).name, "", typeList.get(i).packets.get(j).uint, DateUtil.getYyyyMmDdHmss())));
            }
        }
        groupDataAdapter = new GroupDataAdapter(bleDeviceSectionInfos);
        groupRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        groupRecy.setAdapter(groupDataAdapter);

    }

    @Override
    public void setUpData() {

    }
    public void setGroupBleData(ArrayList<BleDeviceSectionInfo> GroupData) {

        bleDeviceSectionInfos.clear();
        bleDeviceSectionInfos.addAll(GroupData);
        groupDataAdapter.notifyDataSetChanged();
    }
}
