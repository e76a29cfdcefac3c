/*
 * Shows a list of GearBoxBean entries in a RecyclerView, one TextView per row, and reports row
 * taps through OnSelectedListener as the tapped position. The caller owns the selection. It stores
 * an index with setChoiceIndex, and getChoiceBean maps that index back into the same list the
 * adapter was built with. Each row's label is the Chinese or the default gear name, chosen by
 * Utils.checkLanguageZh each time the row is bound.
 */
package com.calmeto.smartclient.ess.ble.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ble.bean.GearBoxBean;
import com.calmeto.smartclient.ess.utils.Utils;

import java.util.List;

public class GearBoxAdapter extends RecyclerView.Adapter<GearBoxAdapter.ViewHolder> {

    Context context;
    /**
     * -1 means nothing is selected. Any other value must be a valid index into gearBoxBeanList,
     * because getChoiceBean uses it directly.
     */
    int choiceId = -1;//初始化参数为-1，选择状态
    private List<GearBoxBean> gearBoxBeanList;
    //监听器
    private OnSelectedListener onSelectedListener;

    public GearBoxAdapter(List<GearBoxBean> gearBoxBeanList,Context context) {
        this.context = context;
        this.gearBoxBeanList = gearBoxBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the next statement sets its layout params by
        // hand to make each row span the full list width.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gearbox, null, false);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GearBoxBean gearBoxBean = gearBoxBeanList.get(position);
        if (Utils.checkLanguageZh()){
            holder.gear.setText(gearBoxBean.getCnGearName());
        }else {
            holder.gear.setText(gearBoxBean.getGearName());
        }
        // The lambda captures the position passed at bind time, so a tap reports that index rather
        // than the holder's current adapter position.
        holder.gear.setOnClickListener(view -> {
            if (onSelectedListener!=null){
                onSelectedListener.onClick(position);
            }
        });
    }



    @Override
    public int getItemCount() {
        return gearBoxBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, so an id follows the row slot rather than a
        // particular bean.
        return position;
    }



    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView gear;

        public ViewHolder(View view) {
            super(view);
            gear = view.findViewById(R.id.tv_gear);


        }
    }

    public void setChoiceIndex(int choiceId) {
        this.choiceId = choiceId;
    }

    public int getChoiceIndex() {
        return choiceId;
    }

    public GearBoxBean getChoiceBean(){
        if (choiceId == -1){
            return null;
        }else {
            // This throws if choiceId lies outside the list, for example 5 on a three-item list.
            return gearBoxBeanList.get(choiceId);
        }
    }

    public interface OnSelectedListener {
        void onClick(int position);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

}
