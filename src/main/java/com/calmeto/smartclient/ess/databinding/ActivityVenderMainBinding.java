/*
 * Binds the activity_vender_main tree: a RelativeLayout root holding a FrameLayout, a RadioGroup,
 * five RadioButtons and a TextView named unreadMessageSize. inflate builds the tree and passes its
 * root to bind, which looks up each child by ID and throws with the resource name of the first one
 * missing. The root is exposed twice, as the private root and as the public mainLayout field, and
 * both refer to the same object.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityVenderMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout mainFramelayout;

    /**
     * Same object as the root returned by getRoot; bind takes it from the root rather than looking
     * it up as a child.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final RadioGroup mainRadiogroup;

    @NonNull
    public final RadioButton mainRb1;

    @NonNull
    public final RadioButton mainRb2;

    @NonNull
    public final RadioButton mainRb3;

    @NonNull
    public final RadioButton mainRb4;

    @NonNull
    public final RadioButton mainRb5;

    @NonNull
    public final TextView unreadMessageSize;

    private ActivityVenderMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout mainFramelayout,
            @NonNull RelativeLayout mainLayout, @NonNull RadioGroup mainRadiogroup, @NonNull RadioButton mainRb1,
            @NonNull RadioButton mainRb2, @NonNull RadioButton mainRb3, @NonNull RadioButton mainRb4,
            @NonNull RadioButton mainRb5, @NonNull TextView unreadMessageSize) {
        this.rootView = rootView;
        this.mainFramelayout = mainFramelayout;
        this.mainLayout = mainLayout;
        this.mainRadiogroup = mainRadiogroup;
        this.mainRb1 = mainRb1;
        this.mainRb2 = mainRb2;
        this.mainRb3 = mainRb3;
        this.mainRb4 = mainRb4;
        this.mainRb5 = mainRb5;
        this.unreadMessageSize = unreadMessageSize;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVenderMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVenderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching and added by hand when attachToParent is true, so bind
        // receives the layout root; true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_vender_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVenderMainBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its ID can be reported.
        int id;
        // Each step sets id before its lookup, so a break carries the ID that failed; with
        // main_rb3 absent, main_framelayout through main_rb2 are found and the exception names
        // main_rb3.
        missingId: {
            id = R.id.main_framelayout;
            FrameLayout mainFramelayout = ViewBindings.findChildViewById(rootView, id);
            if (mainFramelayout == null) {
                break missingId;
            }

            // Taken from rootView by a cast instead of a lookup, so there is no null check and
            // this step never reaches the missing-ID path; a root that is not a RelativeLayout
            // throws ClassCastException here.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.main_radiogroup;
            RadioGroup mainRadiogroup = ViewBindings.findChildViewById(rootView, id);
            if (mainRadiogroup == null) {
                break missingId;
            }

            id = R.id.main_rb1;
            RadioButton mainRb1 = ViewBindings.findChildViewById(rootView, id);
            if (mainRb1 == null) {
                break missingId;
            }

            id = R.id.main_rb2;
            RadioButton mainRb2 = ViewBindings.findChildViewById(rootView, id);
            if (mainRb2 == null) {
                break missingId;
            }

            id = R.id.main_rb3;
            RadioButton mainRb3 = ViewBindings.findChildViewById(rootView, id);
            if (mainRb3 == null) {
                break missingId;
            }

            id = R.id.main_rb4;
            RadioButton mainRb4 = ViewBindings.findChildViewById(rootView, id);
            if (mainRb4 == null) {
                break missingId;
            }

            id = R.id.main_rb5;
            RadioButton mainRb5 = ViewBindings.findChildViewById(rootView, id);
            if (mainRb5 == null) {
                break missingId;
            }

            id = R.id.unreadMessageSize;
            TextView unreadMessageSize = ViewBindings.findChildViewById(rootView, id);
            if (unreadMessageSize == null) {
                break missingId;
            }

            // rootView is cast again for the private root, so the root and mainLayout end up as
            // the same reference.
            return new ActivityVenderMainBinding((RelativeLayout) rootView, mainFramelayout, mainLayout, mainRadiogroup,
                    mainRb1, mainRb2, mainRb3, mainRb4, mainRb5, unreadMessageSize);
        }
        // Only reached through a break; reporting the failed ID by name keeps bind from returning
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
