package com.calmeto.smartclient.ess.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the empty-state row that EmptyViewProducer inflates; the row has nothing to bind.
 */
public class DefaultEmptyViewHolder extends RecyclerView.ViewHolder {

    public DefaultEmptyViewHolder(View itemView) {
        super(itemView);
    }
}
