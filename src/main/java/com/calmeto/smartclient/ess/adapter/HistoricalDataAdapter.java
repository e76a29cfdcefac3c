/*
 * Shows a list of named values with units and can switch to a loading state in which every row
 * shows shimmering placeholder blocks. A boolean flag decides both the row count and how each row
 * is drawn. While it is true, 20 placeholder rows are shown and the data list is not read. Callers
 * swap in new data with setBatteryVoltages and end the loading state with setShowSkeleton(false),
 * and each of these calls refreshes the whole list.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.DataDetail;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.yiyatech.utils.ext.StringUtils;

import java.util.List;

public class HistoricalDataAdapter extends RecyclerView.Adapter<HistoricalDataAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts true, so the list shows placeholders until a caller turns the skeleton off.
     */
    private boolean showSkeleton = true;
    private List<DataDetail> dataDetails;

    public HistoricalDataAdapter(Context mContext, List<DataDetail> dataDetails) {
        this.mContext = mContext;
        this.dataDetails = dataDetails;
    }

    public void setBatteryVoltages(List<DataDetail> datas) {
        this.dataDetails = datas;
        notifyDataSetChanged();
    }

    public void setShowSkeleton(boolean show) {
        this.showSkeleton = show;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.es_histoical_data_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoricalDataAdapter.ViewHolder holder, int position) {
        // Both branches set every view's visibility and the shimmer state, because a recycled
        // holder may come from the other mode.
        if (showSkeleton) {
            // A new alpha-highlight shimmer is built on every skeleton bind and started right
            // away.
            holder.shimmerLayout.setShimmer(new Shimmer.AlphaHighlightBuilder().build());
            holder.shimmerLayout.startShimmer();
            holder.titleTv.setVisibility(View.GONE);
            holder.view.setVisibility(View.VISIBLE);
            holder.valueTv.setVisibility(View.GONE);
            holder.view1.setVisibility(View.VISIBLE);

        } else {
            // The shimmer is stopped and cleared so that a holder reused from skeleton mode does
            // not keep animating over real data.
            holder.shimmerLayout.stopShimmer();
            holder.shimmerLayout.setShimmer(null);
            holder.titleTv.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.GONE);
            holder.valueTv.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.GONE);


            holder.titleTv.setText(dataDetails.get(position).name);
            // The value is trimmed by subZeroAndDot first, and the unit is appended afterwards.
            holder.valueTv.setText(StringUtils.subZeroAndDot(String.valueOf(dataDetails.get(position).value)) + dataDetails.get(position).unit);
        }


    }

    @Override
    public int getItemCount() {
        // The fixed 20 rows fill the screen with placeholders. In skeleton mode dataDetails may be
        // null or empty, but in data mode it must not be null.
        return showSkeleton ? 20 : dataDetails.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        View view;

        TextView valueTv;
        View view1;
        ShimmerFrameLayout shimmerLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            shimmerLayout = (ShimmerFrameLayout) itemView.findViewById(R.id.shimmer_layout);
            titleTv = (TextView) itemView.findViewById(R.id.tv_title);
            view = itemView.findViewById(R.id.view);
            valueTv = (TextView) itemView.findViewById(R.id.tv_value);
            view1 = itemView.findViewById(R.id.view1);
        }
    }
}
