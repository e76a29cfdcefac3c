/*
 * Lists GPRS collectors in a RecyclerView, with one placeholder row when the list is null or
 * empty. getItemCount and getItemViewType agree on this: an empty list gives a count of 1 and the
 * TYPE_EMPTY type, so the single row inflates the empty layout. A data row shows a picture,
 * category, CCID, part number, dates, a card type icon, a status text and the load. Its recharge
 * button is enabled only when the bean is not in selectedDatas. An enabled button carries its row
 * position as a tag, which OnRechargeBtnClickListener reads back before calling
 * onRechargeBtnClick.
 */
package com.calmeto.smartclient.ess.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.GPRSCollectorBean;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;

import java.util.List;

public class GPRSCollectorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GPRSCollectorBean> datas;
    /**
     * Collectors already chosen for recharge. contains() compares them by equals, and their
     * buttons are disabled.
     */
    private List<GPRSCollectorBean> selectedDatas;
    private Context context;
    /**
     * View type for the placeholder row. Data rows use type 1.
     */
    private final int TYPE_EMPTY = -1;

    private OnRechargeBtnClickListener listener;

    public GPRSCollectorsAdapter(Context context, List<GPRSCollectorBean> datas, List<GPRSCollectorBean> selectedDatas, OnRechargeBtnClickListener listener) {
        this.datas = datas;
        this.context = context;
        this.listener = listener;
        this.selectedDatas = selectedDatas;
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the whole list has data, not on the position.
        if (datas!=null&&datas.size()>0) {
            return 1;
        } else {
            return TYPE_EMPTY;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(viewType == TYPE_EMPTY ? R.layout.activity_empty_layout : R.layout.item_gprs_collector, parent, false);
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(inflate);
        }
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has nothing to bind.
        if (holder instanceof EmptyViewHolder) {
            return;
        }
        ViewHolder viewholder = (ViewHolder) holder;
        GPRSCollectorBean bean = null;
        try {
            bean = datas.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        L.d("gprs test "+bean.pn);
        if (bean == null) return;
        viewholder.devTypeTv.setVisibility(bean.type == 1 ? View.VISIBLE : View.GONE);
        // Without a picture URL, any pending Glide request on the recycled ImageView is cleared
        // first. A late load for an earlier row then cannot replace the local image chosen from
        // the part number.
        if (!TextUtils.isEmpty(bean.collectorPicture)){
            Glide.with(context).load(bean.collectorPicture).into(viewholder.collectorIv);
        }else{
        Glide.with(context).clear(viewholder.collectorIv);
        viewholder.collectorIv.setImageResource(Utils.pn2CollectorPic( bean.pn, false));}
        viewholder.collectorCategoryTv.setText("GPRS " + Utils.pn2name(bean.pn));
        viewholder.ccidTv.setText(String.valueOf(bean.ccid));
        viewholder.pnTv.setText(bean.pn);
        // A missing date shows as "--".
        viewholder.adateTv.setText(String.valueOf(bean.adate == null ? "--" : bean.adate));
        viewholder.edateTv.setText(String.valueOf(bean.edate == null ? "--" : bean.edate));
        String[] gprsStatusArray = context.getResources().getStringArray(R.array.gprs_card_status);
        Log.e("TAG", "onBindViewHolder: "+bean.cardType );
        int iconResId = 0;
        // Card types 0 to 3 map to domestic or international 2G/4G icons. Any other value shows
        // the unknown icon from the frame10 resources.
        switch (bean.cardType){
            case 0:
                iconResId = R.drawable.domestic_2g;
                break;
            case 1:
                iconResId = R.drawable.domestic_4g;
                break;
            case 2:
                iconResId = R.drawable.international_2g;
                break;
            case 3:
                iconResId = R.drawable.international_4g;
                break;
            default:
                iconResId = com.selrivia.frame10.R.drawable.unknown;
                break;
        }
        if (iconResId != 0) {
            viewholder.cardTypeTv.setImageResource(iconResId);
        }
        try {
            // The status array is offset by one, so status -1 uses entry 0 and status 2 uses entry
            // 3. An index outside the array throws, and the fifth entry is then shown instead.
            viewholder.statusTv.setText(String.valueOf(gprsStatusArray[bean.gprsStatus + 1]));
        } catch (Exception e) {
            viewholder.statusTv.setText(String.valueOf(gprsStatusArray[4]));
        }
        viewholder.loadTv.setText(String.valueOf(bean.load));
        // Both branches set the click state explicitly. A recycled holder therefore never keeps
        // the enabled state or listener of the row it showed before.
        if (selectedDatas.contains(bean)) {
            viewholder.rechargeTv.setEnabled(false);
            viewholder.rechargeTv.setOnClickListener(null);
        } else {
            viewholder.rechargeTv.setEnabled(true);
            // The position is taken at bind time, and the listener reads it back in onClick.
            viewholder.rechargeTv.setTag(position);
            viewholder.rechargeTv.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null && datas.size()>0 ? datas.size() : 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView collectorIv;
        public TextView collectorCategoryTv;
        public ImageView cardTypeTv;
        public TextView loadTv;
        public TextView pnTv;
        public TextView ccidTv;
        public TextView adateTv;
        public TextView edateTv;
        public TextView statusTv;
        public TextView rechargeTv;
        public TextView devTypeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            collectorIv = itemView.findViewById(R.id.iv_collector);
            collectorCategoryTv = itemView.findViewById(R.id.tv_collector_category);
            loadTv = itemView.findViewById(R.id.tv_load);
            pnTv = itemView.findViewById(R.id.tv_pn);
            ccidTv = itemView.findViewById(R.id.tv_ccid);
            adateTv = itemView.findViewById(R.id.tv_adate);
            edateTv = itemView.findViewById(R.id.tv_edate);
            statusTv = itemView.findViewById(R.id.tv_status);
            rechargeTv = itemView.findViewById(R.id.tv_recharge);
            devTypeTv = itemView.findViewById(R.id.tv_dev_type);
            cardTypeTv = itemView.findViewById(R.id.iv_cardType);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView noDataTv;

        EmptyViewHolder(View itemView) {
            super(itemView);
            noDataTv =  itemView.findViewById(R.id.no_data_tv);
        }
    }

    /**
     * Subclasses receive the row position in place of the raw view click. The tag must be the
     * Integer set during binding, or the unboxing throws.
     */
    public static abstract class OnRechargeBtnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            onRechargeBtnClick(position, v);
        }

        public abstract void onRechargeBtnClick(int position, View view);
    }
}
