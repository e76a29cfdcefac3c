package com.calmeto.smartclient.ess.custom;

/**
 * One entry of a PickerScrollView: the text shown and an id the screen gave it (its index).
 */
public class Pickers {
    private String showConetnt;
    private String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }
}
