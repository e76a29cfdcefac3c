/*
 * Binds a DocLinkActivity's web view, title, PDF pager and container layout, and forwards clicks
 * on the back view to target.onClickListener. The back view is stored only so that unbind can
 * remove its listener. unbind also nulls the four fields, and it throws if called twice.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class DocLinkActivity_ViewBinding implements Unbinder {
    private DocLinkActivity target;

    private View backClickView;

    public DocLinkActivity_ViewBinding(DocLinkActivity target) {
        // Binds against the decor view, so call it only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public DocLinkActivity_ViewBinding(final DocLinkActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleTv'", TextView.class);
        // The view with ID pdfViewPager must be a PDFViewPager or a subclass, or the typed lookup
        // throws.
        target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
        target.showLayout = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'showLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickListener'");
        backClickView = view;
        // Debounced: clicks that arrive before the listener resets are ignored, so rapid taps
        // reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        DocLinkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.titleTv = null;
        target.pdfViewPager = null;
        target.showLayout = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
