package com.calmeto.smartclient.ess.helpandfeedback.activity.flowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a TagFlowLayout: their data, the view of each, and the positions chosen before the
 * adapter is set.
 */
public abstract class TagAdapter<T> {

    private final List<T> tagDatas;
    private final List<Integer> selectedList = new ArrayList<>();

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public void setSelectedList(int... positions) {
        selectedList.clear();
        for (int position : positions) {
            selectedList.add(position);
        }
    }

    List<Integer> getPreCheckedList() {
        return selectedList;
    }
}
