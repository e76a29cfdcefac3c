/*
 * Shows device collectors as expandable groups with their devices as child rows, on top of the
 * base expandable adapter from the hgdendi library. The base adapter asks for the group count and
 * items, which are read from the list given to the constructor, and calls the two create methods
 * and the two bind methods for group and child rows. Group rows show a display name, counts, an
 * optional picture and a status background. Child rows show a name, part number, address, protocol
 * text and a status circle. The adapter is also the click listener for each group's menu icon:
 * onClick reads the position tag stored at bind time and passes it to the listener set through
 * setOnItemClickListener, if there is one.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmeto.smartclient.ess.bean.DevCollectorBean;
import com.calmeto.smartclient.ess.bean.DeviceChildBean;
import com.calmeto.smartclient.ess.utils.Utils;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.selrivia.frame10.R;

import java.util.List;

public class ExpandRecyclerAdapter extends BaseExpandableRecyclerViewAdapter<DevCollectorBean, DeviceChildBean, ExpandRecyclerAdapter.GroupVH, ExpandRecyclerAdapter.ChildVH> implements View.OnClickListener {
    /**
     * Kept as the caller's own list reference, so the count, items and tag indexes always reflect
     * its current contents.
     */
    private List<DevCollectorBean> groupList;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; until then, clicks on the menu icon are
     * ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public ExpandRecyclerAdapter(Context context, List<DevCollectorBean> list) {
        this.groupList = list;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public DevCollectorBean getGroupItem(int position) {
        return groupList.get(position);
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, DevCollectorBean devCollectorBean, boolean expand) {
        devCollectorBean.isExpandable();
        // Any exception while binding, for example a null name, is printed and ends the bind, so
        // the fields after the failing line keep whatever the recycled holder showed before.
        try {
            // An empty name falls back to the part number, so the title is never blank when pn is
            // set.
            if (devCollectorBean.name.isEmpty()) {
                holder.devCollectorName.setText(devCollectorBean.pn);
            } else {
                holder.devCollectorName.setText(devCollectorBean.name);
            }
            holder.devEsPnTxtTv.setText(devCollectorBean.pn);
            holder.devStatusTotalTv.setText(String.valueOf(devCollectorBean.devTotal));
            holder.devStatusOnlineTv.setText(String.valueOf(devCollectorBean.devOnline));
            holder.devStatusOfflineTv.setText(String.valueOf(devCollectorBean.devOffline));
            // The picture is loaded through Glide only when a URL or path is present.
            if(!TextUtils.isEmpty(devCollectorBean.devicePicture))
            {
                Glide.with(context).load(devCollectorBean.devicePicture).into(holder.devStatusIv);
            }
            // onClick reads this tag back as the group position, the index in groupList. It is
            // taken at bind time, so it can be -1 or out of date if groups move without a rebind.
            holder.devMenuIv.setTag(groupList.indexOf(devCollectorBean));
            holder.devMenuIv.setOnClickListener(this);
            // Status 0 takes its background from the skin attribute, so it follows the current
            // QMUI skin. Statuses 1 to 4 use fixed coloured drawables. Any other value sets no
            // background here.
            int status = devCollectorBean.status;
            if (status == 0) {
                // The builder is acquired from a pool and released right after use.
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.background(R.attr.DevStatusBackground);
                QMUISkinHelper.setSkinValue(holder.devStatusIv, builder);
                builder.release();
            } else if (status == 1)
                holder.devStatusIv.setBackgroundResource(com.calmeto.smartclient.ess.R.drawable.dev_status_gray);
            else if (status == 2)
                holder.devStatusIv.setBackgroundResource(com.calmeto.smartclient.ess.R.drawable.dev_status_red);
            else if (status == 3)
                holder.devStatusIv.setBackgroundResource(com.calmeto.smartclient.ess.R.drawable.dev_status_blue);
            else if (status == 4)
                holder.devStatusIv.setBackgroundResource(com.calmeto.smartclient.ess.R.drawable.dev_status_yellow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext())
                .inflate(com.calmeto.smartclient.ess.R.layout.dev_collector_item, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext())
                .inflate(com.calmeto.smartclient.ess.R.layout.dev_energy_storage_item, parent, false));
    }

    /**
     * Child rows use the same status codes as groups, but with circle drawables. An empty alias
     * falls back to the serial number.
     */
    @Override
    public void onBindChildViewHolder(ChildVH holder, DevCollectorBean g, DeviceChildBean c) {
        try {
            if (c.alias.isEmpty()) {
                holder.devEsName.setText(c.sn);
            } else {
                holder.devEsName.setText(c.alias);
            }
            holder.devEsPnTxtTv.setText(c.pn);
            holder.devEsAddrTxtTv.setText(String.valueOf(c.devaddr));
            // Turns the brand code into display text for the protocol line.
            holder.devEsProtoTxtTv.setText(Utils.getDeviceProto(context, c.brand));

            // A value of -1 means no fixed drawable is chosen. Status 0 leaves it at -1 because
            // the skin already set the background, so the check below skips it. For example,
            // status 2 gives back the red circle, which is then applied.
            int back = -1;
            int status = c.status;
            if (status == 0) {
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.background(R.attr.DevStatusCircleIcon);
                QMUISkinHelper.setSkinValue(holder.devStatusIv, builder);
                builder.release();
            } else if (status == 1) {
                back = com.calmeto.smartclient.ess.R.drawable.dev_status_circle_gray;
            } else if (status == 2) {
                back = com.calmeto.smartclient.ess.R.drawable.dev_status_circle_red;
            } else if (status == 3) {
                back = com.calmeto.smartclient.ess.R.drawable.dev_status_circle_blue;
            } else if (status == 4) {
                back = com.calmeto.smartclient.ess.R.drawable.dev_status_circle_yellow;
            }
            if (context != null && back != -1)
                holder.devStatusIv.setBackgroundResource(back);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * A null tag or a non-Integer tag makes the cast throw, and the position then falls back to 0.
     */
    @Override
    public void onClick(View v) {
        int position;
        try {
            position = (int) (v.getTag());
        } catch (Exception e) {
            e.printStackTrace();
            position = 0;
        }
        if (mOnItemClickListener != null) {
            // This listener is only registered on devMenuIv, and only that id is forwarded, always
            // as PRACTISE with the group index.
            if (v.getId() == com.calmeto.smartclient.ess.R.id.dev_menu_iv) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            }
        }
    }

    /**
     * Holds the views of one collector row. devStatusIv is the type image view, and it also takes
     * the status background.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        TextView devCollectorName;
        TextView devCollectorPn;
        TextView devEsPnTxtTv;
        TextView devStatusTotalTv;
        TextView devStatusOnlineTv;
        TextView devStatusOfflineTv;
        ImageView devMenuIv;
        ImageView devStatusIv;

        GroupVH(View itemView) {
            super(itemView);
            devCollectorName = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_collector_name);
            devCollectorPn = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_collector_pn);
            devEsPnTxtTv = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_es_pn_txt_tv);
            devStatusTotalTv = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_status_total_tv);
            devStatusOnlineTv = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_status_online_tv);
            devStatusOfflineTv = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_status_offline_tv);
            devMenuIv = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_menu_iv);
            devStatusIv = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_type_img_iv);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean expanding) {

        }
    }

    /**
     * Holds the views of one device row under a collector.
     */
    static class ChildVH extends RecyclerView.ViewHolder {
        TextView devEsName;
        TextView devEsPnTxtTv;
        TextView devEsAddrTxtTv;
        TextView devEsProtoTxtTv;
        ImageView devStatusIv;
        ConstraintLayout constraintLayout;

        ChildVH(View itemView) {
            super(itemView);
            devEsName = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_es_name);
            devEsPnTxtTv = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_es_pn_txt_tv);
            devEsProtoTxtTv = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_es_proto_txt_tv);
            devEsAddrTxtTv = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_es_addr_txt_tv);
            constraintLayout = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_es_container);
            devStatusIv = itemView.findViewById(com.calmeto.smartclient.ess.R.id.dev_es_img);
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
     * The page implements this interface to receive group menu clicks. The position is the group's
     * index in the group list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }


}
