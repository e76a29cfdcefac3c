/*
 * Connects an AdvisoryActivity's form fields, six category buttons, a tag flow layout and three
 * further clickable views to the activity, and undoes all of it on unbind. Every click from the
 * nine wired views is forwarded to the same target.onClickListener, which receives the clicked
 * view and has to tell the views apart itself. The one-argument constructor binds against the
 * window's decor view, so it must be called after the content view is set.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.ScrollerEditText;
import com.calmeto.smartclient.ess.helpandfeedback.activity.flowLayout.TagFlowLayout;

public class AdvisoryActivity_ViewBinding implements Unbinder {
    private AdvisoryActivity target;

    /**
     * Views that received listeners, kept so unbind can detach each one. The fields on target
     * alone would not cover the three click-only views.
     */
    private View btnAppClickView;
    private View btnWebClickView;
    private View btnBoxClickView;
    private View btnHardwareClickView;
    private View btnSaleClickView;
    private View btnOtherClickView;
    private View demandSubmitTvClickView;
    private View backClickView;
    private View quickFeedback2ClickView;

    public AdvisoryActivity_ViewBinding(AdvisoryActivity target) {
        // The decor view holds the whole window, so the content layout must already be set, or
        // every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    public AdvisoryActivity_ViewBinding(final AdvisoryActivity target, View source) {
        this.target = target;

        View view;
        // Optional lookups: if the layout lacks title_center_tv or cfb_name_et, these fields stay
        // null and binding continues, unlike with the required lookups below.
        target.titleTv = Utils.findOptionalViewAsType(source, R.id.title_center_tv, "field 'titleTv'", TextView.class);
        target.nameEt = Utils.findOptionalViewAsType(source, R.id.cfb_name_et, "field 'nameEt'", EditText.class);
        // Required, and it must be a ScrollerEditText or a subclass.
        target.questionDescEt = Utils.findRequiredViewAsType(source, R.id.question_desc_et, "field 'questionDescEt'", ScrollerEditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
        // The same view is found once and used both as the typed field and as the click source.
        // castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.btn_app, "field 'btnApp' and method 'onClickListener'");
        target.btnApp = Utils.castView(view, R.id.btn_app, "field 'btnApp'", TextView.class);
        btnAppClickView = view;
        // DebouncingOnClickListener drops clicks that arrive before its debounce flag resets,
        // which guards the handler against rapid double taps. doClick runs only for accepted
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_web, "field 'btnWeb' and method 'onClickListener'");
        target.btnWeb = Utils.castView(view, R.id.btn_web, "field 'btnWeb'", TextView.class);
        btnWebClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_box, "field 'btnBox' and method 'onClickListener'");
        target.btnBox = Utils.castView(view, R.id.btn_box, "field 'btnBox'", TextView.class);
        btnBoxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hardware, "field 'btnHardware' and method 'onClickListener'");
        target.btnHardware = Utils.castView(view, R.id.btn_hardware, "field 'btnHardware'", TextView.class);
        btnHardwareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sale, "field 'btnSale' and method 'onClickListener'");
        target.btnSale = Utils.castView(view, R.id.btn_sale, "field 'btnSale'", TextView.class);
        btnSaleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_other, "field 'btnOther' and method 'onClickListener'");
        target.btnOther = Utils.castView(view, R.id.btn_other, "field 'btnOther'", TextView.class);
        btnOtherClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        // Click-only views: the submit, back and quick-feedback views get no field on target, only
        // a listener and a stored reference.
        view = Utils.findRequiredView(source, R.id.demand_submit_tv, "method 'onClickListener'");
        demandSubmitTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickListener'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quick_feedback2, "method 'onClickListener'");
        quickFeedback2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        AdvisoryActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The optional fields are nulled too; they may already be null if their views were absent.
        target.titleTv = null;
        target.nameEt = null;
        target.questionDescEt = null;
        target.phoneEt = null;
        target.emailEt = null;
        target.btnApp = null;
        target.btnWeb = null;
        target.btnBox = null;
        target.btnHardware = null;
        target.btnSale = null;
        target.btnOther = null;
        target.tagFlowLayout = null;

        // Each stored view came from a required lookup, so none is null here. Removing the
        // listener drops its reference to target.
        btnAppClickView.setOnClickListener(null);
        btnAppClickView = null;
        btnWebClickView.setOnClickListener(null);
        btnWebClickView = null;
        btnBoxClickView.setOnClickListener(null);
        btnBoxClickView = null;
        btnHardwareClickView.setOnClickListener(null);
        btnHardwareClickView = null;
        btnSaleClickView.setOnClickListener(null);
        btnSaleClickView = null;
        btnOtherClickView.setOnClickListener(null);
        btnOtherClickView = null;
        demandSubmitTvClickView.setOnClickListener(null);
        demandSubmitTvClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        quickFeedback2ClickView.setOnClickListener(null);
        quickFeedback2ClickView = null;
    }
}
