/*
 * Supplies the empty-state row for an expandable RecyclerView adapter. It inflates the empty
 * layout and, when text was given, replaces the layout's tip text.
 */
package com.calmeto.smartclient.ess.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.hgdendi.expandablerecycleradapter.ViewProducer;

public class EmptyViewProducer implements ViewProducer {

    private String noDataText;

    public EmptyViewProducer(String noDataText) {
        this.noDataText = noDataText;
    }

    /**
     * Leaves noDataText null, so the layout's own tip text is kept.
     */
    public EmptyViewProducer() {}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_empty_layout, parent, false);
        TextView tv = view.findViewById(R.id.empty_tips_tv);
        if (noDataText != null){tv.setText(noDataText);}

        return new DefaultEmptyViewHolder(view);
    }

    /**
     * The text is fixed when the holder is created, so binding has nothing to update.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // Do nothing
    }
}
