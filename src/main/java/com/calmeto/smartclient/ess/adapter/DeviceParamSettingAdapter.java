/*
 * Shows a list of checkable parameter rows. A tap on a row flips that bean's visable flag in the
 * list this adapter holds, updates the checkbox and reports the new state to the listener.
 * setSelection records an index and redraws every row.
 */
package com.calmeto.smartclient.ess.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.DeviceParamSettingBean;

import java.util.List;

public class DeviceParamSettingAdapter extends RecyclerView.Adapter<DeviceParamSettingAdapter.SingleViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no row has been selected yet.
     */
    private int selected = -1;
    private List<DeviceParamSettingBean> list;
    public DeviceParamSettingAdapter(List<DeviceParamSettingBean> data) {
        // Keeps the caller's list, so flags flipped by taps are visible to whoever else holds the
        // same list.
        this.list = data;
    }

    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_param_setting_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SingleViewHolder holder, final int position) {
        // The click handler captures this bean, so a tap changes that list element directly.
        DeviceParamSettingBean bean = list.get(position);
        try {
            holder.title.setText(bean.name);
            // The checkbox is set from the bean on every bind, so a recycled row shows the new
            // item's state rather than the old one.
            holder.checkBox.setChecked(bean.visable);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each bind replaces the previous handler, so a recycled holder never acts on the bean it
        // showed before. position is the one captured at bind time.
        holder.checkLayout.setOnClickListener((View view) -> {
                bean.visable = !bean.visable;
                selected = position;
                holder.checkBox.setChecked(bean.visable);
                if (mOnItemClickListener != null) {
                    // isChecked() here equals the bean's new visable value, because setChecked ran
                    // just before.
                    mOnItemClickListener.itemChecked(bean, holder.checkBox.isChecked(), position);
                }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView title;
        ConstraintLayout checkLayout;

        SingleViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.item_checkbox);
            title = (TextView) itemView.findViewById(R.id.item_title);
            checkLayout = (ConstraintLayout)itemView.findViewById(R.id.check_layout);
        }
    }

    /**
     * itemChecked receives the changed bean, its new checked state and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void itemChecked(DeviceParamSettingBean bean,boolean isChecked, int position);
    }
}
