/*
 * Shows a full-width panel listing collectors, with a count, a cart icon and recharge and
 * delete-all actions. The constructor inflates the layout and binds every view, so the setters can
 * be called at any time after construction. Each setter forwards to a single bound view. The
 * caller supplies what the actions do and what the list shows, through the listeners and the
 * adapter.
 */
package com.calmeto.smartclient.ess.custom.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;

public class GPRSCollectorsPopupWindow extends PopupWindow {
    private Context context;
    private View contentView;
    private TextView rechargeTv, deleAllTv, collectorCountTv;
    private ListView collectorLv;
    private ImageView cartIv;

    public void setRechargeBtnEnabled(boolean enabled){
        rechargeTv.setEnabled(enabled);
    }

    public void setOnRechargeBtnClickListener(View.OnClickListener listener) {
        rechargeTv.setOnClickListener(listener);
    }

    public void setOnDeleAllBtnClickListener(View.OnClickListener listener) {
        deleAllTv.setOnClickListener(listener);
    }

    public void setAdapter(BaseAdapter adapter) {
        collectorLv.setAdapter(adapter);
    }

    public void setCollectorCount(String s) {
        collectorCountTv.setText(s);
    }

    public void setCartBg(int rid){
        cartIv.setBackgroundResource(rid);
    }

    public void setOnCartViewClickListener(View.OnClickListener onCartViewClickListener){
        cartIv.setOnClickListener(onCartViewClickListener);
    }

    public GPRSCollectorsPopupWindow(Context context) {
        this.context = context;
        contentView = View.inflate(context, R.layout.pop_collector_list, null);
        collectorLv = contentView.findViewById(R.id.lv_collectors);
        rechargeTv = contentView.findViewById(R.id.tv_recharge);
        deleAllTv = contentView.findViewById(R.id.tv_delete_all);
        collectorCountTv = contentView.findViewById(R.id.tv_collector_count);
        cartIv=contentView.findViewById(R.id.iv_cart);
        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(cd);
        // Dismiss when the touch is released above the main panel
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is measured within the panel's parent and getY within contentView, so the
                // comparison lines up when the panel sits directly in contentView. For example,
                // with the panel top at 600 px, a release at y 400 dismisses the popup and
                // consumes the event, while a release at 700 returns false so children can handle
                // it. Down and move events always return false.
                int height = contentView.findViewById(R.id.ll_pop_main).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
    }


}
