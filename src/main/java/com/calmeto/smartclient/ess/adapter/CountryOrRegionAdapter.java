/*
 * Keeps two lists: allList with every entry and showList with the entries on screen. The Filter
 * builds a new matching list from allList, and publishResults swaps it into showList and redraws.
 * getView asks the sort strategy, passing this adapter, where the row's letter group starts. That
 * answer decides which row shows the letter header and which rows show the split line.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.CountryOrRegion;
import com.calmeto.smartclient.ess.strategy.ISortStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The sorted country list (item_sort_listview). The first row of each sort letter, as the sort
 * strategy finds it, shows the letter as a section title. getFilter keeps the rows whose name or
 * pinyin contains the typed text; positions and getItem refer to the filtered rows.
 */
public class CountryOrRegionAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * Never null after construction, because a null list becomes an empty one, so getCount and the
     * filter need no null check.
     */
    private List<CountryOrRegion> allList;
    /**
     * Starts as the same object as allList. After any filtering it is the filter's own new list,
     * and an empty key yields a list holding every entry.
     */
    private List<CountryOrRegion> showList;
    private ISortStrategy sortStrategy;
    /**
     * Created on the first getFilter call and then reused, so every search goes through one
     * Filter.
     */
    private Filter filter;

    public CountryOrRegionAdapter(Context context, List<CountryOrRegion> list, ISortStrategy sortStrategy) {
        this.context = context;
        this.allList = list != null ? list : new ArrayList<>();
        this.showList = this.allList;
        this.sortStrategy = sortStrategy;
    }

    @Override
    public int getCount() {
        return showList.size();
    }

    @Override
    public Object getItem(int position) {
        return showList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_listview, parent, false);
        }
        CountryOrRegion item = showList.get(position);
        TextView titleTv = convertView.findViewById(R.id.sortTitle);
        TextView nameTv = convertView.findViewById(R.id.country_region_name);
        nameTv.setText(item.getName());
        String letters = item.getSortLetters();
        // The header shows only when this position is where the strategy says the row's letter
        // group starts. With no strategy or no letters it stays hidden. For example, if the "B"
        // group starts at position 5, only row 5 shows "B".
        boolean first = sortStrategy != null && letters != null
                && sortStrategy.getSideBarSortSectionFirstShowPosition(this, letters) == position;
        titleTv.setVisibility(first ? View.VISIBLE : View.GONE);
        titleTv.setText(letters);
        // The opposite of the header: the line is hidden on a row that shows a letter title and
        // shown on the other rows.
        convertView.findViewById(R.id.area_split_line).setVisibility(first ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<CountryOrRegion> result = new ArrayList<>();
                    // Trimming and lower-casing with Locale.ROOT makes the match ignore case and
                    // stray spaces. A null or blank constraint becomes "", which keeps every
                    // entry. Typing " Ch" becomes "ch", which matches "China" by name or any entry
                    // whose pinyin contains it.
                    String key = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                    for (CountryOrRegion item : allList) {
                        if (key.isEmpty() || contains(item.getName(), key) || contains(item.getPinyinName(), key)) {
                            result.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Only the shown list is replaced; allList is untouched, so clearing the
                    // search brings every entry back.
                    showList = (List<CountryOrRegion>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    private static boolean contains(String text, String key) {
        // A null name or pinyin never matches. The text is lower-cased the same way as the key, so
        // both sides are compared in one case.
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }
}
