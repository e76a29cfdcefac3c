/*
 * Feeds an AdapterView with tariff package rows, each showing a sell price and a month count, and
 * highlights one row as selected. The selected index is held in currentPosition: clickItem changes
 * it and redraws every row, and getView compares each row's position with it to choose pressed or
 * unpressed styling. Row views are reused through a ViewHolder kept in the view's tag.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.GPRSTariffPackageBean;

import java.util.List;

public class TariffPackageAdapter extends BaseAdapter {

    private Context context;
    //数据
    private List<GPRSTariffPackageBean> datas;
    //当前被选中的条目下标
    private int currentPosition;

    public TariffPackageAdapter(Context context, List<GPRSTariffPackageBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the view shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    /**
     * 点击某个选中item
     */
    public void clickItem(int position) {
        currentPosition = position;
        // Redraws every row, so the previous selection loses its highlight and the new one gains
        // it.
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_tariff, null);
            // The holder is stored as the tag here and filled just below; later binds of this
            // recycled view get it back from the tag.
            convertView.setTag(holder);
            holder.moneyTv = (TextView) convertView.findViewById(R.id.tv_money);
            holder.monthTv = (TextView) convertView.findViewById(R.id.tv_month);
            holder.moneyTitleTv = (TextView) convertView.findViewById(R.id.tv_money_title);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GPRSTariffPackageBean item = datas.get(position);
        holder.moneyTv.setText("" + item.sellPrice);
        // For example, months 12 shows as "12 " followed by the date_month string.
        holder.monthTv.setText(item.months + " " + context.getString(R.string.date_month));

        // Both branches set the background and all three text colours, so a recycled row never
        // keeps the look of its other state.
        if (currentPosition == position) {
            convertView.setBackgroundResource(R.drawable.bg_btn_tariff_pressed);
            holder.moneyTv.setTextColor(context.getResources().getColor(R.color.lightblue));
            holder.monthTv.setTextColor(context.getResources().getColor(R.color.lightblue));
            holder.moneyTitleTv.setTextColor(context.getResources().getColor(R.color.lightblue));
        } else {
            convertView.setBackgroundResource(R.drawable.bg_btn_tariff_unpressed);
            holder.moneyTv.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.monthTv.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.moneyTitleTv.setTextColor(context.getResources().getColor(R.color.text_color));
        }

        return convertView;
    }

    private class ViewHolder {
        public TextView moneyTv;
        public TextView monthTv;
        public TextView moneyTitleTv;
    }
}
