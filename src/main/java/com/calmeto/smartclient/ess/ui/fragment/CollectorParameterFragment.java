/*
 * Fetches collector details for the device held by the hosting activity and shows them on a
 * parameter screen. onAttach takes the device bean from the host and preloads six signal-level
 * icons. initData binds the views before issuing a GET request, because the response callback
 * writes straight into them. The callback fills the views from the first collector returned, picks
 * a signal icon by threshold, and formats fetch intervals given in seconds as minutes and seconds,
 * with a dialog shown for the length of the request.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.CollectorBean;
import com.calmeto.smartclient.ess.bean.CollectorListBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.CollectorNewActivity;
import com.calmeto.smartclient.ess.ui.base.BaseFragment;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class CollectorParameterFragment extends BaseFragment {

    TextView collTypeTv, collVerTv, collDevOnlineNumTv, collStatusTv, communicationModeTv, current_acquisition_frequency_tv, standard_acquisition_frequency_tv, baudRateTv;
    ImageView signalValueIv;
    private DeviceBean bean;
    private CollectorBean collectorBean;
    private Drawable[] signalIcons;
    /**
     * Upper bound for each icon index, in the same order as signalIcons. A signal of 30 first fits
     * under 39 at index 1, so it gets the second icon.
     */
    private final int[] signalThresholds = new int[]{24, 39, 54, 69, 84, 100};
    private Context context;

    private void findViewId() {
        collTypeTv = (TextView) getContentView().findViewById(R.id.coll_base_param_type_tv);
        communicationModeTv = (TextView) getContentView().findViewById(R.id.coll_base_communication_mode_tv);
        signalValueIv = (ImageView) getContentView().findViewById(R.id.signal_value_iv);
        collStatusTv = (TextView) getContentView().findViewById(R.id.coll_base_param_status_tv);
        collVerTv = (TextView) getContentView().findViewById(R.id.coll_base_param_ver_tv);
        collDevOnlineNumTv = (TextView) getContentView().findViewById(R.id.coll_base_param_dev_online_num_tv);
        current_acquisition_frequency_tv = (TextView) getContentView().findViewById(R.id.current_acquisition_frequency_tv);
        standard_acquisition_frequency_tv = (TextView) getContentView().findViewById(R.id.standard_acquisition_frequency_tv);
        baudRateTv = (TextView) getContentView().findViewById(R.id.coll_base_baudRate_tv);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_collector_parameter;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a CollectorNewActivity or this cast throws. The device bean has to be
        // set here because getCollectorData reads its pn.
        bean = ((CollectorNewActivity) context).getDeviceBean();
        L.e("liu", "设备图表页");
        // Six icons, one per threshold entry, from weakest to strongest.
        signalIcons = new Drawable[]{
                ContextCompat.getDrawable(context, R.drawable.sv_lv1),
                ContextCompat.getDrawable(context, R.drawable.sv_lv2),
                ContextCompat.getDrawable(context, R.drawable.sv_lv3),
                ContextCompat.getDrawable(context, R.drawable.sv_lv4),
                ContextCompat.getDrawable(context, R.drawable.sv_lv5),
                ContextCompat.getDrawable(context, R.drawable.sv_lv6),
        };
    }


    @Override
    protected void initData() {
        findViewId();
        getCollectorData();
    }


    /**
     * Scans the thresholds for the first one not below the signal. Negative values land on index
     * 0, and anything above 100 keeps the default last index. The min clamp keeps the index valid
     * if thresholds ever outnumber icons.
     */
    private Drawable setImage(int signal) {
        int index = signalIcons.length - 1;
        for (int i = 0; i < signalThresholds.length; i++) {
            if (signal <= signalThresholds[i]) {
                index = i;
                break;
            }
        }
        index = Math.min(index, signalIcons.length - 1);
        return signalIcons[index];
    }


    private void getCollectorData() {
        // The request identifies the collector by the device's pn. VertifyUtils turns this query
        // fragment into the full URL.
        String entityStr = Misc.printf2Str("&action=webQueryCollectorInfo&pn=%s", bean.getPn());
        String url = VertifyUtils.getHttpUrl(mContext, entityStr);
        OkHttpUtils.get().tag(this).url(url).build().execute(new ServerJsonGenericsCallback<CollectorListBean>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Shown before the request starts and dismissed in onAfter, so it covers success,
                // server exception and network error alike.
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onServerRspSuccess(CollectorListBean collectorListBean, int id) {
                if (collectorListBean != null) {
                    List<CollectorBean> collector = collectorListBean.collector;
                    if (collector != null && collector.size() > 0) {
                        // Any exception while filling the views is printed, and the remaining
                        // fields are left as they were.
                        try {
                            // Only the first collector in the list is shown. This local shadows
                            // the field of the same name, which stays unset.
                            CollectorBean collectorBean = collector.get(0);
                            collTypeTv.setText(collectorBean.getDescx());
                            communicationModeTv.setText(collectorBean.getCommunicationMode());
                            signalValueIv.setBackground(setImage(collectorBean.getSignal()));
                            collVerTv.setText(collectorBean.getFireware());
                            collDevOnlineNumTv.setText(String.valueOf(collectorBean.getLoad()));
                            String baudRateResult =collectorBean.getBaudRate();
                            // The literal text "null" counts as missing and shows as "--". A value
                            // of 9600 shows as "9600bps".
                            if (TextUtils.isEmpty(baudRateResult) || baudRateResult.equals("null")) {
                                baudRateResult = "--";
                            } else{
                                baudRateResult = baudRateResult + "bps";
                            }
                            baudRateTv.setText(baudRateResult);
                            current_acquisition_frequency_tv.setText(SecondsToMinute(collectorBean.getDatFetch()));
                            standard_acquisition_frequency_tv.setText(SecondsToMinute(collectorBean.getMaxDatFetch()));
                            int status = collectorBean.getStatus();
                            // Status is offset by one into the array, so status -1 reads element 0
                            // and status 2 needs at least four entries. A status past the end
                            // leaves the text unchanged. A status below -1 gives a negative index,
                            // which throws and is caught above.
                            String[] dev_collector_status = mContext.getResources().getStringArray(R.array.dev_collector_status);
                            if (dev_collector_status.length > (status + 1)) {
                                collStatusTv.setText(dev_collector_status[status + 1]);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                }
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // A server-side error is only logged, and the views keep their layout defaults.
                L.desc(rsp);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }
        });
    }

    /**
     * 125 gives 2 min and 5 s, shown as "2min 5s". 120 gives "2min" and 45 gives "45s". Zero or
     * negative input gives an empty string, since neither part is positive.
     */
    private String SecondsToMinute (int time){
        int min = time / 60;
        int sec = time % 60;

        StringBuilder sb = new StringBuilder();

        if (min > 0) {
            sb.append(min).append("min");

        }

        if (sec > 0) {
            if (sb.length() > 0) sb.append(" ");
            sb.append(sec).append("s");
        }
        return sb.toString();
    }

}
