package com.calmeto.smartclient.ess.adapter;

import java.util.List;

/**
 * The QuickAdapter of the short legend lists beside the pie charts (device status shares, PV
 * parameters): the same one-type rows and VH helpers.
 */
public abstract class QuickAdapterNoDate<T> extends QuickAdapter<T> {

    public QuickAdapterNoDate(List<T> datas) {
        super(datas);
    }
}
