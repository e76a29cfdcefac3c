package com.calmeto.smartclient.ess.helpandfeedback.activity.bean;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * A question type of the documents screen, whose documents, once loaded, are its children.
 */
public class QuestionTypeBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<DocChildBean> {
    public int id;
    public String typeName;
    private List<DocChildBean> chidList;

    public List<DocChildBean> getChidList() {
        return chidList;
    }

    public void setChidList(List<DocChildBean> chidList) {
        this.chidList = chidList;
    }

    @Override
    public int getChildCount() {
        return chidList == null ? 0 : chidList.size();
    }

    @Override
    public DocChildBean getChildAt(int childIndex) {
        return chidList.get(childIndex);
    }

    /**
     * A group opens only when it has children.
     */
    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }
}
