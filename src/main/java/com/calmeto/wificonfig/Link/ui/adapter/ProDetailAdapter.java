/*
 * Feeds a RecyclerView with one row per ProRoot from a plain list, using the same row layout and
 * binding rules as ProAdapter. Each row gets a localized title in the key view, plus either the
 * subtitle or a blank value with a visible arrow, depending on isShowValue. Only the list from the
 * third constructor is ever read. The Protocol constructors leave that list null, so instances
 * built from a Protocol report zero rows.
 */
package com.calmeto.wificonfig.Link.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.wificonfig.Link.bean.ProRoot;
import com.calmeto.wificonfig.Link.bean.ProTitle;
import com.calmeto.wificonfig.Link.bean.Protocol;
import com.calmeto.wificonfig.Link.util.Utils;
import com.calmeto.wificonfig.R;

import java.util.List;

public class ProDetailAdapter extends RecyclerView.Adapter<ProDetailAdapter.ViewHolder> {
    private Context context;
    private Protocol protocol;
    private List<ProRoot> Root;
    /**
     * Only the three-argument constructor changes this default of true; the list constructor keeps
     * it, so list-backed rows always show their subtitle.
     */
    private boolean isShowValue=true;
    public ProDetailAdapter(Context context, Protocol protocol) {
        this.context = context;
        this.protocol = protocol;
    }
    public ProDetailAdapter(Context context, Protocol protocol,boolean isShowValue) {
        this.context = context;
        this.protocol = protocol;
        this.isShowValue=isShowValue;
    }
    public ProDetailAdapter(Context context,List<ProRoot> Root) {
        this.context = context;
        this.Root=Root;
    }

    @Override
    public ProDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.link_device_info_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProDetailAdapter.ViewHolder holder, int position) {
        // Reads only the list; getItemCount returns 0 when it is null, so this is never reached
        // for an instance built from a Protocol.
        ProRoot root = Root.get(position);
        if(root==null)
            return;
        ProTitle title =root.getTitle();
        String text="";
        // Title language: 0 from Utils.isZh picks zh_cn and any other value picks en_us, each
        // falling back to getBase when empty.
        if(Utils.isZh(context)==0)
            text=TextUtils.isEmpty(title.getZh_cn())?title.getBase():title.getZh_cn();
        else
            text=TextUtils.isEmpty(title.getEn_us())?title.getBase():title.getEn_us();
        if(!isShowValue)
            holder.nextIv.setVisibility(View.VISIBLE);
        holder.title.setText(text);
        // With isShowValue true the subtitle is shown and the arrow keeps the layout's visibility;
        // with false the value is blanked and the arrow is forced visible.
        holder.value.setText(isShowValue?root.getSubTitle():"");

    }

    @Override
    public int getItemCount() {
        if (Root == null)
            return 0;
        return Root.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so row 3 has id 3 regardless of which ProRoot it holds.
        return position;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView value;
        ImageView nextIv;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.device_info_list_item_key);
            value = (TextView) itemView.findViewById(R.id.device_info_list_item_value);
            nextIv = (ImageView) itemView.findViewById(R.id.iv_listview_next);
        }
    }
}
