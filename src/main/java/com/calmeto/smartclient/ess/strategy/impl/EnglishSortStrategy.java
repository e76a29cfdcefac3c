/*
 * Uses each entry's own name as its sort key, so its section is that name's first letter,
 * upper-cased.
 */
package com.calmeto.smartclient.ess.strategy.impl;

import com.calmeto.smartclient.ess.bean.CountryOrRegion;
import com.calmeto.smartclient.ess.strategy.ISortStrategy;

/**
 * 英文排序：按名称的字母排序
 */
public class EnglishSortStrategy implements ISortStrategy {

    @Override
    public String getPinyinOrEnglish(CountryOrRegion country) {
        return country.getName();
    }
}
