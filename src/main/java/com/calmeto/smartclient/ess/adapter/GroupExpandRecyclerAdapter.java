/*
 * Shows user groups as expandable rows with their member users as child rows, on top of the base
 * expandable adapter from the hgdendi library. Group data comes from the list given to the
 * constructor. Each group row shows a fixed group icon, the name, the description and the member
 * count. Each child row shows a user icon, an enabled or disabled status, the user name and a role
 * label. Clicking a group's image passes that group's list index to the OnItemClickListener
 * registered through setOnItemClickListener.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.vender.entity.GroupBean;
import com.calmeto.smartclient.ess.vender.entity.VenderUserBean;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;

import java.util.List;

public class GroupExpandRecyclerAdapter extends BaseExpandableRecyclerViewAdapter<GroupBean, VenderUserBean, GroupExpandRecyclerAdapter.GroupVH, GroupExpandRecyclerAdapter.ChildVH> implements View.OnClickListener {
    /**
     * Kept as the caller's list reference. Counts and items are read from it on every call.
     */
    private List<GroupBean> groupList;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public GroupExpandRecyclerAdapter(Context context, List<GroupBean> list) {
        this.groupList = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public GroupBean getGroupItem(int position) {
        return groupList.get(position);
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, GroupBean groupBean, boolean expand) {
        groupBean.isExpandable();

        holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_group));
        holder.name.setText(groupBean.name);
        holder.remarkTv.setText(groupBean.desc);
        holder.count.setText(String.valueOf(groupBean.memberCount));

        // indexOf compares by equals, so this is the first matching index, or -1 when the group is
        // not in the list.
        holder.groupImg.setTag(groupList.indexOf(groupBean));
        holder.groupImg.setOnClickListener(this);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_item_layout, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_item_layout, parent, false));
    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, GroupBean g, VenderUserBean c) {
        // Only a missing resource is caught here. Any other exception thrown during the bind
        // propagates.
        try {
            // A null child leaves the holder as it was.
            if(c!=null){
                holder.userImg.setImageDrawable(context.getResources().getDrawable(R.drawable.svg_user));
                if (!c.enable){ //用户禁用
                    holder.userStatus.setImageResource(R.drawable.svg_status_disable);
                    // A disabled user gets a fixed yellow circle. An enabled user gets the skin
                    // attribute background, which follows the current QMUI skin.
                    holder.userImg.setBackgroundResource(R.drawable.dev_status_circle_yellow);
                }else {
                    holder.userStatus.setImageResource(R.drawable.svg_status_enable);
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.background(com.selrivia.frame10.R.attr.DevStatusCircleIcon);
                    QMUISkinHelper.setSkinValue(holder.userImg, builder);
                    builder.release();

                }
                holder.name.setText(c.usr);
                // Role 0 takes the third label and roles 1 and 2 take the second. For any other
                // role, the text is left unchanged.
                String[] userType = context.getResources().getStringArray(R.array.account_type);
                if(c.role==0){
                    holder.userType.setText(userType[2]);

                }else  if(c.role==1||c.role==2){
                    holder.userType.setText(userType[1]);

                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        int position;
        try {
            // A null tag or a non-Integer tag makes the cast throw, and the position then falls
            // back to 0.
            position = (int) (v.getTag());
        } catch (Exception e) {
            e.printStackTrace();
            position = 0;
        }
        if (mOnItemClickListener != null) {
            // Only the group image is registered with this listener, and it is forwarded as
            // PRACTISE with the group index.
            if (v.getId() == R.id.group_item_img) {
                mOnItemClickListener.onItemClick(v, GroupExpandRecyclerAdapter.ViewName.PRACTISE, position);
            }
        }
    }

    /**
     * Holds the views of one group row. groupImg is the click target, and img shows the fixed
     * group icon.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        AppCompatImageView groupImg;
        TextView count;
        TextView name;
        TextView remarkTv;
        AppCompatImageView img;
        ImageView nextIv;

        GroupVH(View itemView) {
            super(itemView);
            groupImg =  itemView.findViewById(R.id.group_item_img);
            count =  itemView.findViewById(R.id.group_item_num);
            name =  itemView.findViewById(R.id.group_item_name);
            remarkTv =  itemView.findViewById(R.id.group_remark_tv);
            img =  itemView.findViewById(R.id.group_user_img);
            nextIv =  itemView.findViewById(R.id.group_item_next);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean expanding) {
        }
    }

    /**
     * Holds the views of one user row. userImg uses the dev_es_img id and takes the status
     * background.
     */
    static class ChildVH extends RecyclerView.ViewHolder {
        TextView name;
        TextView userType;
        AppCompatImageView userImg;
        AppCompatImageView userStatus;
        ChildVH(View itemView) {
            super(itemView);
            userType =  itemView.findViewById(R.id.user_type);
            name =  itemView.findViewById(R.id.user_name);
            userStatus = itemView.findViewById(R.id.account_status);
            userImg = itemView.findViewById(R.id.dev_es_img);
        }
    }

    /**
     * Tags which part of a row was clicked. In this adapter, onClick only sends PRACTISE.
     */
    public static enum ViewName {
        ITEM,
        PRACTISE,
        CHILD_ITEM
    }

    /**
     * The page implements this interface to receive group image clicks. The position is the
     * group's index in the group list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, GroupExpandRecyclerAdapter.ViewName viewName, int position);

        void onItemLongClick(View view);
    }

}
