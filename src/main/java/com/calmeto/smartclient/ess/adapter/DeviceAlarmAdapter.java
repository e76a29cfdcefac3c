/*
 * Shows a list of device alarm records in a RecyclerView, one row layout per record. Each row gets
 * a description, start and end times, an alarm code and a status badge; the badge's text and
 * background depend on the record's level and whether it has been handled. setDataListType swaps
 * in a new list and redraws every row. Row and delete taps are passed to listeners, which must be
 * set before rows are bound, together with the row's current layout position.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.DeviceAlarmBean;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;

import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to
 * DeviceViewHolder, the only holder type onCreateViewHolder creates.
 */
public class DeviceAlarmAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * May be null: getItemCount then reports zero rows, so no row is ever bound against a null
     * list.
     */
    private List<DeviceAlarmBean.DeviceBean> list;
    private OnItemClickListener mOnItemClickListener;
    private OnDeleteClickListener mOnDeleteClickListener;
    public DeviceAlarmAdapter(Context context, List<DeviceAlarmBean.DeviceBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list reference rather than copying it, and notifyDataSetChanged rebinds
     * every visible row because no finer change information is given.
     */
    public void setDataListType(List<DeviceAlarmBean.DeviceBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // Passes the parent so the layout's root layout params are resolved, with attachToRoot
        // false because RecyclerView attaches the view itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_device_alarm_layout, parent, false);
        holder = new DeviceViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null != holder) {
            // The cast holds because every holder this adapter creates is a DeviceViewHolder.
            setDeviceHolder((DeviceViewHolder) holder, position);
        }
    }

    private void setDeviceHolder(DeviceViewHolder holder, int position) {
        holder.tvAlarmDescription.setText(list.get(position).getDesc());
        // Missing start and end times show as "--", and a missing code shows as "0", so no field
        // is ever left blank.
        holder.tvStartTime.setText(list.get(position).getGts() == null ? "--" : list.get(position).getGts());
        holder.tvEndTime.setText(list.get(position).getCts() != null ? list.get(position).getCts() : "--");
        holder.tvAlarmCodeNum.setText(list.get(position).getCode() == null ? "0" : list.get(position).getCode());

        // Levels 0 to 3 each pick a label pair, using the handled label when isHandle() is true.
        // Handled rows take the skin attribute NormalBackground, so they follow the current QMUI
        // skin. Unhandled rows get a fixed drawable, and levels 2 and 3 share the same one. Any
        // other level matches no case and changes neither the text nor the background.
        switch (list.get(position).getLevel()) {
            case 0:
                holder.tvType.setText(list.get(position).isHandle() ? R.string.alarm_handled : R.string.main_tab_alarm);
                if (list.get(position).isHandle()) {
                    // The builder from acquire() is filled, applied by setSkinValue, and only then
                    // handed back with release(), so it is not touched after release.
                    QMUISkinValueBuilder valueBuilder1 = QMUISkinValueBuilder.acquire();
                    valueBuilder1.background(com.selrivia.frame10.R.attr.NormalBackground);
                    QMUISkinHelper.setSkinValue(holder.tvType, valueBuilder1);
                    valueBuilder1.release();
                } else {
                    holder.tvType.setBackgroundResource(R.drawable.bg_f6bd16_status);
                }
                break;
            case 1:
                holder.tvType.setText(list.get(position).isHandle() ? R.string.error_handled : R.string.error);
                if (list.get(position).isHandle()) {
                    QMUISkinValueBuilder valueBuilder1 = QMUISkinValueBuilder.acquire();
                    valueBuilder1.background(com.selrivia.frame10.R.attr.NormalBackground);
                    QMUISkinHelper.setSkinValue(holder.tvType, valueBuilder1);
                    valueBuilder1.release();
                } else {
                    holder.tvType.setBackgroundResource(R.drawable.bg_9270ca_status);
                }
                break;
            case 2:
                holder.tvType.setText(list.get(position).isHandle() ? R.string.fault_rectified : R.string.status_fault);
                if (list.get(position).isHandle()) {
                    QMUISkinValueBuilder valueBuilder1 = QMUISkinValueBuilder.acquire();
                    valueBuilder1.background(com.selrivia.frame10.R.attr.NormalBackground);
                    QMUISkinHelper.setSkinValue(holder.tvType, valueBuilder1);
                    valueBuilder1.release();
                } else {
                    holder.tvType.setBackgroundResource(R.drawable.bg_e16548_status);
                }
                break;
            case 3:
                holder.tvType.setText(list.get(position).isHandle() ? R.string.offline_processed : R.string.status_offline);
                if (list.get(position).isHandle()) {
                    QMUISkinValueBuilder valueBuilder1 = QMUISkinValueBuilder.acquire();
                    valueBuilder1.background(com.selrivia.frame10.R.attr.NormalBackground);
                    QMUISkinHelper.setSkinValue(holder.tvType, valueBuilder1);
                    valueBuilder1.release();
                } else {
                    holder.tvType.setBackgroundResource(R.drawable.bg_e16548_status);
                }
                break;
        }
        // The listener is attached only when one was set before binding, so a row bound earlier
        // gets no click handler until it is bound again.
        if (mOnItemClickListener != null) {
            holder.clAllDeviceLayout.setOnClickListener(view -> {
                // The position is read when the tap happens, not captured at bind time, so it
                // reflects any moves made since the row was bound.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.clAllDeviceLayout, pos);
            });
        }

        if (mOnDeleteClickListener != null) {
            // For example, if two rows above this one were removed without a rebind, the delete
            // callback still gets the row's current layout position rather than the old one.
            holder.tvDelete.setOnClickListener(view -> {
                int pos = holder.getLayoutPosition();
                mOnDeleteClickListener.onDeleteClick(holder.tvDelete, pos);
            });
        }

    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnDeleteClickLitener(OnDeleteClickListener mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values on cached
     * references.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clAllDeviceLayout;
        private TextView tvType;
        private TextView tvAlarmDescription;
        private ImageView ivTimeLogo;
        private TextView tvStartTime;
        private TextView tvSeparator;
        private TextView tvEndTime;
        private TextView tvAlarmCodeName;
        private TextView tvAlarmCodeNum;
        private TextView tvDelete;
        public DeviceViewHolder(View view) {
            super(view);
            clAllDeviceLayout = view.findViewById(R.id.cl_all_device);
            tvType = view.findViewById(R.id.tv_type);
            tvAlarmDescription = view.findViewById(R.id.tv_alarm_description);
            ivTimeLogo = view.findViewById(R.id.iv_time_logo);
            tvStartTime = view.findViewById(R.id.tv_start_time);
            tvSeparator = view.findViewById(R.id.tv_separator);
            tvEndTime = view.findViewById(R.id.tv_end_time);
            tvAlarmCodeName = view.findViewById(R.id.tv_alarm_code_name);
            tvAlarmCodeNum = view.findViewById(R.id.tv_alarm_code_num);
            tvDelete = view.findViewById(R.id.tv_delete);

        }
    }
    /**
     * Receives the whole row layout and its layout position when a row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
    /**
     * Receives the delete TextView and the row's layout position.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(TextView view, int pos);
    }
}
