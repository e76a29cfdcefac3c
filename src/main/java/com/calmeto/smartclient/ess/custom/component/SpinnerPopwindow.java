package com.calmeto.smartclient.ess.custom.component;

import android.content.Context;
import android.widget.AdapterView;

import com.calmeto.smartclient.ess.bean.Popbean;

import java.util.List;

/**
 * The filter drop-down of the list screens: a SpinerPopWindow of Popbean entries, each shown by its
 * name.
 */
public class SpinnerPopwindow extends SpinerPopWindow<Popbean> {

    public SpinnerPopwindow(Context context, List<Popbean> list, AdapterView.OnItemClickListener clickListener) {
        super(context, list, clickListener);
    }

    @Override
    protected String getItemText(Popbean item) {
        return item.getName();
    }
}
