/*
 * Binds a DocActivity's title, search field, list, tips text and refresh layout, and routes clicks
 * from the advisory button, the submit text and the back view to target.setOnClickListener, which
 * receives the clicked view. unbind clears the seven fields and detaches the three listeners, and
 * it works only once.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DocActivity_ViewBinding implements Unbinder {
    private DocActivity target;

    private View advisoryBtnClickView;
    private View submitTvClickView;
    private View backClickView;

    public DocActivity_ViewBinding(DocActivity target) {
        // Uses the window's decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public DocActivity_ViewBinding(final DocActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleTv'", TextView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.doc_search_et, "field 'searchEt'", EditText.class);
        // Looked up once, then cast to Button for the field and reused as the click source. A view
        // at this ID that is not a Button throws.
        view = Utils.findRequiredView(source, R.id.advisory_btn, "field 'advisoryBtn' and method 'setOnClickListener'");
        target.advisoryBtn = Utils.castView(view, R.id.advisory_btn, "field 'advisoryBtn'", Button.class);
        advisoryBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClickListener(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.advisoryTipsTv = Utils.findRequiredViewAsType(source, R.id.advisory_tv_tips, "field 'advisoryTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'setOnClickListener'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClickListener(v);
            }
        });
        // Must be a SmartRefreshLayout or a subclass, or the typed lookup throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // back has no field on target. backClickView is its only reference, kept so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'setOnClickListener'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        DocActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.searchEt = null;
        target.advisoryBtn = null;
        target.recyclerView = null;
        target.advisoryTipsTv = null;
        target.submitTv = null;
        target.refreshLayout = null;

        // Listeners are removed after the fields are nulled. Each stored view came from a required
        // lookup, so none is null here.
        advisoryBtnClickView.setOnClickListener(null);
        advisoryBtnClickView = null;
        submitTvClickView.setOnClickListener(null);
        submitTvClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
