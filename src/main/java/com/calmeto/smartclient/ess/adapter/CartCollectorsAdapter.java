/*
 * Supplies an AdapterView with one row per cart collector. Rows are reused through a ViewHolder
 * kept in the row's tag. Each bind writes the current position into the delete button's tag, so
 * one shared OnDeleteBtnClickListener can report which row was tapped.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.GPRSCollectorBean;
import com.calmeto.smartclient.ess.utils.Utils;

import java.util.List;

/**
 * The collectors in the recharge cart (item_cart_collector): picture, PN and a delete button whose
 * tag is the row's position in the cart list.
 */
public class CartCollectorsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference rather than copied, so the caller edits it and calls notifyDataSetChanged.
     * A null list gives a count of zero.
     */
    private List<GPRSCollectorBean> datas;
    /**
     * The same instance is set on every row's delete button; it tells the rows apart only by the
     * tag.
     */
    private OnDeleteBtnClickListener listener;

    public CartCollectorsAdapter(Context context, List<GPRSCollectorBean> datas, OnDeleteBtnClickListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row: it is inflated without being attached to parent, and
        // its three views are cached in a holder stored as the row's tag. A recycled row reuses
        // that holder and skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_collector, parent, false);
            holder = new ViewHolder();
            holder.collectorIv = convertView.findViewById(R.id.iv_collector);
            holder.deleteIv = convertView.findViewById(R.id.iv_delete);
            holder.pnTv = convertView.findViewById(R.id.tv_pn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GPRSCollectorBean bean = datas.get(position);
        holder.pnTv.setText(bean.pn);
        // The server's picture when there is one, else the picture that goes with the PN.
        if (!TextUtils.isEmpty(bean.collectorPicture)) {
            Glide.with(context).load(bean.collectorPicture).into(holder.collectorIv);
        } else {
            // Clearing first cancels any Glide load still pending on a recycled row, so an older
            // server picture cannot replace the local one.
            Glide.with(context).clear(holder.collectorIv);
            holder.collectorIv.setImageResource(Utils.pn2CollectorPic(bean.pn, false));
        }
        // Rewritten on every bind because a recycled row still carries its previous position; the
        // item at position 3 gets tag 3.
        holder.deleteIv.setTag(position);
        holder.deleteIv.setOnClickListener(listener);
        return convertView;
    }

    private static class ViewHolder {
        ImageView collectorIv;
        ImageView deleteIv;
        TextView pnTv;
    }

    /**
     * Reads the position from the delete button's tag, set in getView.
     */
    public static abstract class OnDeleteBtnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onDeleteBtnClick((int) v.getTag(), v);
        }

        public abstract void onDeleteBtnClick(int position, View view);
    }
}
