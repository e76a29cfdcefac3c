/*
 * Shows device parameters as checkboxes, each with its description, its visible flag as the
 * checked state, and a colour-specific button drawable. Taps are passed to a listener as the view
 * and the holder's position at the moment of the tap.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.vender.entity.OtherDevParam;

import java.util.List;

public class OtherSingleAdapter extends RecyclerView.Adapter<OtherSingleAdapter.SingleViewHolder> {
    private static final String TAG = "data param list test:";
    private Context context;
    private List<OtherDevParam> list;
    private OnItemClickListener mOnItemClickListener;
    private int selected = -1;
    private boolean isToday = true;

    public OtherSingleAdapter(Context con, List<OtherDevParam> paramList) {
        this.context = con;
        this.list = paramList;
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SingleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chart_dev_param_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(SingleViewHolder holder, final int position) {
        OtherDevParam bean = null;
        try {
            bean = list.get(position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (bean != null) {
            // Returning true marks the long press as handled, so it triggers no further action.
            holder.radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    return true;
                }
            });
            holder.radioButton.setText(bean.desc);
            holder.radioButton.setChecked(bean.visable);
            // The drawable name is built from the colour id, so colorId 3 gives
            // "selector_data_chart_color3". getIdentifier returns 0 when no such drawable exists,
            // and getDrawable(0) then throws Resources.NotFoundException. That exception is
            // caught, and the button keeps its previous drawable.
            String src = "selector_data_chart_color" + bean.colorId;
            try {
                int id = context.getResources().getIdentifier(src, "drawable", context.getPackageName());
                Drawable drawable = context.getResources().getDrawable(id);
                holder.radioButton.setButtonDrawable(drawable);
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        }


        // Only holders bound after the listener is set get a click handler.
        if (mOnItemClickListener != null) {
            holder.radioButton.setOnClickListener(view -> {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after items move.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.radioButton, pos);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter.
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        CheckBox radioButton;

        public SingleViewHolder(View itemView) {
            super(itemView);
            radioButton = (CheckBox) itemView.findViewById(R.id.item_radio_btn);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void isToday(boolean isToday) {
        this.isToday = isToday;
        notifyDataSetChanged();
    }
}
