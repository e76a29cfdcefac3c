/*
 * Shows FeedBackUploadImageBean items as square ImageViews built in code rather than inflated from
 * a layout. The side length is computed once in the constructor, and onCreateViewHolder uses it
 * for both size and margins. onBindViewHolder casts each holder's itemView back to that ImageView.
 * A held bitmap takes precedence over the url.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.FeedBackUploadImageBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The pictures of a feedback question, in a row of squares: the thumbnail when one is held (a
 * picture chosen on the phone, a video's first frame), else the picture loaded from its link.
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicVH> {

    private final Context context;
    private final List<FeedBackUploadImageBean> picList;
    private final int size;

    public PicAdapter(Context context, List<FeedBackUploadImageBean> picList) {
        this.context = context;
        this.picList = picList;
        // 72 dp in pixels: at density 2.0 this is 144 px, and the margins below come to 144 / 8 =
        // 18 px on each side.
        this.size = (int) (72 * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    public PicVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(size / 8, size / 8, size / 8, size / 8);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PicVH(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PicVH holder, int position) {
        FeedBackUploadImageBean bean = picList.get(position);
        // The cast holds because every holder wraps the ImageView made in onCreateViewHolder.
        ImageView imageView = (ImageView) holder.itemView;
        if (bean.bitmap != null) {
            imageView.setImageBitmap(bean.bitmap);
        } else {
            // Picasso shows pic_load_before while the url loads and pic_load_failed if the load
            // fails.
            Picasso.with(context).load(bean.url)
                    .placeholder(R.drawable.pic_load_before)
                    .error(R.drawable.pic_load_failed)
                    .into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return picList == null ? 0 : picList.size();
    }

    static class PicVH extends RecyclerView.ViewHolder {
        PicVH(ImageView itemView) {
            super(itemView);
        }
    }
}
