/*
 * RecyclerView adapter for users returned by an admin query. Each row shows a default image, the
 * user name and a role label taken from the numeric role.
 */
package com.calmeto.smartclient.ess.ui.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;

import java.util.List;

public class QueryUserAdaper extends RecyclerView.Adapter<QueryUserAdaper.UserViewHolder> {
    private Context context;
    /**
     * Kept as passed, not copied, and may be null. getItemCount treats null as an empty list.
     */
    private List<AdminQueryUserRsp.DatBean.UsersBean> dataList;

    public QueryUserAdaper(Context context,List<AdminQueryUserRsp.DatBean.UsersBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.test_user_item_layout, viewGroup, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        // Set before the null check, so even a row with a null entry shows the default image.
        holder.img.setBackgroundResource(R.drawable.default_image);
        AdminQueryUserRsp.DatBean.UsersBean bean = dataList.get(position);
        // For a null entry the name and role text are left as the recycled holder last had them.
        if (bean==null)return;
        holder.name.setText(bean.getUsr());
        // Roles 1 and 2 are labelled administrator. Any other value, such as 0 or 3, is labelled
        // plant owner.
        switch (bean.getRole()){
            case 1:
            case 2:
                holder.type.setText("管理员");
                break;
            default:
                holder.type.setText("电站业主");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }
    /**
     * The ID equals the position, so an item's ID changes when rows shift.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the three row views once per inflated item so binding reuses them.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView type;
        ImageView img;
        public UserViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.test_user_name_tv);
            type = itemView.findViewById(R.id.test_user_type_tv);
            img = itemView.findViewById(R.id.test_user_img_tv);
        }
    }
}
