/*
 * Lists node names and reports taps on a name to a registered listener by row position. The
 * selected index is stored and read only through setChoiceIndex, getChoiceIndex and getChoiceBean,
 * so binding and tapping never change it. A caller that wants to keep a selection must call
 * setChoiceIndex itself, usually from the listener.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.NodeInfoBean;

import java.util.List;

public class NodeCutListAdapter   extends RecyclerView.Adapter<NodeCutListAdapter.ViewHolder> {
    private Context context;
    private List<NodeInfoBean> data;
    /**
     * -1 means nothing is chosen, and getChoiceBean returns null for it.
     */
    int choiceId = -1;
    public NodeCutListAdapter(List<NodeInfoBean> data, Context context) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the layout parameters are set by hand to fill
        // the width and wrap the height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_node_cut, null, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NodeInfoBean bean = data.get(position);

        holder.tvNode.setText(bean.getName());

        // The lambda keeps the position from bind time, so it reports the index the row had when
        // it was last bound.
        holder.tvNode.setOnClickListener(v -> {

            // The listener is checked on each tap, so it may be set after binding.
            if(null != onSelectedListener){
                onSelectedListener.onClick(position);
            }

        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setChoiceIndex(int choiceId) {
        this.choiceId = choiceId;
    }

    public int getChoiceIndex() {
        return choiceId;
    }

    /**
     * Gives each row's position as its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNode;



        public ViewHolder(View v) {
            super(v);
            tvNode = (TextView) v.findViewById(R.id.tv_node);

        }
    }

    public NodeInfoBean getChoiceBean() {
        // Any index other than -1 must be inside data, or the list lookup throws.
        return choiceId == -1 ? null : data.get(choiceId);
    }


    private OnSelectedListener onSelectedListener;


    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }


    public interface OnSelectedListener{
        void onClick(int position);
    }


}
