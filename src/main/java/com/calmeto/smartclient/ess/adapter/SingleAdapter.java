/*
 * Binds each OtherDevParam to a CheckBox row and tints the box with a two-state colour list, so
 * only the checked state shows the parameter's colour. Clicks go to a listener set through
 * setOnItemClickLitener. The adapter itself never changes visable, so each bind shows whatever the
 * data holds at that moment.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.vender.entity.OtherDevParam;

import java.util.List;

/**
 * Checkbox list of the day chart's parameters: each row shows desc, is checked from visable, and a
 * checked box takes the colour of its line, lineColor (the daily_chart_color array); an unchecked
 * one is grey.
 */
public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.SingleViewHolder> {
    private Context context;
    private List<OtherDevParam> list;
    private List<String> colors;
    /**
     * May stay null; clicks are then dropped instead of reported.
     */
    private OnItemClickListener mOnItemClickListener;

    public SingleAdapter(Context context, List<OtherDevParam> list, List<String> colors) {
        this.context = context;
        this.list = list;
        this.colors = colors;
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SingleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chart_dev_param_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder holder, int position) {
        OtherDevParam bean = list.get(position);
        holder.radioButton.setText(bean.desc);
        holder.radioButton.setChecked(bean.visable);
        // Grey is the fallback when lineColor is missing or is a string Color.parseColor rejects;
        // "#FF0000" or "red" parse. A malformed value is logged and the row still binds.
        int color = Color.GRAY;
        if (bean.lineColor != null) {
            try {
                color = Color.parseColor(bean.lineColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The first matching state set wins. A checked box gets color; any other state matches the
        // empty set and shows grey. With lineColor "#3F51B5", checking the row turns its box that
        // blue.
        CompoundButtonCompat.setButtonTintList(holder.radioButton, new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}}, new int[]{color, Color.GRAY}));
        // The position is read at click time; the screen flips visable and refreshes the list.
        holder.radioButton.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The layout position is the row's place as currently laid out, which can differ
                // from its adapter position while updates are pending.
                mOnItemClickListener.onItemClick(holder.radioButton, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class SingleViewHolder extends RecyclerView.ViewHolder {
        CheckBox radioButton;

        SingleViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            radioButton = itemView.findViewById(R.id.item_radio_btn);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
