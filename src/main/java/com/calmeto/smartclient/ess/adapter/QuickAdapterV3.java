package com.calmeto.smartclient.ess.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The device list adapter of the V3 device page: like QuickAdapter, one row type named by
 * getLayoutId and filled in convert, with the VH helpers that page styles its status label with.
 */
public abstract class QuickAdapterV3<T> extends RecyclerView.Adapter<QuickAdapterV3.VH> {
    private List<T> mDatas;

    public QuickAdapterV3(List<T> datas) {
        this.mDatas = datas;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {

        VH(View v) {
            super(v);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }

        public void setText(int id, String value) {
            TextView view = getView(id);
            view.setText(value);
        }

        public void setTextColor(int id, int color) {
            TextView view = getView(id);
            view.setTextColor(color);
        }

        public void setTextBackground(int id, int resId) {
            getView(id).setBackgroundResource(resId);
        }

        /**
         * The background (border) of the row's status LinearLayout.
         */
        public void setllBackground(int id, int resId) {
            getView(id).setBackgroundResource(resId);
        }
    }
}
