package com.calmeto.smartclient.ess.strategy;

import android.content.Context;
import android.widget.Adapter;

import com.calmeto.smartclient.ess.bean.CountryOrRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * How the country or region list is sorted and indexed by the side bar. An entry sorts by its
 * pinyin or English name (getPinyinOrEnglish); the first letter of that name is its section.
 */
public interface ISortStrategy {

    /**
     * Section of the names that do not start with a letter A to Z; it comes last.
     */
    String OTHER_LETTER = "#";

    /**
     * 排序用的名称：拼音或英文名
     */
    String getPinyinOrEnglish(CountryOrRegion country);

    /**
     * Strokes order only a stroke sort; the letter sorts give 0.
     */
    default int getStrokeCount(String name, Context context) {
        return 0;
    }

    /**
     * 分组字母：首字母大写，非字母为 "#"。"china" gives "C", "Åland" gives "#".
     */
    default String getSortLetters(String pinyinOrEnglish) {
        if (pinyinOrEnglish == null || pinyinOrEnglish.isEmpty()) {
            return OTHER_LETTER;
        }
        String letter = pinyinOrEnglish.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : OTHER_LETTER;
    }

    /**
     * Sorted by section, "#" last, then by the sort name ignoring case.
     */
    default List<CountryOrRegion> getSortedCountryOrRegionList(List<CountryOrRegion> list) {
        List<CountryOrRegion> sorted = new ArrayList<>(list);
        Collections.sort(sorted, (a, b) -> {
            boolean otherA = OTHER_LETTER.equals(a.getSortLetters());
            boolean otherB = OTHER_LETTER.equals(b.getSortLetters());
            if (otherA != otherB) {
                return otherA ? 1 : -1;
            }
            int byLetter = String.valueOf(a.getSortLetters()).compareTo(String.valueOf(b.getSortLetters()));
            return byLetter != 0 ? byLetter : String.valueOf(a.getPinyinName()).compareToIgnoreCase(String.valueOf(b.getPinyinName()));
        });
        return sorted;
    }

    /**
     * 侧边栏显示的字母：列表中出现的分组，按列表顺序
     */
    default String[] getSideBarSortShowItemArray(List<CountryOrRegion> list, Context context) {
        List<String> letters = new ArrayList<>();
        for (CountryOrRegion country : list) {
            if (!letters.contains(country.getSortLetters())) {
                letters.add(country.getSortLetters());
            }
        }
        return letters.toArray(new String[0]);
    }

    /**
     * Position in the adapter (as filtered) of the first entry of that section, or -1.
     */
    default int getSideBarSortSectionFirstShowPosition(Adapter adapter, String letter) {
        if (adapter == null || letter == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (letter.equals(((CountryOrRegion) adapter.getItem(i)).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }
}
