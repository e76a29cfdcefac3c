package com.hgdendi.expandablerecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for expandable-recycleradapter's ViewProducer (com.hgdendi.expandablerecycleradapter,
 * not served): makes and binds the row that BaseExpandableRecyclerViewAdapter shows when it has no
 * groups.
 */
public interface ViewProducer {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder);

    /** A holder for a row that needs no fields. */
    class DefaultEmptyViewHolder extends RecyclerView.ViewHolder {
        public DefaultEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
