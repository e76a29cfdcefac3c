/*
 * Displays TimeBean entries as time-of-day rows through a ListAdapter. Lists given to submitList
 * are compared with the current one using TimeItemCallback, so only rows whose time or contents
 * differ are rebound. A bind reformats the stored timestamp to its time part and styles the row
 * layout and logo with QMUI skin attributes according to isClick. It also attaches a click handler
 * that calls the listener from setLayoutClickListener.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.TimeBean;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;

public class TimeListAdapter extends ListAdapter<TimeBean, TimeListAdapter.TimeViewHolder> {
    private Context mContext;
    /**
     * 点击Item监听器
     */
    private OnLayoutClickListener mOnLayoutClickLitener;


    public TimeListAdapter(Context mContext) {
        // This callback decides item identity and change whenever a new list is submitted.
        super(new TimeItemCallback());
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_time_layout, parent, false);
        return new TimeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder holder, int position) {
        // getItem reads from the list the ListAdapter is currently showing.
        setTimeDataHolder(holder, getItem(position));
    }

    private void setTimeDataHolder(TimeViewHolder holder, TimeBean data) {
        String oringinalData = data.getTime();
        // Only the HH:mm:ss part of a "yyyy-MM-dd HH:mm:ss" timestamp is shown.
        String formatDateStr = DateUtils.getFormatDate(oringinalData, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        holder.tvTime.setText(formatDateStr);
        // Both branches set skins on the layout and the logo, so a recycled holder always drops
        // the previous row's state. Clicked rows get the transparent layout and a highlighted
        // logo; other rows get the unchecked background on both.
        if (data.isClick()) {
            //设置亮色背景
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.background(com.selrivia.frame10.R.attr.timestampTransparentBackground);
            QMUISkinHelper.setSkinValue(holder.llTimeAllLayout, builder);
            builder.release();

            //设置暗色背景
            QMUISkinValueBuilder builderTimestamp = QMUISkinValueBuilder.acquire();
            builderTimestamp.background(com.selrivia.frame10.R.attr.timestampBackground);
            QMUISkinHelper.setSkinValue(holder.ivTimeLogo, builderTimestamp);
            builderTimestamp.release();

        } else {
            //设置暗色背景
            QMUISkinValueBuilder builderTimestamp = QMUISkinValueBuilder.acquire();
            builderTimestamp.background(com.selrivia.frame10.R.attr.timestampUncheckedBackground);
            QMUISkinHelper.setSkinValue(holder.llTimeAllLayout, builderTimestamp);
            QMUISkinHelper.setSkinValue(holder.ivTimeLogo, builderTimestamp);
            builderTimestamp.release();
        }
        // 点击时如果设置了回调，则回调
        holder.llTimeAllLayout.setOnClickListener(v -> {
            OnLayoutClickListener listener = this.mOnLayoutClickLitener;
            if (listener != null) {
                // The position is read at click time, so it follows any moves since binding. While
                // the row is being removed it can be RecyclerView.NO_POSITION.
                listener.onItemClick(holder.llTimeAllLayout, holder.ivTimeLogo, holder.getBindingAdapterPosition());
            }
        });
    }

    /**
     * 设置回调监听
     */
    public void setLayoutClickListener(OnLayoutClickListener listener) {
        // The listener is read at click time, so setting or clearing it also affects rows already
        // bound.
        this.mOnLayoutClickLitener = listener;
    }

    /**
     * 自定义ViewHolder
     */
    static class TimeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llTimeAllLayout;
        ImageView ivTimeLogo;
        TextView tvTime;

        TimeViewHolder(View itemView) {
            super(itemView);
            llTimeAllLayout = (LinearLayout) itemView.findViewById(R.id.ll_time_all_layout);
            ivTimeLogo = (ImageView) itemView.findViewById(R.id.iv_time_logo);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * 设置每个Item的点击监听
     */
    public interface OnLayoutClickListener {
        void onItemClick(LinearLayout view, ImageView imageView, int position);
    }
}
