/*
 * Shows a list of groups, each row reading "name(memberCount)" with a description under it, and
 * forwards taps on a row or on its update and delete buttons to one registered listener. The
 * adapter is itself the click listener for every one of those views, so no per-row listener
 * objects are made. Each bind stores the row position in the tags of the row and both buttons, and
 * onClick reads that tag back to report which row was hit. The listener can be set or swapped at
 * any time, because onClick checks for it on each tap.
 */
package com.calmeto.smartclient.ess.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.vender.entity.GroupBean;

import java.util.List;

public class GroupRecyclerViewAdapter extends RecyclerView.Adapter<GroupRecyclerViewAdapter.MyViewHolder> implements
        View.OnClickListener {

    /**
     * Held by reference and never copied, so changes the caller makes to this list show up only
     * after the RecyclerView is notified.
     */
    private List<GroupBean> list;
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        try {
            // Any exception here, such as an index outside the list, is caught below, so a broken
            // row is logged and left with whatever text a recycled holder last showed.
            GroupBean groupBean = (list.get(position));
            if (groupBean != null) {
                // For a group named "Ops" with memberCount 5 the title becomes "Ops(5)".
                StringBuilder sb = new StringBuilder();
                sb.append(groupBean.name);
                sb.append("(");
                sb.append(groupBean.memberCount);
                sb.append(")");
                holder.name.setText(sb.toString());
                holder.remarkTv.setText(groupBean.desc);
            }
            // Tags are set even when the bean is null, so a tap on such a row still reports a
            // position.
            holder.itemView.setTag(position);

            holder.update.setTag(position);
            holder.delete.setTag(position);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list, so the adapter can be built before the data
        // arrives.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public GroupRecyclerViewAdapter(List<GroupBean> list) {
        this.list = list;
    }

    /**
     * An inner (non-static) class, because it registers the enclosing adapter as the click
     * listener for the row and its two buttons.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView delete;
        AppCompatImageView update;
        TextView name;
        TextView remarkTv;


        public MyViewHolder(View itemView) {
            super(itemView);
            delete = (AppCompatImageView) itemView.findViewById(R.id.group_manage_delete);
            update = (AppCompatImageView) itemView.findViewById(R.id.group_manage_update);
            name = (TextView) itemView.findViewById(R.id.group_item_title);
            remarkTv = (TextView) itemView.findViewById(R.id.group_remark_tv);
            itemView.setOnClickListener(GroupRecyclerViewAdapter.this);
            delete.setOnClickListener(GroupRecyclerViewAdapter.this);
            update.setOnClickListener(GroupRecyclerViewAdapter.this);


        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName name, int position);

        void onItemLongClick(View view);
    }

    public enum ViewName  {
        ITEM,
        PRACTISE,
    }

    public void setOnItemClickListener(GroupRecyclerViewAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the bound position, set in onBindViewHolder, and it is read before the
        // listener check. A view that was never bound has no tag, and unboxing that null would
        // throw here.
        int postion = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // A view whose id is group_item_layout is forwarded as PRACTISE; the delete and update
            // buttons are forwarded as ITEM and told apart by the view's id; other ids do nothing.
            switch (v.getId()) {
                case R.id.group_item_layout:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, postion);
                    break;
                case R.id.group_manage_delete:
                case R.id.group_manage_update:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, postion);
                    break;
            }

        }

    }
}
