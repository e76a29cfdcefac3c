/*
 * Shows a reorderable list of parameters, each with a name and a checkbox, and reports row taps to
 * a listener. Each row's tag is the parameter's id, not its position. onClick looks that id up in
 * the current list, so the reported index stays correct after onItemMove has reordered items
 * without rebinding them. onItemMove changes the list it was given in place, so the caller's list
 * sees the new order too.
 */
package com.calmeto.smartclient.ess.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.ParameterSortingBean;

import java.util.Collections;
import java.util.List;

public class ParametersAdapter extends RecyclerView.Adapter<ParametersAdapter.ViewHolder> implements View.OnClickListener {


    private List<ParameterSortingBean> parametersList;
    private OnItemClickListener mOnItemClickListener;

    public ParametersAdapter(List<ParameterSortingBean> parametersList) {
        this.parametersList = parametersList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parameters_item, parent, false);

        return new ViewHolder(view);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, VenderExpandRecyclerAdapter.ViewName name, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // The stable bean id goes in the tag because positions change when rows are dragged.
        holder.parameterItem.setTag(parametersList.get(position).id);
        holder.parameterItem.setOnClickListener(this);

        String parameterName = parametersList.get(position).parameterName;
        boolean isChecked = parametersList.get(position).isChecked;
        holder.bind(parameterName, isChecked);


    }

    @Override
    public int getItemCount() {
        return parametersList.size();
    }

    /**
     * Moves one item by swapping with each neighbour in turn, so the items in between shift by
     * one. Moving from 1 to 3 swaps (1,2) and then (2,3): the item at 1 ends at 3, and the items
     * at 2 and 3 move up to 1 and 2. The notifyItemMoved call animates the move without rebinding,
     * which is why clicks resolve by id.
     */
    public void onItemMove(int fromIndex, int toIndex) {
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                Collections.swap(parametersList, i, i + 1);
            }
        } else {
            for (int i = fromIndex; i > toIndex; i--) {
                Collections.swap(parametersList, i, i - 1);
            }
        }
        notifyItemMoved(fromIndex, toIndex);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout parameterItem;
        private TextView parameterName;
        private CheckBox checkedParameter;

        public ViewHolder(View itemView) {
            super(itemView);

            parameterItem = (ConstraintLayout) itemView.findViewById(R.id.parameter_item);
            parameterName = (TextView) itemView.findViewById(R.id.tv_parameter_name);
            checkedParameter = (CheckBox) itemView.findViewById(R.id.cb_parameter);
        }

        public void bind(String parameterNameStr, boolean isChecked) {

            parameterName.setText(parameterNameStr);
            checkedParameter.setChecked(isChecked);
        }
    }

    @Override
    public void onClick(View v) {

        // Stays 0 if the tag is not an int or no bean has that id, so those cases report the first
        // row.
        int dataId = 0;
        try {
            int id = (int) v.getTag();
            // A linear search by id, which maps the tapped row to its current index after any
            // reordering.
            for (int i = 0; i < parametersList.size(); i++) {
                if (parametersList.get(i).id == id) {
                    dataId = i;
                    break;
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();

        }
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                case R.id.parameter_item:
                    mOnItemClickListener.onItemClick(v, VenderExpandRecyclerAdapter.ViewName.PRACTISE, dataId);
                    break;
            }
        }

    }
}
