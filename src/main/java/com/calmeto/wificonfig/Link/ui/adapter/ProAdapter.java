/*
 * Feeds a RecyclerView with one row per ProRoot. Rows come from the Protocol's root list when a
 * Protocol was given, and from a plain list otherwise. Each row inflates
 * link_device_info_list_item and gets a localized title in the key view. When isShowValue is true,
 * the subtitle goes in the value view; when it is false, the value is blanked and the next-arrow
 * image is shown. getItemCount and onBindViewHolder resolve the same source, so positions line up.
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

public class ProAdapter extends RecyclerView.Adapter<ProAdapter.ViewHolder> {
    private Context context;
    private Protocol protocol;
    private List<ProRoot> Root;
    /**
     * Defaults to true, so only the three-argument Protocol constructor can switch rows into arrow
     * mode.
     */
    private boolean isShowValue=true;
    public ProAdapter(Context context, Protocol protocol) {
        this.context = context;
        this.protocol = protocol;
    }
    public ProAdapter(Context context, Protocol protocol,boolean isShowValue) {
        this.context = context;
        this.protocol = protocol;
        this.isShowValue=isShowValue;
    }
    /**
     * Leaves protocol null, which makes getItemCount and onBindViewHolder read this list instead.
     */
    public ProAdapter(Context context,List<ProRoot> Root) {
        this.context = context;
        this.Root=Root;
    }

    @Override
    public ProAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.link_device_info_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProAdapter.ViewHolder holder, int position) {
        // A non-null protocol always wins over the list, matching getItemCount, and a null entry
        // returns before any view is touched.
        ProRoot root = (protocol != null ? protocol.getRoot() : Root).get(position);
        if(root==null)
            return;
        ProTitle title =root.getTitle();
        String text="";
        // Utils.isZh returning 0 selects zh_cn and any other value selects en_us; an empty
        // localized string falls back to getBase, so an empty zh_cn with a base set shows the base
        // text.
        if(Utils.isZh(context)==0)
            text=TextUtils.isEmpty(title.getZh_cn())?title.getBase():title.getZh_cn();
        else
            text=TextUtils.isEmpty(title.getEn_us())?title.getBase():title.getEn_us();
        // The arrow is only ever made visible here and never hidden, so otherwise its visibility
        // comes from the layout.
        if(!isShowValue)
            holder.nextIv.setVisibility(View.VISIBLE);
        holder.title.setText(text);
        holder.value.setText(isShowValue?root.getSubTitle():"");

    }

    @Override
    public int getItemCount() {
        // A null protocol falls back to the stored root list, or an empty list instead of failing on getRoot().
        if (protocol == null)
            return Root == null ? 0 : Root.size();
        return protocol.getRoot().size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so row 3 has id 3 whichever ProRoot it shows.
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
