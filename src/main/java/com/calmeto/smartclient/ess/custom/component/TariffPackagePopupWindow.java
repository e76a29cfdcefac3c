package com.calmeto.smartclient.ess.custom.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.TariffPackageAdapter;
import com.calmeto.smartclient.ess.utils.Utils;

/**
 * Full-width panel with the tariff packages in a grid and the recharge button (pop_tariff in the
 * dark skin, pop_tariff_blue in the blue one, daytime_pop_tariff otherwise). A touch outside closes
 * it; the screen dims itself while it shows.
 */
public class TariffPackagePopupWindow extends PopupWindow {
    private final GridView tariffGv;
    private final Button rechargeBtn;

    public TariffPackagePopupWindow(Context context) {
        int layout = Utils.isSkin(context) ? R.layout.pop_tariff
                : Utils.isSkinDaytimeGreen(context) ? R.layout.pop_tariff_blue : R.layout.daytime_pop_tariff;
        View contentView = View.inflate(context, layout, null);
        tariffGv = contentView.findViewById(R.id.gv_tariff);
        rechargeBtn = contentView.findViewById(R.id.btn_recharge);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setAdapter(TariffPackageAdapter adapter) {
        tariffGv.setAdapter(adapter);
    }

    public void setItemOnClickListener(AdapterView.OnItemClickListener listener) {
        tariffGv.setOnItemClickListener(listener);
    }

    /**
     * The recharge button's listener.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        rechargeBtn.setOnClickListener(listener);
    }
}
