/*
 * Groups are the QuestionTypeBean list given to the constructor. The library's base class takes
 * each group's children from its bean, so this adapter only creates holders and sets titles. Group
 * and child rows use the same item layout.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.DocChildBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.QuestionTypeBean;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * The document types, each opening onto the titles of its documents once they have loaded.
 */
public class DocExpandRecyclerAdapter extends BaseExpandableRecyclerViewAdapter<QuestionTypeBean, DocChildBean,
        DocExpandRecyclerAdapter.GroupVH, DocExpandRecyclerAdapter.ChildVH> {

    private final Context context;
    /**
     * Kept by reference. Changes the caller makes appear only after the adapter is notified.
     */
    private final List<QuestionTypeBean> list;

    public DocExpandRecyclerAdapter(Context context, List<QuestionTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        // A null list shows no groups.
        return list == null ? 0 : list.size();
    }

    @Override
    public QuestionTypeBean getGroupItem(int groupIndex) {
        // The index must be below getGroupCount.
        return list.get(groupIndex);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType) {
        return new GroupVH(LayoutInflater.from(context).inflate(R.layout.item_help_feedback, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        // Children reuse the group layout, so both kinds of row show a title in R.id.title_tv and
        // nothing else.
        return new ChildVH(LayoutInflater.from(context).inflate(R.layout.item_help_feedback, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, QuestionTypeBean groupBean, boolean isExpand) {
        // Only the type name is bound; isExpand does not change the row.
        holder.titleTv.setText(groupBean.typeName);
    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, QuestionTypeBean groupBean, DocChildBean childBean) {
        holder.titleTv.setText(childBean.title);
    }

    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        final TextView titleTv;

        GroupVH(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
        }
    }

    static class ChildVH extends RecyclerView.ViewHolder {
        final TextView titleTv;

        ChildVH(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }
}
