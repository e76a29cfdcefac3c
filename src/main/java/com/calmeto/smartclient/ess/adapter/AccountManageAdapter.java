/*
 * Binds a list of VenderUserBean to rows and passes row clicks and check toggles to one optional
 * listener. The list is held by reference, not copied. Each bind reads the bean at its position
 * and wires fresh click handlers that capture that bean. The positions these handlers report are
 * read from the holder when the click happens. Toggling a row changes the captured bean in place.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.vender.entity.VenderUserBean;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;

import java.util.List;

/**
 * Checkable list of sub-accounts (user_manage_layout): the status icon, name, role and group of
 * each account, checked from visable. Ticking a row flips visable first and then reports it to
 * itemChecked, so the screen reads the new state from the bean.
 */
public class AccountManageAdapter extends RecyclerView.Adapter<AccountManageAdapter.ViewHolder> {
    private Context context;
    private List<VenderUserBean> list;
    private OnItemClickListener mOnItemClickListener;

    public AccountManageAdapter(Context context, List<VenderUserBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_manage_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VenderUserBean bean = list.get(position);
        // A null entry leaves the holder as it was last bound, with its old handlers.
        if (bean == null) return;
        holder.nameTv.setText(bean.usr);
        // Role 0 is an owner; 1 and 2 are dealer accounts.
        if (bean.role == 0) {
            holder.typeTv.setText(R.string.user_role_owner);
        } else if (bean.role == 1 || bean.role == 2) {
            holder.typeTv.setText(R.string.dealer_account_number);
        }
        // A null or empty group shows the no-group text.
        holder.groupTv.setText(TextUtils.isEmpty(bean.group) ? context.getString(R.string.no_group_tips) : bean.group);
        holder.statusIv.setImageResource(bean.enable ? R.drawable.svg_status_enable : R.drawable.svg_status_disable);
        if (bean.enable) {
            // An enabled account's dot takes its background from a skin attribute, so it follows
            // the current QMUI skin; the builder is taken from QMUI's pool and released after it
            // is applied.
            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.background(com.selrivia.frame10.R.attr.DevStatusCircleIcon);
            QMUISkinHelper.setSkinValue(holder.statusDot, builder);
            builder.release();
        } else {
            // A disabled account gets a fixed yellow dot that ignores the skin.
            holder.statusDot.setBackgroundResource(R.drawable.dev_status_circle_yellow);
        }
        holder.checkBox.setChecked(bean.visable);
        // Handlers are replaced on each bind, so a recycled row reports the bean it now shows.
        holder.checkBox.setOnClickListener(v -> {
            // The position is read at click time, because the row may have moved since it was
            // bound.
            int pos = holder.getAdapterPosition();
            bean.visable = !bean.visable;
            // The click has already toggled the box; setting it from the bean keeps the view and
            // the bean equal.
            holder.checkBox.setChecked(bean.visable);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.itemChecked(bean, bean.visable, pos);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Only one listener is held: a later call replaces it, and null stops the callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Looks up each child view once per inflated row, so binds don't search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView nameTv, typeTv, groupTv;
        ImageView statusIv;
        View statusDot;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.user_check_cb);
            nameTv = itemView.findViewById(R.id.user_name);
            typeTv = itemView.findViewById(R.id.user_type);
            groupTv = itemView.findViewById(R.id.group_tv);
            statusIv = itemView.findViewById(R.id.account_status);
            statusDot = itemView.findViewById(R.id.dev_es_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        /**
         * isCheck is the state the row has just been given, the same as data.visable.
         */
        void itemChecked(VenderUserBean data, boolean isCheck, int position);
    }
}
