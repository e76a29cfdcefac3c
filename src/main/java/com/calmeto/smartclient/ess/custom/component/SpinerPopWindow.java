/*
 * Keeps its own copy of the entries and a chosen position, and an inner adapter reads both to
 * build the rows of the ListView. setData swaps the entries and setCurrentItem moves the mark, and
 * each then asks the adapter to redraw, so the window never has to be reopened. Subclasses change
 * only the row text, by overriding getItemText, which the adapter calls for every row it binds.
 */
package com.calmeto.smartclient.ess.custom.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list under a field (bottom_pop_window_layout, rows spiner_item_layout2): one row per
 * entry, shown as getItemText gives it. A tap goes to the screen's item click listener with the
 * row's position; closing the window is left to the screen. setCurrentItem marks the chosen row in
 * the theme colour.
 */
public class SpinerPopWindow<T> extends PopupWindow {
    private final Context context;
    /**
     * A copy of the caller's entries: later changes to the caller's list show only after setData.
     */
    private final List<T> list = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    /**
     * -1 marks no row, since positions start at 0; a value past the last row also marks none.
     */
    private int currentItem = -1;

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        this.context = context;
        // A null list leaves the window empty until setData gives it entries.
        if (list != null) {
            this.list.addAll(list);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_pop_window_layout, null);
        ListView listView = view.findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(clickListener);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable with outside touches on, the window is dismissed by a tap outside it.
        // The transparent background set below keeps that working on older platform versions,
        // which dismiss on an outside touch only when a background is set, and it adds no visible
        // frame.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setData(List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The position is not checked against the entries and survives setData. For example, after
     * setCurrentItem(2) and a new list, the third row of the new list is marked.
     */
    public void setCurrentItem(int position) {
        currentItem = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * The default text is String.valueOf, so a null entry shows as "null".
     */
    protected String getItemText(T item) {
        return String.valueOf(item);
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The tag keeps the label's colours from the layout, taken once when the row is made.
            // A recycled row that was last drawn as chosen gets them back below, instead of
            // keeping the theme colour.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.spiner_item_layout2, parent, false);
                convertView.setTag(((TextView) convertView.findViewById(R.id.tv_name)).getTextColors());
            }
            TextView nameTv = convertView.findViewById(R.id.tv_name);
            nameTv.setText(getItemText(list.get(position)));
            boolean chosen = position == currentItem;
            nameTv.setSelected(chosen);
            if (chosen) {
                // The theme colour is theme_blue when Utils.isSkinDaytimeGreen is true, and
                // theme_es_green_end otherwise.
                nameTv.setTextColor(ContextCompat.getColor(context,
                        Utils.isSkinDaytimeGreen(context) ? R.color.theme_blue : R.color.theme_es_green_end));
            } else {
                nameTv.setTextColor((ColorStateList) convertView.getTag());
            }
            return convertView;
        }
    }
}
