package com.calmeto.smartclient.ess.bean;

/**
 * One row of the country list: the name shown, its Chinese name, and the pinyin or English form,
 * sort letters and stroke count the sort strategy orders it by.
 */
public class CountryOrRegion {
    private String name;
    private String chinaName;
    private String pinyinName;
    private String sortLetters;
    private int strokeCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChinaName() {
        return chinaName;
    }

    public void setChinaName(String chinaName) {
        this.chinaName = chinaName;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getStrokeCount() {
        return strokeCount;
    }

    public void setStrokeCount(int strokeCount) {
        this.strokeCount = strokeCount;
    }
}
