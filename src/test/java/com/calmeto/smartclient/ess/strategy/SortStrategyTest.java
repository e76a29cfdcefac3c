/*
 * Builds CountryOrRegion lists the same way for both ISortStrategy implementations. Each name gets
 * its reading from getPinyinOrEnglish and its section letter from getSortLetters on that reading,
 * and then the strategy sorts the list. names turns the sorted list back into names so the order
 * can be compared. The pinyin case checks the side bar letters; the English case checks the lookup
 * of a section's first position.
 */
package com.calmeto.smartclient.ess.strategy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;

import com.calmeto.smartclient.ess.bean.CountryOrRegion;
import com.calmeto.smartclient.ess.strategy.impl.EnglishSortStrategy;
import com.calmeto.smartclient.ess.strategy.impl.PinyinSortStrategy;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The country list's order and side bar, filled as selectCountryRegionActivity fills it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SortStrategyTest {

    private static List<CountryOrRegion> sorted(ISortStrategy strategy, String... names) {
        List<CountryOrRegion> list = new ArrayList<>();
        for (String name : names) {
            CountryOrRegion country = new CountryOrRegion();
            country.setName(name);
            // The reading is set first because the sort letter is derived from it on the next
            // line.
            country.setPinyinName(strategy.getPinyinOrEnglish(country));
            country.setSortLetters(strategy.getSortLetters(country.getPinyinName()));
            list.add(country);
        }
        return strategy.getSortedCountryOrRegionList(list);
    }

    private static String[] names(List<CountryOrRegion> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return names;
    }

    @Test
    public void pinyinSortsChineseNamesByTheirReadingAndTheRestLast() {
        ISortStrategy strategy = new PinyinSortStrategy();
        List<CountryOrRegion> list = sorted(strategy, "中国", "1区", "巴西", "澳大利亚");
        // The three Chinese names sort by their readings, aodaliya, baxi and zhongguo. 1区 does not
        // start with a letter, so it goes after them in the # section.
        assertArrayEquals(new String[]{"澳大利亚", "巴西", "中国", "1区"}, names(list));
        assertEquals("zhongguo", list.get(2).getPinyinName());
        // There is one side bar entry per distinct sort letter, in list order, with # last; null
        // is passed as the second argument.
        assertArrayEquals(new String[]{"A", "B", "Z", "#"}, strategy.getSideBarSortShowItemArray(list, null));
    }

    @Test
    public void englishSortsByNameAndTheSideBarFindsASectionsFirstRow() {
        ISortStrategy strategy = new EnglishSortStrategy();
        List<CountryOrRegion> list = sorted(strategy, "germany", "Åland", "Austria", "Albania");
        // Case is ignored, so germany follows the A names, and Åland, whose first letter lies
        // outside plain A to Z, ends up last.
        assertArrayEquals(new String[]{"Albania", "Austria", "germany", "Åland"}, names(list));
        // The adapter only holds the list for the lookup. Its resource 0 is never inflated,
        // because no view is asked for.
        ArrayAdapter<CountryOrRegion> adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(), 0, list);
        // germany sits at index 2, the first row of section G. A letter with no rows gives -1.
        assertEquals(2, strategy.getSideBarSortSectionFirstShowPosition(adapter, "G"));
        assertEquals(-1, strategy.getSideBarSortSectionFirstShowPosition(adapter, "Z"));
    }
}
