/*
 * Binds a DocDetailActivity's article views, title bar views and web view, and sends clicks on the
 * back view and the two feedback texts to target.onClickListener. Each clickable view is found
 * once, cast into its field, and remembered so unbind can detach its listener. unbind then nulls
 * the eight fields, and it may run only once.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class DocDetailActivity_ViewBinding implements Unbinder {
    private DocDetailActivity target;

    private View backClickView;
    private View usefulTvClickView;
    private View noUsefulTvClickView;

    public DocDetailActivity_ViewBinding(DocDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocDetailActivity_ViewBinding(final DocDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back view serves both as a field, cast to ImageView, and as a click source. Its
        // lookup runs first, so a layout without it fails before any other field is set.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickListener'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleTv'", TextView.class);
        // title_right_iv must be an ImageView, or the typed lookup throws.
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'rightTv'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'content'", TextView.class);
        // usefulTv and noUsefulTv share one handler, so target.onClickListener must tell them
        // apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.useful_tv, "field 'usefulTv' and method 'onClickListener'");
        target.usefulTv = Utils.castView(view, R.id.useful_tv, "field 'usefulTv'", TextView.class);
        usefulTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_useful_tv, "field 'noUsefulTv' and method 'onClickListener'");
        target.noUsefulTv = Utils.castView(view, R.id.no_useful_tv, "field 'noUsefulTv'", TextView.class);
        noUsefulTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // Bound last, after the listeners are attached. If cfb_webView is missing, the exception
        // leaves the earlier listeners in place on their views.
        target.webView = Utils.findRequiredViewAsType(source, R.id.cfb_webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        DocDetailActivity target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleTv = null;
        target.rightTv = null;
        target.title = null;
        target.content = null;
        target.usefulTv = null;
        target.noUsefulTv = null;
        target.webView = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
        usefulTvClickView.setOnClickListener(null);
        usefulTvClickView = null;
        noUsefulTvClickView.setOnClickListener(null);
        noUsefulTvClickView = null;
    }
}
