/*
 * Builds a name's sort key one character at a time with pinyin4j: a Chinese character becomes its
 * first toneless, lower-case reading, and a character without a reading is copied unchanged. The
 * section letter then comes from the first character of that key.
 */
package com.calmeto.smartclient.ess.strategy.impl;

import com.calmeto.smartclient.ess.bean.CountryOrRegion;
import com.calmeto.smartclient.ess.strategy.ISortStrategy;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音排序：汉字名称按拼音排序，"中国" sorts as "zhongguo"; other characters stay as they are.
 */
public class PinyinSortStrategy implements ISortStrategy {

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public PinyinSortStrategy() {
        // Lower case, no tone marks and ü written as v, so the joined readings form plain ASCII
        // keys.
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    @Override
    public String getPinyinOrEnglish(CountryOrRegion country) {
        String name = country.getName();
        StringBuilder pinyin = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A character with several readings takes its first one.
            pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
        }
        return pinyin.toString();
    }
}
