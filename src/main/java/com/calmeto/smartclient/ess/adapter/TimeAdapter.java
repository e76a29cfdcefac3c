/*
 * Shows a RecyclerView list of TimeBean entries as time-of-day rows and styles each row by its
 * isClick flag using QMUI skin attributes. setDataListType swaps in a whole new list and redraws
 * every row, with no diffing. Each bind reformats the stored timestamp, applies skin values to the
 * row layout and its logo, and attaches a click handler. That handler forwards to the listener
 * from setLayoutClickListener when one is set.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.TimeBean;
import com.calmeto.smartclient.ess.utils.DateUtils;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<TimeBean> dataList;
    /**
     * 点击Item监听器
     */
    public OnLayoutClickListener mOnLayoutClickLitener;

    public TimeAdapter(Context context, List<TimeBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    /**
     * Stores the given list itself rather than a copy, then refreshes every row. Later edits to
     * that list appear only after another notify call.
     */
    public void setDataListType(List<TimeBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_time_layout, parent, false);
        return new TimeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            TimeViewHolder viewHolder = (TimeViewHolder) holder;
            setTimeDataHolder(viewHolder, position);
        }
    }

    private void setTimeDataHolder(TimeViewHolder holder, int position) {
        String oringinalData = dataList.get(position).getTime();
        // Parses a full "yyyy-MM-dd HH:mm:ss" timestamp and keeps only its HH:mm:ss part for
        // display.
        String formatDateStr = DateUtils.getFormatDate(oringinalData, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        holder.tvTime.setText(formatDateStr);
        // Clicked rows get a transparent layout background and the highlighted timestamp
        // background on the logo. Other rows get the unchecked background on both views. Because
        // every bind sets both views, a recycled holder never keeps the previous row's look.
        if (dataList.get(position).isClick()) {
            //设置亮色背景
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.background(com.selrivia.frame10.R.attr.timestampTransparentBackground);
            QMUISkinHelper.setSkinValue(holder.llTimeAllLayout, builder);
            // Each builder is taken from QMUI's pool, applied to its view, and then released for
            // reuse, so it must not be used after release.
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
                listener.onItemClick(holder.llTimeAllLayout, holder.ivTimeLogo, position);
            }
        });
    }

    /**
     * 设置回调监听
     */
    public void setLayoutClickListener(OnLayoutClickListener listener) {
        this.mOnLayoutClickLitener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 自定义ViewHolder
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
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
