/*
 * Shows two date pickers for choosing a start and end date, with confirm and cancel buttons
 * reported through OnDialogButtonClickListener. The constructor stores the two initial calendars.
 * onCreate sets the layout, binds the views through the overridable init methods and then fills
 * them in initData. A subclass can replace the layout and the text and button lookups by
 * overriding those protected methods, as long as its layout still has the two picker ids.
 * getStartCal and getEndCal read the pickers' current values back into new Calendar objects.
 */
package com.calmeto.smartclient.ess.custom.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;

import java.util.Calendar;

public class DatePickerDialog extends Dialog implements View.OnClickListener, DatePicker.OnDateChangedListener {

    private TextView startTv;
    private TextView endTv;
    private DatePicker startDatePicker;
    private DatePicker endDatePicker;
    private Button negativeBtn;
    private Button positiveBtn;

    private int titleResId;
    private int tipResId;
    private OnDialogButtonClickListener btnClickListener;

    /**
     * These are the initial dates for the two pickers. initData reads both, so they must be
     * non-null before the dialog is first shown.
     */
    private Calendar startCal;
    private Calendar endCal;

    public DatePickerDialog(Context context) {
        super(context, R.style.MessageDialog);
    }

    public DatePickerDialog(Context context, Calendar start, Calendar end) {
        this(context);
        this.startCal = start;
        this.endCal = end;
    }

    public interface OnDialogButtonClickListener {
        void onNegativeBtnClicked(View v);

        void onPositiveBtnClicked(View v);
    }

    public void setOnBtnClickListener(OnDialogButtonClickListener listener) {
        btnClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutResId());
        initView();
        initData();
    }

    private void initData() {
        // Zero means no id was given, so the layout's own text is left in place.
        if (titleResId != 0) {
            startTv.setText(titleResId);
        }

        if (tipResId != 0) {
            endTv.setText(tipResId);
        }

        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);

        // The current instant caps both pickers, so neither can select a day after today.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        startDatePicker.setMaxDate(currentTime);
        endDatePicker.setMaxDate(currentTime);

        // Passing this routes date changes to onDateChanged. Calendar months are zero-based like
        // DatePicker's, so the values pass through unchanged.
        startDatePicker.init(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH), this);
        endDatePicker.init(endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DAY_OF_MONTH), this
        );
    }

    private void initView() {
        endTv = initEndTv();
        startTv = initStartTv();
        startDatePicker = (DatePicker) findViewById(R.id.dp_start);
        endDatePicker = (DatePicker) findViewById(R.id.dp_end);
        positiveBtn = initPositiveBtn();
        negativeBtn = initNegativeBtn();
    }

    protected TextView initStartTv() {
        return (TextView) findViewById(R.id.tv_start);
    }

    protected TextView initEndTv() {
        return (TextView) findViewById(R.id.tv_end);
    }

    protected Button initNegativeBtn() {
        return (Button) findViewById(R.id.btn_cancel);
    }

    protected Button initPositiveBtn() {
        return (Button) findViewById(R.id.btn_confirm);
    }

    protected int initLayoutResId() {
        return R.layout.dialog_date_picker;
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound buttons. A click with no listener set is
        // ignored and does not dismiss the dialog.
        if (v == positiveBtn) {
            if (btnClickListener != null) {
                btnClickListener.onPositiveBtnClicked(v);
            }
        } else if (v == negativeBtn) {
            if (btnClickListener != null) {
                btnClickListener.onNegativeBtnClicked(v);
            }
        }
    }

    public Calendar getStartCal() {
        return getCalByDatePicker(startDatePicker);
    }

    public Calendar getEndCal() {
        return getCalByDatePicker(endDatePicker);
    }

    private Calendar getCalByDatePicker(DatePicker datePicker) {
        int year = datePicker.getYear();
        int month = datePicker.getMonth();
        int day = datePicker.getDayOfMonth();

        // getInstance carries the current time of day, and set replaces only year, month and day.
        // The result therefore has the picker's date with the clock time of the call.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }
}
