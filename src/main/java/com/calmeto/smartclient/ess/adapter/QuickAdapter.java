package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter for one row type: a subclass names the row layout in getLayoutId and fills each row
 * in convert through the VH helpers, which look a view up once by id and keep it. The list is held
 * by reference, so the caller changes it and calls notifyDataSetChanged.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    private List<T> mDatas;

    public QuickAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    /**
     * The row layout for the view type; every caller has one type, so the argument is 0.
     */
    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VH.get(parent, getLayoutId(viewType));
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
        private final SparseArray<View> mViews = new SparseArray<>();
        private final View mConvertView;

        private VH(View v) {
            super(v);
            mConvertView = v;
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new VH(convertView);
        }

        /**
         * The view with this id in the row, or null when the row has none.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View v = mViews.get(id);
            if (v == null) {
                v = mConvertView.findViewById(id);
                mViews.put(id, v);
            }
            return (T) v;
        }

        public void setText(int id, String value) {
            TextView view = getView(id);
            view.setText(value);
        }

        public void setTextColor(int id, int color) {
            TextView view = getView(id);
            view.setTextColor(color);
        }

        public void setImage(int id, int resId) {
            ImageView view = getView(id);
            view.setImageResource(resId);
        }

        public void setImageResources(int id, int resId) {
            setImage(id, resId);
        }

        /**
         * The vector drawables of the skins are set like any other image resource.
         */
        public void setImageSVG(int id, int resId) {
            setImage(id, resId);
        }

        public void setBackground(Context context, int id, int resId) {
            getView(id).setBackground(ContextCompat.getDrawable(context, resId));
        }

        public void setTextBackground(int id, int resId) {
            getView(id).setBackgroundResource(resId);
        }

        public void setLlBackground(int id, int resId) {
            getView(id).setBackgroundResource(resId);
        }

        /**
         * show false removes the view from the row's layout (GONE); true shows it.
         */
        public void hiddenView(int id, boolean show) {
            getView(id).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
