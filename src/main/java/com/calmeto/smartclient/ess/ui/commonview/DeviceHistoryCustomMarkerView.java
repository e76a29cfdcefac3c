/*
 * A MarkerView for the MPAndroidChart device history chart. Its constructor inflates the marker
 * layout and connects a RecyclerView adapter to a list the view owns. On each highlight,
 * refreshContent refills that list from the entry's data and asks the adapter to redraw. It then
 * lets MarkerView lay the view out, so that getOffset works from the new size.
 */
package com.calmeto.smartclient.ess.ui.commonview;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.DeviceHistoryMarkerViewAdapter;
import com.calmeto.smartclient.ess.bean.DeviceHistoryCustomMarkerViewParameterBean;
import com.calmeto.smartclient.ess.bean.DeviceHistoryCustomMarkerViewParameterData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Marker of the device history chart (layout_device_history_custom_marker_view): the time of the
 * touched point and one row per parameter with its value, taken from the
 * DeviceHistoryCustomMarkerViewParameterBean the chart's entry carries as data.
 */
public class DeviceHistoryCustomMarkerView extends MarkerView {
    private final TextView timeTv;
    /**
     * The adapter holds this same list object. It is cleared and refilled in place, never
     * reassigned, or the adapter would keep showing stale rows.
     */
    private final List<DeviceHistoryCustomMarkerViewParameterData> rows = new ArrayList<>();
    private final DeviceHistoryMarkerViewAdapter adapter;

    public DeviceHistoryCustomMarkerView(Context context) {
        super(context, R.layout.layout_device_history_custom_marker_view);
        timeTv = findViewById(R.id.tv_time);
        RecyclerView parameterRv = findViewById(R.id.rv_parameter);
        parameterRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DeviceHistoryMarkerViewAdapter(context, R.layout.item_device_history_custom_marker_view, rows);
        parameterRv.setAdapter(adapter);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Rows are cleared first, so an entry without a bean shows no rows. The time text,
        // however, keeps the previous point's value.
        rows.clear();
        if (e.getData() instanceof DeviceHistoryCustomMarkerViewParameterBean) {
            DeviceHistoryCustomMarkerViewParameterBean bean = (DeviceHistoryCustomMarkerViewParameterBean) e.getData();
            timeTv.setText(bean.getDate());
            if (bean.getDataList() != null) {
                rows.addAll(bean.getDataList());
            }
        }
        adapter.notifyDataSetChanged();
        // MarkerView's own refreshContent measures and lays out the view. It runs after the rows
        // change so that width and height match the new content.
        super.refreshContent(e, highlight);
    }

    /**
     * Centred above the touched point.
     */
    @Override
    public MPPointF getOffset() {
        // Example: a 200×120 marker gets the offset (-100, -120), so its bottom centre sits on the
        // point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
