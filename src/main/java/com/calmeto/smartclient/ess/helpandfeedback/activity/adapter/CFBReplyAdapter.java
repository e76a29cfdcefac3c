/*
 * Binds each ReplyListBean to one item layout that holds both boxes, and shows only one of them
 * according to replyType. A photo set through setUserPhoto applies to every user row and triggers
 * a full rebind. Click and long-click go to the one optional listener; the position is read when
 * the click happens.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.databinding.CfbReplyRecycItemBinding;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.ReplyListBean;

import java.util.List;

/**
 * The thread of a feedback question: the service's replies (replyType 0) in the handler's box, the
 * user's own (replyType 1) in the user's box with the user's photo once it has loaded.
 */
public class CFBReplyAdapter extends RecyclerView.Adapter<CFBReplyAdapter.ReplyVH> {

    /**
     * Kept by reference, so clearAll empties the caller's list too, and the caller must notify
     * after changing it.
     */
    private final List<ReplyListBean> replyList;
    /**
     * Null until setUserPhoto is called. Until then, user rows keep whatever image the view
     * already holds.
     */
    private BitmapDrawable userPhoto;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view);
    }

    public CFBReplyAdapter(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setUserPhoto(BitmapDrawable userPhoto) {
        this.userPhoto = userPhoto;
        notifyDataSetChanged();
    }

    /**
     * Empties the list the adapter was given and redraws.
     */
    public void clearAll() {
        replyList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReplyVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplyVH(CfbReplyRecycItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyVH holder, int position) {
        ReplyListBean bean = replyList.get(position);
        CfbReplyRecycItemBinding b = holder.binding;
        // Any value other than 0 counts as the user's, so 1, and also for example 2, goes to the
        // user's box.
        boolean fromService = bean.replyType == 0;
        // Both boxes are set on every bind because a holder can be reused for a row from the other
        // side.
        b.customLayout.setVisibility(fromService ? View.VISIBLE : View.GONE);
        b.replyLayout.setVisibility(fromService ? View.GONE : View.VISIBLE);
        if (fromService) {
            b.handlerDescTv.setText(bean.content);
            b.handlerTimeTv.setText(bean.createTime);
        } else {
            b.replyUserDescTv.setText(bean.content);
            b.replyUserTimeTv.setText(bean.createTime);
            if (userPhoto != null) {
                b.replyUserIv.setImageDrawable(userPhoto);
            }
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reading the position at click time gives the row's current place. It can be -1
                // (NO_POSITION) while the row is being removed.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(v);
            }
            // The long click is always consumed, even with no listener, so no ordinary click
            // follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return replyList == null ? 0 : replyList.size();
    }

    static class ReplyVH extends RecyclerView.ViewHolder {
        final CfbReplyRecycItemBinding binding;

        ReplyVH(CfbReplyRecycItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
