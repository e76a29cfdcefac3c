package com.calmeto.smartclient.ess.custom.chart;

import com.calmeto.smartclient.ess.bean.Kv;

import java.util.List;

/**
 * One series of a chart: its points as key (x) and val (y) strings, its color as "#RRGGBB" (may be null), and
 * the position of the parameter it belongs to (-1 for a placeholder series).
 */
public class MoreLineBean {
    public List<Kv> kv;
    public String color;
    public int position;
}
