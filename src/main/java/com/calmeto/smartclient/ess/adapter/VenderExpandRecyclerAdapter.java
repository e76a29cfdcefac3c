/*
 * Binds an expandable RecyclerView of collectors, shown as group rows, with their devices as child
 * rows. Group rows come from the list passed to the constructor, and the base adapter hands each
 * child to its bind together with the parent. Both bind methods fill the text fields and then turn
 * the numeric status into a background on the status image. Status 0 uses a QMUI skin attribute,
 * and statuses 1 to 4 use drawables. Group icon clicks go to the single OnItemClickListener, which
 * must be set before any icon is clicked.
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
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.DevCollectorBean;
import com.calmeto.smartclient.ess.bean.DeviceChildBean;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;

import java.util.List;

public class VenderExpandRecyclerAdapter extends BaseExpandableRecyclerViewAdapter<DevCollectorBean, DeviceChildBean, VenderExpandRecyclerAdapter.GroupVH, VenderExpandRecyclerAdapter.ChildVH> {


    /**
     * Held by reference and read directly by getGroupCount and getGroupItem, so it must not be
     * null.
     */
    private List<DevCollectorBean> groupList;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Tags passed to the listener to say what was clicked. The group menu icon and the unbind icon
     * both send PRACTISE.
     */
    public enum ViewName {
        ITEM,
        PRACTISE,
        CHILD_ITEM
    }

    //Item的点击回调接口
    public interface OnItemClickListener {
        /**
         * viewName and the clicked view together identify the control that fired. position is the
         * holder's adapter position at click time.
         */
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }


    public VenderExpandRecyclerAdapter(Context context, List<DevCollectorBean> list) {
        this.groupList = list;
        this.context = context;

    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public DevCollectorBean getGroupItem(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public void onBindGroupViewHolder(final GroupVH holder, DevCollectorBean devCollectorBean, boolean isExpand) {
        try {
            //设置Group数据
            holder.devCollectorName.setText(TextUtils.isEmpty(devCollectorBean.name) ? devCollectorBean.pn : devCollectorBean.name);
            holder.devEsPnTxtTv.setText(devCollectorBean.pn);
            holder.devStatusTotalTv.setText(String.valueOf(devCollectorBean.devTotal));
            holder.devStatusOnlineTv.setText(String.valueOf(devCollectorBean.devOnline));
            holder.devStatusOfflineTv.setText(String.valueOf(devCollectorBean.devOffline));

            // A non-empty devicePicture is loaded into the status image by Glide. Otherwise the
            // default collector drawable is set, which also replaces any picture left on a
            // recycled row.
            if (!TextUtils.isEmpty(devCollectorBean.devicePicture)) {
                Glide.with(context).load(devCollectorBean.devicePicture).into(holder.devStatusIv);
            } else {
                holder.devStatusIv.setImageResource(R.drawable.dev_es_collector);
            }
            holder.devMenuIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not at bind time, so it follows rows
                    // that moved after binding.
                    mOnItemClickListener.onItemClick(view, ViewName.PRACTISE, holder.getAdapterPosition());
                }
            });
            int role = SharedPreferencesUtils.getsum(context, "ems_role");
            // The unbind icon shows only when the stored ems_role equals 15. Any other value hides
            // it and takes away its space.
            holder.devUnbindIv.setVisibility(role == 15 ? View.VISIBLE : View.GONE);
            holder.devUnbindIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This sends the same PRACTISE tag as the menu icon, so the listener must tell
                    // the two apart by the view it receives.
                    mOnItemClickListener.onItemClick(view, ViewName.PRACTISE, holder.getAdapterPosition());
                }
            });

            Integer deviceStatusBg = -1;
            // Status 0 uses the DevStatusBackground skin attribute, so it follows the current QMUI
            // skin. Statuses 1 to 4 pick fixed gray, red, blue and yellow drawables. Any other
            // value, such as status 7, changes nothing and leaves whatever background the recycled
            // view had.
            switch (devCollectorBean.status) {
                case 0:
                    QMUISkinValueBuilder builderTimestamp = QMUISkinValueBuilder.acquire();
                    builderTimestamp.background(com.selrivia.frame10.R.attr.DevStatusBackground);
                    QMUISkinHelper.setSkinValue(holder.devStatusIv, builderTimestamp);
                    builderTimestamp.release();
                    break;
                case 1:
                    deviceStatusBg = R.drawable.dev_status_gray;
                    break;
                case 2:
                    deviceStatusBg = R.drawable.dev_status_red;
                    break;
                case 3:
                    deviceStatusBg = R.drawable.dev_status_blue;
                    break;
                case 4:
                    deviceStatusBg = R.drawable.dev_status_yellow;
                    break;
            }
            // -1 means no drawable was chosen, so setBackgroundResource runs only for statuses 1
            // to 4.
            if (context != null && deviceStatusBg != -1) {
                holder.devStatusIv.setBackgroundResource(deviceStatusBg);
            }

        } catch (Exception e) {
            // Any exception while binding is printed, and the fields after the failing step keep
            // their previous values.
            e.printStackTrace();
        }
    }


    @Override
    public VenderExpandRecyclerAdapter.GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the RecyclerView adds the row itself
        // and the layout params come from the parent.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vender_dev_collector_item, parent, false);
        return new VenderExpandRecyclerAdapter.GroupVH(rootView);
    }

    @Override
    public VenderExpandRecyclerAdapter.ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dev_energy_storage_item, parent, false);
        return new VenderExpandRecyclerAdapter.ChildVH(rootView);
    }

    @Override
    public void onBindChildViewHolder(VenderExpandRecyclerAdapter.ChildVH holder, DevCollectorBean parent, DeviceChildBean childBean) {
        try {
            // An empty alias falls back to sn. A null alias throws, which the catch below prints,
            // and the remaining fields are not updated.
            holder.devEsName.setText(childBean.alias.isEmpty() ? childBean.sn : childBean.alias);
            holder.devEsPnTxtTv.setText(childBean.pn);
            holder.devEsAddrTxtTv.setText(String.valueOf(childBean.devaddr));
            // The text for this field comes from Utils.getDeviceProto applied to the device brand.
            holder.devEsProtoTxtTv.setText(Utils.getDeviceProto(context, childBean.brand));

            Integer deviceStatusBg = -1;
            // Uses the same status mapping as the group row, but with the circle drawables and the
            // DevStatusCircleIcon skin attribute. Status 0 and unknown values set no drawable.
            switch (childBean.status) {
                case 0:
                    QMUISkinValueBuilder builderTimestamp = QMUISkinValueBuilder.acquire();
                    builderTimestamp.background(com.selrivia.frame10.R.attr.DevStatusCircleIcon);
                    QMUISkinHelper.setSkinValue(holder.devStatusIv, builderTimestamp);
                    builderTimestamp.release();
                    break;
                case 1:
                    deviceStatusBg = R.drawable.dev_status_circle_gray;
                    break;
                case 2:
                    deviceStatusBg = R.drawable.dev_status_circle_red;
                    break;
                case 3:
                    deviceStatusBg = R.drawable.dev_status_circle_blue;
                    break;
                case 4:
                    deviceStatusBg = R.drawable.dev_status_circle_yellow;
                    break;
            }
            if (context != null && deviceStatusBg != -1) {
                holder.devStatusIv.setBackgroundResource(deviceStatusBg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be set before any group icon is clicked, because the click handlers call it without a
     * null check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * devStatusIv here is the dev_type_img_iv view, which carries both the device picture and the
     * status background.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {

        TextView devCollectorName;
        TextView devCollectorPn;

        TextView devEsPnTxtTv;
        TextView devStatusTotalTv;
        TextView devStatusOnlineTv;
        TextView devStatusOfflineTv;
        ImageView devMenuIv;
        ImageView devUnbindIv;
        ImageView devStatusIv;

        GroupVH(View itemView) {
            super(itemView);
            devCollectorName = (TextView) itemView.findViewById(R.id.dev_collector_name);
            devCollectorPn = (TextView) itemView.findViewById(R.id.dev_collector_pn);
            devEsPnTxtTv = (TextView) itemView.findViewById(R.id.dev_es_pn_txt_tv);
            devStatusTotalTv = (TextView) itemView.findViewById(R.id.dev_status_total_tv);
            devStatusOnlineTv = (TextView) itemView.findViewById(R.id.dev_status_online_tv);
            devStatusOfflineTv = (TextView) itemView.findViewById(R.id.dev_status_offline_tv);
            devMenuIv = (ImageView) itemView.findViewById(R.id.dev_menu_iv);
            devUnbindIv = (ImageView) itemView.findViewById(R.id.dev_unbind_iv);
            devStatusIv = (ImageView) itemView.findViewById(R.id.dev_type_img_iv);
        }

        /**
         * Expanding or collapsing a group changes nothing in the group row itself.
         */
        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
        }

    }

    /**
     * In a device row, devStatusIv receives only the status background.
     */
    static class ChildVH extends RecyclerView.ViewHolder {

        TextView devEsName;
        TextView devEsPnTxtTv;
        TextView devEsProtoTxtTv;
        TextView devEsAddrTxtTv;
        ConstraintLayout constraintLayout;
        ImageView devStatusIv;

        ChildVH(View view) {
            super(view);
            devEsName = (TextView) view.findViewById(R.id.dev_es_name);
            devEsPnTxtTv = (TextView) view.findViewById(R.id.dev_es_pn_txt_tv);
            devEsProtoTxtTv = (TextView) view.findViewById(R.id.dev_es_proto_txt_tv);
            devEsAddrTxtTv = (TextView) view.findViewById(R.id.dev_es_addr_txt_tv);
            constraintLayout = (ConstraintLayout) view.findViewById(R.id.dev_es_container);
            devStatusIv = (ImageView) view.findViewById(R.id.dev_es_img);
        }
    }

}
