/*
 * Builds a full-width popup of seven preset date-range buttons that all report to one
 * caller-supplied click listener. The constructor inflates the layout, binds the views and colors
 * them by theme. It then collects the buttons into btns before initListener walks that list to
 * attach the listener. The caller tells which range was picked from the clicked view and calls
 * refreshBtnState to mark it. Tapping the popup's root view outside any button dismisses it.
 */
package com.calmeto.smartclient.ess.custom.component;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DateSelectPopWindow extends PopupWindow {
    private View contentView;
    private TextView title;
    private Button todayBtn, yesterdayBtn, weekBtn, monthBtn, yearBtn, totalBtn, dateRangeBtn;
    /**
     * Holds the seven buttons in insertion order. initListener and refreshBtnState both iterate
     * this list, so a new button must be added to it in initViews to get the listener and the
     * selection styling.
     */
    private List<Button> btns = new ArrayList<>();
    private View.OnClickListener listener;
    private RelativeLayout relativeLayout;
    private LinearLayout linearLayout;
    private LinearLayout linearLayout1;
    private Context context;

    public DateSelectPopWindow(Context context, View.OnClickListener listener) {
        this.context = context;
        try {
            contentView = View.inflate(context, R.layout.pop_date_select, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (context == null) {
            return;
        }
        // The listener must be stored before initListener runs, because initListener reads this
        // field for every button.
        this.listener = listener;
        initViews();
        initListener();
        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
    }

    private void initViews() {
        title = contentView.findViewById(R.id.title);
        linearLayout = contentView.findViewById(R.id.linearLayout);
        linearLayout1 = contentView.findViewById(R.id.linearLayout1);
        relativeLayout = contentView.findViewById(R.id.relativeLayout);
        title = contentView.findViewById(R.id.title);
        todayBtn = contentView.findViewById(R.id.btn_today);
        yesterdayBtn = contentView.findViewById(R.id.btn_yesterday);
        weekBtn = contentView.findViewById(R.id.btn_this_week);
        monthBtn = contentView.findViewById(R.id.btn_this_month);
        yearBtn = contentView.findViewById(R.id.btn_this_year);
        totalBtn = contentView.findViewById(R.id.btn_total);
        dateRangeBtn = contentView.findViewById(R.id.btn_date_range);
        // When isSkin returns true, the title text uses theme_text over theme_black_background
        // backgrounds; otherwise the two colors swap roles.
        if (Utils.isSkin(context)){
            title.setTextColor(context.getResources().getColor(R.color.theme_text));
            title.setBackgroundResource(R.color.theme_black_background);
            linearLayout.setBackgroundResource(R.color.theme_black_background);
            linearLayout1.setBackgroundResource(R.color.theme_black_background);
            relativeLayout.setBackgroundResource(R.color.theme_black_background);
        }else {
            title.setTextColor(context.getResources().getColor(R.color.theme_black_background));
            title.setBackgroundResource(R.color.theme_text);
            linearLayout.setBackgroundResource(R.color.theme_text);
            linearLayout1.setBackgroundResource(R.color.theme_text);
            relativeLayout.setBackgroundResource(R.color.theme_text);
        }
        btns.add(todayBtn);
        btns.add(yesterdayBtn);
        btns.add(weekBtn);
        btns.add(monthBtn);
        btns.add(yearBtn);
        btns.add(totalBtn);
        btns.add(dateRangeBtn);
    }

    private void initListener() {
        for (Button b : btns) {
            b.setOnClickListener(listener);
        }
        // Each button handles its own clicks, so only taps elsewhere on the root view reach this
        // handler and close the popup.
        contentView.setOnClickListener(v -> this.dismiss());
    }

    public void refreshBtnState(View checkedBtn) {
        // Only the button identical to checkedBtn gets the selected background and green text, and
        // every other button is reset. A view not in the list leaves all seven unselected.
        // checkedBtn must be non-null because its resources supply the colors.
        for (Button b : btns) {
            if (checkedBtn == b) {
                b.setBackgroundResource(R.drawable.bg_btn_date_selected);
                b.setTextColor(checkedBtn.getResources().getColor(R.color.green));
            } else {
                b.setBackgroundResource(R.drawable.bg_btn_date_unselected);
                b.setTextColor(checkedBtn.getResources().getColor(R.color.text_color));
            }
        }
    }
}
