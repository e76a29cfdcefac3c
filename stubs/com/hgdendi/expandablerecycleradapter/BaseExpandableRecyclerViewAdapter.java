package com.hgdendi.expandablerecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for expandable-recycleradapter (com.hgdendi.expandablerecycleradapter), which no
 * registry serves: the base of the app's two-level adapters. The rows are the groups, each followed
 * by its children while it is expanded. A click on a group row expands or collapses it (unless the
 * listener's onInterceptGroupExpandEvent returns true) and tells the listener; a click on a child
 * row and a long click on a group row go to the listener too. With no groups, the empty view
 * producer's row is shown.
 */
public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>, ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final Set<GroupBean> expandedGroups = new HashSet<>();
    private ViewProducer emptyViewProducer;
    private ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener;

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    public void setEmptyViewProducer(ViewProducer emptyViewProducer) {
        this.emptyViewProducer = emptyViewProducer;
        notifyDataSetChanged();
    }

    public void setListener(ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener) {
        this.listener = listener;
    }

    private boolean isGroupExpanding(GroupBean groupBean) {
        return expandedGroups.contains(groupBean);
    }

    /** Shows the group's children; false when it has none or shows them already. */
    public boolean expandGroup(GroupBean groupBean) {
        if (!groupBean.isExpandable() || !expandedGroups.add(groupBean)) {
            return false;
        }
        notifyDataSetChanged();
        return true;
    }

    /** Hides the group's children; false when they are hidden already. */
    private boolean foldGroup(GroupBean groupBean) {
        if (!expandedGroups.remove(groupBean)) {
            return false;
        }
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            GroupBean group = getGroupItem(i);
            count += 1 + (isGroupExpanding(group) ? group.getChildCount() : 0);
        }
        return count == 0 && emptyViewProducer != null ? 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (getGroupCount() == 0) {
            return TYPE_EMPTY;
        }
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    /** The group index and the child index (-1 for the group's own row) at an adapter position. */
    private int[] locate(int position) {
        for (int i = 0; i < getGroupCount(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            position--;
            GroupBean group = getGroupItem(i);
            int children = isGroupExpanding(group) ? group.getChildCount() : 0;
            if (position < children) {
                return new int[]{i, position};
            }
            position -= children;
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return emptyViewProducer.onCreateViewHolder(parent);
        }
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            emptyViewProducer.onBindViewHolder(holder);
            return;
        }
        int[] at = locate(position);
        GroupBean group = getGroupItem(at[0]);
        if (at[1] < 0) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            onBindGroupViewHolder(groupHolder, group, isGroupExpanding(group));
            holder.itemView.setOnClickListener(v -> onGroupClick(groupHolder, group));
            holder.itemView.setOnLongClickListener(v -> listener != null && listener.onGroupLongClicked(group));
        } else {
            ChildBean child = group.getChildAt(at[1]);
            onBindChildViewHolder((ChildViewHolder) holder, group, child);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onChildClicked(group, child);
            });
        }
    }

    private void onGroupClick(GroupViewHolder holder, GroupBean group) {
        boolean expanded = isGroupExpanding(group);
        if (listener == null || !listener.onInterceptGroupExpandEvent(group, expanded)) {
            if (expanded ? foldGroup(group) : expandGroup(group)) {
                holder.onExpandStatusChanged(this, !expanded);
            }
        }
        if (listener != null) {
            listener.onGroupClicked(group);
        }
    }

    /** A group of the list: its children and whether it can open. */
    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int childIndex);

        boolean isExpandable();
    }

    /** The holder of a group row, told when its group opens or closes by a click. */
    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    /** What the app does on clicks; onInterceptGroupExpandEvent returns true to keep a group as it is. */
    public interface ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> {
        boolean onGroupLongClicked(GroupBean groupItem);

        boolean onInterceptGroupExpandEvent(GroupBean groupItem, boolean isExpand);

        void onGroupClicked(GroupBean groupItem);

        void onChildClicked(GroupBean groupItem, ChildBean childItem);
    }
}
