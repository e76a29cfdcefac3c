/*
 * Binds a list of CheckBean rows into a RecyclerView, each row showing itemName and a tick that is
 * visible only when isCheck is set. A tap hands the listener the bean at the row's current
 * position. The adapter holds the caller's list by reference and never changes isCheck itself, so
 * the caller must update the beans and notify the adapter to move the tick.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.databinding.LanguageListItemBinding;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.CheckBean;

import java.util.List;

/**
 * The languages the app offers, the chosen one ticked; a tap on a row tells the listener its
 * language and position.
 */
public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguageVH> {

    private final Context context;
    private final List<CheckBean> list;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(CheckBean item, int position);
    }

    public LanguageListAdapter(Context context, List<CheckBean> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LanguageVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageVH(LanguageListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageVH holder, int position) {
        CheckBean item = list.get(position);
        holder.binding.tvRouterName.setText(item.itemName);
        // INVISIBLE rather than GONE keeps the tick's space, so the row's text does not shift when
        // the chosen language changes.
        holder.binding.ivGreenNike.setVisibility(item.isCheck ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time instead of using the bound position, so a row moved
            // since binding reports where it is now; NO_POSITION (a row being removed) is skipped.
            int p = holder.getAdapterPosition();
            if (listener != null && p != RecyclerView.NO_POSITION) {
                listener.onItemClick(list.get(p), p);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound from it.
        return list == null ? 0 : list.size();
    }

    static class LanguageVH extends RecyclerView.ViewHolder {
        final LanguageListItemBinding binding;

        LanguageVH(LanguageListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
