/*
 * Feeds an ExpandableListView whose groups show a name, a pn and offline, online and total counts,
 * with a menu icon. A group's children are looked up in a map by the group's id. When a group's
 * memberCount is larger than its loaded children, one extra "load more" row is added after them.
 * getChildrenCount, getChildType and getChildView all depend on that same rule, so the three must
 * change together. Taps on a group's menu icon reach a MyClickListener, which reads the group
 * position stored in the icon's tag.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.DeviceChildBean;
import com.calmeto.smartclient.ess.bean.DeviceGroupBean;
import com.calmeto.smartclient.ess.utils.L;

import java.util.List;
import java.util.Map;

public class DeviceExpandListViewAdapter extends BaseExpandableListAdapter {

    /**
     * These layout ids also act as keys for View.setTag(int, Object), which needs resource ids as
     * keys; this is how getChildView tells a child view from a load-more view.
     */
    private static final int LAYOUT_PARENT = R.layout.dev_collector_item;
    private static final int LAYOUT_CHILD = R.layout.dev_energy_storage_item;
    private static final int LAYOUT_LOAD_MORE = R.layout.item_group_loadmore;
    /**
     * Child types must stay within 0 to getChildTypeCount() - 1, which is 0 and 1 here.
     */
    public static final int CHILD_TYPE_NORMAL = 0;
    public static final int CHILD_TYPE_LOADMORE = 1;
    private Context context;
    private List<DeviceGroupBean> groupList;
    /**
     * Maps a group id to the children loaded so far, which can be fewer than the group's
     * memberCount.
     */
    private Map<String, List<DeviceChildBean>> childList;
    private MyClickListener manageListener;

    public DeviceExpandListViewAdapter(Context context, List<DeviceGroupBean> devGroupBeans, Map<String, List<DeviceChildBean>> childBeanMap, MyClickListener listener) {
        this.context = context;
        this.groupList = devGroupBeans;
        this.childList = childBeanMap;
        // Both the group list and the child map must be non-null, because their sizes are read
        // here.
        L.e("expand gruopList size:"+devGroupBeans.size()+"    childList size:"+childBeanMap.size());
        manageListener = listener;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    /**
     * Gives the loaded child count, plus one load-more row while more members exist. For example,
     * memberCount 25 with 10 loaded gives 11 rows, with row 10 as load more, while memberCount 10
     * with 10 loaded gives 10 rows. An out-of-range index, a null map, a null group or a missing
     * map entry each give 0.
     */
    @Override
    public int getChildrenCount(int i) {
        int pos =0;
        if(i < groupList.size() && childList != null) {
            DeviceGroupBean devCollect = groupList.get(i);
            if (devCollect == null) {
                return 0;
            }

            List<DeviceChildBean> devEnergys = childList.get(devCollect.id);
            if (devEnergys == null) {
                return 0;
            }

            int count = devEnergys.size();
            // memberCount is narrowed to int before the comparison, while getChildType compares it
            // unnarrowed.
            int max = (int) devCollect.memberCount;
            // one extra row for the "load more" item
            if (max > count) {
                pos = count+1;
            } else {
                L.e("expand  child size:"+count);
                pos = devEnergys.size();
            }
            return pos;
        }
        return  0;
    }

    @Override
    public DeviceGroupBean getGroup(int i) {
        return groupList.get(i);
    }

    /**
     * Returns null for the load-more row, and also when any lookup throws, for example for an
     * index past the loaded list.
     */
    @Override
    public DeviceChildBean getChild(int i, int i1) {
        try{
            if (getChildType(i, i1) == 0) {
                return childList.get(groupList.get(i).id).get(i1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Ids are plain positions, and hasStableIds reports false, so the list does not reuse ids
     * across data changes.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    private class LoadMoreViewHolder {
        ProgressBar loadMorePb;
        TextView loadMoreTv;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder = null;
        // A recycled group view carries its GroupViewHolder in its plain tag, set when it was
        // inflated.
        if (view != null) {
            groupViewHolder = (GroupViewHolder) view.getTag();
        } else {
            view = View.inflate(context, LAYOUT_PARENT, null);
            groupViewHolder = new GroupViewHolder(view);
            view.setTag(groupViewHolder);
        }

        DeviceGroupBean devEty = groupList.get(i);
        L.e("expand single group position:"+i);

        try {
            groupViewHolder.devName.setText(devEty.name);
            groupViewHolder.devPn.setText(devEty.pn);
            groupViewHolder.offline.setText(String.valueOf(devEty.devOffline));
            groupViewHolder.online.setText(String.valueOf(devEty.devOnline));
            groupViewHolder.total.setText(String.valueOf(devEty.devTotal));
            // Stores the group position so MyClickListener.onClick can read it back as an Integer.
            groupViewHolder.menuIv.setTag(i);
            groupViewHolder.menuIv.setOnClickListener(manageListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        // Each child kind has its own recycling pool (getChildTypeCount is 2), so a recycled view
        // is of the same kind.
        // Each holder sits under a keyed tag, and a missing key means a fresh view is inflated.
        int type = getChildType(i, i1);
        ChildViewHolder childHolder = null;
        LoadMoreViewHolder loadMoreHolder = null;

        // With no view to recycle, the layout matching the child type is inflated and its holder
        // filled.
        if (view == null) {
            childHolder = null;
            loadMoreHolder = null;
            if (type == CHILD_TYPE_NORMAL) {
                childHolder = new ChildViewHolder();
                view = newChildHolder(childHolder);
            }
            if (type == CHILD_TYPE_LOADMORE) {
                loadMoreHolder = new LoadMoreViewHolder();
                view = newLoadMoreHolder(loadMoreHolder);
            }
        } else {
            // A recycled view whose keyed tag lacks the holder for this type is replaced by a
            // fresh inflation rather than rebound.
            if (type == CHILD_TYPE_LOADMORE) {
                if ((loadMoreHolder = (LoadMoreViewHolder) view.getTag(LAYOUT_LOAD_MORE)) == null) {
                    loadMoreHolder = new LoadMoreViewHolder();
                    view = newLoadMoreHolder(loadMoreHolder);
                }
            }
            if (type == CHILD_TYPE_NORMAL) {
                try {
                    if ((childHolder = (ChildViewHolder) view.getTag(LAYOUT_CHILD)) == null) {
                        childHolder = new ChildViewHolder();
                        view = newChildHolder(childHolder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Binds a loaded child. An exception here is logged and the row keeps whatever text it had
        // before.
        if (type == CHILD_TYPE_NORMAL) {
            try {
                DeviceChildBean devChild = childList.get(groupList.get(i).id).get(i1);
                childHolder.devName.setText(devChild.alias);
                childHolder.devPn.setText(devChild.pn);
                childHolder.devaddr.setText(String.valueOf(devChild.devaddr));
                childHolder.devProto.setText(String.valueOf(devChild.devcode));

            } catch (Exception e) {
                L.e("getChildViewError:"+e.toString());
            }

        }

        if (type == CHILD_TYPE_LOADMORE) {
            // Every bind resets the row to its tip state with the progress bar hidden, including
            // when a recycled view is reused.
            loadMoreHolder.loadMorePb.setVisibility(View.INVISIBLE);
            loadMoreHolder.loadMoreTv.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public int getChildTypeCount() {
        // Two kinds of child row, CHILD_TYPE_NORMAL and CHILD_TYPE_LOADMORE, each with its own
        // recycling pool.
        return 2;
    }

    /**
     * Marks as load more only the index equal to the loaded size, and only while memberCount
     * exceeds that size. With 10 loaded and memberCount 25, index 10 gives 1 and indexes 0 to 9
     * give 0, matching the 11 rows from getChildrenCount.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        DeviceGroupBean groupBean = groupList.get(groupPosition);
        List<DeviceChildBean> children = childList.get(groupBean.id);
        L.e("expand    list size："+children.size());

        if (groupBean.memberCount > children.size() && childPosition == children.size()) {
            return CHILD_TYPE_LOADMORE;
        } else {
            return CHILD_TYPE_NORMAL;
        }
    }

    /**
     * Subclasses receive the group position and the tapped view. onClick unboxes the view's tag as
     * an Integer, so it should be set only on views whose tag holds one, as getGroupView does.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        public abstract void myOnClick(int appearPostion, View v);

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }
    }
    public class GroupViewHolder {
        TextView devName;//collector name
        TextView devPn;//collector pn
        ImageView menuIv;
        //circle
        TextView offline;
        TextView online;
        TextView total;

        /**
         * Looks up the group row's views once when the group view is inflated.
         */
        public GroupViewHolder(View itemView) {
            devName = (TextView) itemView.findViewById(R.id.dev_collector_name);
            devPn = (TextView) itemView.findViewById(R.id.dev_es_pn_txt_tv);
            //circle
            total = (TextView) itemView.findViewById(R.id.dev_status_total_tv);
            online = (TextView) itemView.findViewById(R.id.dev_status_online_tv);
            offline = (TextView) itemView.findViewById(R.id.dev_status_offline_tv);
            menuIv = (ImageView) itemView.findViewById(R.id.dev_menu_iv);
        }

        private void findViewId() {
        }
    }

    public class ChildViewHolder {
        TextView devName;//device name
        TextView devPn;// device sn
        TextView devProto;
        TextView devaddr;
    }

    /**
     * Inflating with a null parent drops the XML root's layout params. The holder is stored under
     * the LAYOUT_CHILD key that getChildView checks.
     */
    public View newChildHolder(ChildViewHolder holder) {
        View view = View.inflate(context, LAYOUT_CHILD, null);
        holder.devProto = (TextView) view.findViewById(R.id.dev_es_proto_txt_tv);
        holder.devaddr = (TextView) view.findViewById(R.id.dev_es_addr_txt_tv);
        holder.devPn = (TextView) view.findViewById(R.id.dev_es_pn_txt_tv);
        holder.devName =(TextView) view.findViewById(R.id .dev_es_name);
        view.setTag(LAYOUT_CHILD, holder);
        return view;
    }

    /**
     * Stores the holder under the LAYOUT_LOAD_MORE key, so getChildView can find it again when the
     * view is recycled.
     */
    public View newLoadMoreHolder(LoadMoreViewHolder holder) {
        View view = View.inflate(context, LAYOUT_LOAD_MORE, null);
        holder.loadMorePb = (ProgressBar) view.findViewById(R.id.pb_loading);
        holder.loadMoreTv = (TextView) view.findViewById(R.id.tv_loadmore_tip);
        view.setTag(LAYOUT_LOAD_MORE, holder);
        return view;
    }
}
