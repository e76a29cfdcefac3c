/*
 * Binds a back image, a title text and a language list onto a CheckLanguageActivity, and routes
 * taps on the back image to the activity's onClickListener. The tapped view is kept in finishView
 * so that unbind can detach its listener after nulling the activity fields.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class CheckLanguageActivity_ViewBinding implements Unbinder {

    private CheckLanguageActivity target;

    private View finishView;

    public CheckLanguageActivity_ViewBinding(CheckLanguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckLanguageActivity_ViewBinding(CheckLanguageActivity target, View source) {
        this.target = target;

        View view;
        // Looks the view up once to serve both the field and the click handler. castView then
        // checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.title_finish, "field 'finish' and method 'onClickListener'");
        target.finish = Utils.castView(view, R.id.title_finish, "field 'finish'", ImageView.class);
        finishView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a fast double tap reaches onClickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.routerList = Utils.findRequiredViewAsType(source, R.id.languageList, "field 'routerList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CheckLanguageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finish = null;
        target.titleText = null;
        target.routerList = null;

        // Removing the listener drops the anonymous class's captured reference to target, which
        // nulling the fields alone would leave in place.
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
