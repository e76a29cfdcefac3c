/*
 * Shows a row of status buttons, one per Popbean, and draws selected entries with a highlight
 * background and text color. When the list is null or empty, it shows a single placeholder row
 * from the empty layout instead. getItemCount and getItemViewType agree on this rule, so the
 * placeholder appears only when there is no data.
 */
package com.calmeto.smartclient.ess.vender;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.Popbean;

import java.util.List;

public class AlarmStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Popbean> statusList;
    private Context context;

    public AlarmStatusAdapter(Context context, List<Popbean> statusList) {
        this.context = context;
        this.statusList = statusList;
    }

    /**
     * View type returned for the placeholder row; 1 is used for every data row.
     */
    private final int TYPE_EMPTY = -1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // One inflate call picks the layout from the view type, and the holder class follows the
        // same test.
        View v = layoutInflater.inflate(viewType == TYPE_EMPTY ? R.layout.activity_empty_layout : R.layout.alarm_status_recycler_view_layout, parent, false);
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(v);
        } else {
            return new MyViewHolder(v);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView noDataTv;

        EmptyViewHolder(View itemView) {
            super(itemView);
            noDataTv = itemView.findViewById(R.id.empty_tips_tv);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Safe to index because a MyViewHolder exists only when the list is non-empty.
        Popbean popbean = statusList.get(position);
        if (popbean != null) {
            boolean isSelect = popbean.isSelect();
            myViewHolder.statusBtn.setText(popbean.getName());
            // Selected entries get the error_bg drawable; unselected ones are reset to
            // transparent, because recycled views keep their old background.
            if (isSelect) {
                myViewHolder.statusBtn.setBackground(context.getResources().getDrawable(R.drawable.error_bg));
            } else {
                myViewHolder.statusBtn.setBackgroundColor(Color.parseColor("#00000000"));
            }
            myViewHolder.statusBtn.setTextColor(context.getResources().getColor(isSelect ? R.color.month_alarm_bg : R.color.theme_text));
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button statusBtn;

        MyViewHolder(View itemView) {
            super(itemView);
            statusBtn = itemView.findViewById(R.id.status_btn);
        }
    }


    /**
     * The whole list gets one type, so an empty list gives a single TYPE_EMPTY row.
     */
    @Override
    public int getItemViewType(int position) {
        if (statusList == null || statusList.size() <= 0) {
            return TYPE_EMPTY;
        } else {
            return 1;
        }
    }

    /**
     * Returns 1 for a null or empty list so the placeholder row still has a slot.
     */
    @Override
    public int getItemCount() {
        if (statusList != null && statusList.size() > 0) {
            return statusList.size();
        }
        return 1;
    }

}
