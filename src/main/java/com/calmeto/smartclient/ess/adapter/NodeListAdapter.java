/*
 * Shows node names as radio buttons in a ListView and keeps one choice as an index into the list.
 * Each getView sets the button's checked state from that index, and a tap that leaves the button
 * checked stores its position and redraws the list. The redraw unchecks every other row, so only
 * one stays checked.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.NodeInfoBean;

import java.util.List;

public class NodeListAdapter extends BaseAdapter {
    private Context context;
    private List<NodeInfoBean> data;
    /**
     * -1 means no choice. Any other value is a list position used by getView and getChoiceBean.
     */
    int choiceId = -1;

    public NodeListAdapter(List<NodeInfoBean> data, Context context) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled by storing the holder in the view tag, so findViewById runs only when
        // a new row is inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_node_list, null);
            holder.nodeRb = (RadioButton) convertView.findViewById(R.id.rb_node);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NodeInfoBean bean = data.get(position);
        holder.nodeRb.setText(bean.getName());
        // The checked state is always set from choiceId, because a recycled row may still show
        // another row's state.
        if(choiceId == position){
            holder.nodeRb.setChecked(true);
        }else {
            holder.nodeRb.setChecked(false);
        }
        ViewHolder finalHolder = holder;
        // A new listener is set on every bind, so it captures the current position for this row.
        holder.nodeRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a radio button leaves it checked, so this normally records the tapped
                // row. For example, a tap on row 2 when row 0 was chosen sets choiceId to 2 and
                // redraws, which unchecks row 0.
                if (finalHolder.nodeRb.isChecked()){
                    choiceId = position;
                    notifyDataSetChanged();
                }

            }
        });
        return convertView;
    }

    class ViewHolder {
        RadioButton nodeRb;
    }

    public void setChoiceIndex(int choiceId) {
        // Does not redraw, so the caller must refresh the list for the change to show.
        this.choiceId = choiceId;
    }

    public int getChoiceIndex() {
        return choiceId;
    }

    public NodeInfoBean getChoiceBean() {
        return choiceId == -1 ? null : data.get(choiceId);
    }

}
