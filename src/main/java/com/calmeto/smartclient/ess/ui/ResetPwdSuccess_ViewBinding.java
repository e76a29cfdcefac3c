/*
 * Binds the views of a ResetPwdSuccess screen into its fields and routes taps on the close icon
 * and the re_login view to its onViewClicked method. The constructor looks up each view once and
 * attaches debounced listeners. unbind reverses this by clearing the fields and detaching the
 * listeners, and it can be called only once.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class ResetPwdSuccess_ViewBinding implements Unbinder {
    private ResetPwdSuccess target;

    /**
     * Holds the close icon so unbind can still detach its listener after target.finish has been
     * cleared.
     */
    private View view7f080464;
    /**
     * The only reference to the re_login view, which has no field on the target; unbind needs it
     * to remove the listener.
     */
    private View view7f08017e;

    public ResetPwdSuccess_ViewBinding(ResetPwdSuccess target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetPwdSuccess_ViewBinding(final ResetPwdSuccess target, View source) {
        this.target = target;

        View view;
        // This lookup is optional: if the layout has no title_text view, title becomes null
        // instead of construction failing.
        target.title = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'finish' and method 'onViewClicked'");
        target.finish = Utils.castView(view, R.id.title_finish, "field 'finish'", ImageView.class);
        view7f080464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.re_login, "method 'onViewClicked'");
        view7f08017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPwdSuccess target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.finish = null;

        view7f080464.setOnClickListener(null);
        view7f080464 = null;
        view7f08017e.setOnClickListener(null);
        view7f08017e = null;
    }
}
