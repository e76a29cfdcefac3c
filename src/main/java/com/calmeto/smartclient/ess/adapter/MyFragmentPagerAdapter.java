/*
 * Backs a five-page pager with five fragment instances, all created once in the constructor and
 * handed back by getItem in a fixed order: flow graph, chart, chart parameters, data, then alarm.
 * Because each index maps to a field, a page always gets the same fragment object while this
 * adapter lives. FragmentPagerAdapter calls getItem only when no fragment for that position is
 * already attached to the FragmentManager, and otherwise reuses that fragment.
 */
package com.calmeto.smartclient.ess.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calmeto.smartclient.ess.ui.fragment.ESFragmentAlarm;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentChart;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentChartParam;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentData;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentFlowGraph;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must match the number of cases in getItem, since getCount reports it and the pager asks for
     * each index from 0 up to it.
     */
    private final int PAGER_COUNT = 5;
    private ESFragmentFlowGraph fragmentFlowGraph = null;
    private ESFragmentChart fragmentChart = null;
    private ESFragmentData fragmentData = null;
    private ESFragmentChartParam fragmentChartParam = null;
    private ESFragmentAlarm fragmentAlarm = null;

    /**
     * All pages are built up front, so each fragment exists even if its page is never shown.
     */
    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentFlowGraph = new ESFragmentFlowGraph();
        fragmentChart = new ESFragmentChart();
        fragmentData = new ESFragmentData();
        fragmentChartParam = new ESFragmentChartParam();
        fragmentAlarm = new ESFragmentAlarm();

    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        switch (i) {
            case 0:
                fragment = fragmentFlowGraph;
                break;
            case 1:
                fragment = fragmentChart;
                break;
            case 2:
                fragment = fragmentChartParam;
                break;
            case 3:
                fragment = fragmentData;
                break;
            case 4:
                fragment = fragmentAlarm;
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }

}
