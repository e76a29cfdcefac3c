/*
 * Tells DiffUtil how to match TimeBean rows. Beans with equal time strings count as the same row,
 * and TimeBean.equals decides whether a matched row has changed.
 */
package com.calmeto.smartclient.ess.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.calmeto.smartclient.ess.bean.TimeBean;

public class TimeItemCallback extends DiffUtil.ItemCallback<TimeBean> {

    @Override
    public boolean areItemsTheSame(@NonNull TimeBean oldItem, @NonNull TimeBean newItem) {
        // TextUtils.equals treats two null times as equal.
        return TextUtils.equals(oldItem.getTime(), newItem.getTime());
    }

    @Override
    public boolean areContentsTheSame(@NonNull TimeBean oldItem, @NonNull TimeBean newItem) {
        return oldItem.equals(newItem);
    }
}
