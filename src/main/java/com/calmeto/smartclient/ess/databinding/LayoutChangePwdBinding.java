/*
 * Inflates layout_change_pwd, or binds an instance that already exists, and resolves twenty-two
 * child views once into public final fields: layouts, check boxes, plain views, labels and edit
 * fields. Both inflate overloads delegate to bind. bind searches for each ID in a fixed order,
 * stops at the first one it cannot find, and throws, so a binding object exists only when all
 * twenty-two are present. getRoot returns the ConstraintLayout root, which is kept apart from the
 * searched children.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class LayoutChangePwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final LinearLayout admin;

    @NonNull
    public final LinearLayout layout11;

    /**
     * look_pwd1 to look_pwd3 are three separate CheckBox views with their own IDs. This class sets
     * up no link between them and the EditText fields.
     */
    @NonNull
    public final CheckBox lookPwd1;

    @NonNull
    public final CheckBox lookPwd2;

    @NonNull
    public final CheckBox lookPwd3;

    @NonNull
    public final LinearLayout pwd;

    @NonNull
    public final LinearLayout pwd1;

    /**
     * upView1 to upView4 are typed as plain View, so only the base View methods can be used on
     * them without a cast.
     */
    @NonNull
    public final View upView1;

    @NonNull
    public final View upView2;

    @NonNull
    public final View upView3;

    @NonNull
    public final View upView4;

    @NonNull
    public final TextView updatePwdNew;

    @NonNull
    public final TextView updatePwdNewRepeat;

    /**
     * The three fields whose names end in Txt and that are typed EditText are editable fields,
     * while updateUserTxt below is typed only as TextView.
     */
    @NonNull
    public final EditText updatePwdNewRepeatTxt;

    @NonNull
    public final EditText updatePwdNewTxt;

    @NonNull
    public final TextView updatePwdOld;

    @NonNull
    public final EditText updatePwdOldTxt;

    @NonNull
    public final TextView updateSure;

    @NonNull
    public final TextView updateTips;

    @NonNull
    public final TextView updateUser;

    @NonNull
    public final TextView updateUserTxt;

    private LayoutChangePwdBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout accountLayout,
            @NonNull LinearLayout admin, @NonNull LinearLayout layout11, @NonNull CheckBox lookPwd1,
            @NonNull CheckBox lookPwd2, @NonNull CheckBox lookPwd3, @NonNull LinearLayout pwd,
            @NonNull LinearLayout pwd1, @NonNull View upView1, @NonNull View upView2, @NonNull View upView3,
            @NonNull View upView4, @NonNull TextView updatePwdNew, @NonNull TextView updatePwdNewRepeat,
            @NonNull EditText updatePwdNewRepeatTxt, @NonNull EditText updatePwdNewTxt,
            @NonNull TextView updatePwdOld, @NonNull EditText updatePwdOldTxt, @NonNull TextView updateSure,
            @NonNull TextView updateTips, @NonNull TextView updateUser, @NonNull TextView updateUserTxt) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.admin = admin;
        this.layout11 = layout11;
        this.lookPwd1 = lookPwd1;
        this.lookPwd2 = lookPwd2;
        this.lookPwd3 = lookPwd3;
        this.pwd = pwd;
        this.pwd1 = pwd1;
        this.upView1 = upView1;
        this.upView2 = upView2;
        this.upView3 = upView3;
        this.upView4 = upView4;
        this.updatePwdNew = updatePwdNew;
        this.updatePwdNewRepeat = updatePwdNewRepeat;
        this.updatePwdNewRepeatTxt = updatePwdNewRepeatTxt;
        this.updatePwdNewTxt = updatePwdNewTxt;
        this.updatePwdOld = updatePwdOld;
        this.updatePwdOldTxt = updatePwdOldTxt;
        this.updateSure = updateSure;
        this.updateTips = updateTips;
        this.updateUser = updateUser;
        this.updateUserTxt = updateUserTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Attaching is left false and done on the next
        // lines, so the root is added to parent at most once.
        View root = inflater.inflate(R.layout.layout_change_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChangePwdBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below, and id keeps the
        // ID that failed. For example, if update_tips is missing, the lookups from account_layout
        // through update_sure succeed, the update_tips check breaks out with id set to
        // R.id.update_tips, and update_user and update_user_txt are never searched for.
        missingId: {
            // The lookups follow the field order. Changing that order changes which ID is reported
            // when several are missing, but not which layouts bind successfully.
            id = R.id.account_layout;
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }

            id = R.id.admin;
            LinearLayout admin = ViewBindings.findChildViewById(rootView, id);
            if (admin == null) {
                break missingId;
            }

            id = R.id.layout11;
            LinearLayout layout11 = ViewBindings.findChildViewById(rootView, id);
            if (layout11 == null) {
                break missingId;
            }

            // The found view is assigned straight to the declared type. A view with this ID that
            // is not a CheckBox therefore fails with ClassCastException, not with the missing-ID
            // exception.
            id = R.id.look_pwd1;
            CheckBox lookPwd1 = ViewBindings.findChildViewById(rootView, id);
            if (lookPwd1 == null) {
                break missingId;
            }

            id = R.id.look_pwd2;
            CheckBox lookPwd2 = ViewBindings.findChildViewById(rootView, id);
            if (lookPwd2 == null) {
                break missingId;
            }

            id = R.id.look_pwd3;
            CheckBox lookPwd3 = ViewBindings.findChildViewById(rootView, id);
            if (lookPwd3 == null) {
                break missingId;
            }

            id = R.id.pwd;
            LinearLayout pwd = ViewBindings.findChildViewById(rootView, id);
            if (pwd == null) {
                break missingId;
            }

            id = R.id.pwd1;
            LinearLayout pwd1 = ViewBindings.findChildViewById(rootView, id);
            if (pwd1 == null) {
                break missingId;
            }

            id = R.id.up_view1;
            View upView1 = ViewBindings.findChildViewById(rootView, id);
            if (upView1 == null) {
                break missingId;
            }

            id = R.id.up_view2;
            View upView2 = ViewBindings.findChildViewById(rootView, id);
            if (upView2 == null) {
                break missingId;
            }

            id = R.id.up_view3;
            View upView3 = ViewBindings.findChildViewById(rootView, id);
            if (upView3 == null) {
                break missingId;
            }

            id = R.id.up_view4;
            View upView4 = ViewBindings.findChildViewById(rootView, id);
            if (upView4 == null) {
                break missingId;
            }

            id = R.id.update_pwd_new;
            TextView updatePwdNew = ViewBindings.findChildViewById(rootView, id);
            if (updatePwdNew == null) {
                break missingId;
            }

            id = R.id.update_pwd_new_repeat;
            TextView updatePwdNewRepeat = ViewBindings.findChildViewById(rootView, id);
            if (updatePwdNewRepeat == null) {
                break missingId;
            }

            id = R.id.update_pwd_new_repeat_txt;
            EditText updatePwdNewRepeatTxt = ViewBindings.findChildViewById(rootView, id);
            if (updatePwdNewRepeatTxt == null) {
                break missingId;
            }

            id = R.id.update_pwd_new_txt;
            EditText updatePwdNewTxt = ViewBindings.findChildViewById(rootView, id);
            if (updatePwdNewTxt == null) {
                break missingId;
            }

            id = R.id.update_pwd_old;
            TextView updatePwdOld = ViewBindings.findChildViewById(rootView, id);
            if (updatePwdOld == null) {
                break missingId;
            }

            id = R.id.update_pwd_old_txt;
            EditText updatePwdOldTxt = ViewBindings.findChildViewById(rootView, id);
            if (updatePwdOldTxt == null) {
                break missingId;
            }

            id = R.id.update_sure;
            TextView updateSure = ViewBindings.findChildViewById(rootView, id);
            if (updateSure == null) {
                break missingId;
            }

            id = R.id.update_tips;
            TextView updateTips = ViewBindings.findChildViewById(rootView, id);
            if (updateTips == null) {
                break missingId;
            }

            id = R.id.update_user;
            TextView updateUser = ViewBindings.findChildViewById(rootView, id);
            if (updateUser == null) {
                break missingId;
            }

            id = R.id.update_user_txt;
            TextView updateUserTxt = ViewBindings.findChildViewById(rootView, id);
            if (updateUserTxt == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Many neighbours share a
            // type (four View, several TextView and EditText), so a swapped pair would still
            // compile and would bind the wrong views to the fields.
            return new LayoutChangePwdBinding((ConstraintLayout) rootView, accountLayout, admin, layout11, lookPwd1,
                    lookPwd2, lookPwd3, pwd, pwd1, upView1, upView2, upView3, upView4, updatePwdNew, updatePwdNewRepeat,
                    updatePwdNewRepeatTxt, updatePwdNewTxt, updatePwdOld, updatePwdOldTxt, updateSure, updateTips,
                    updateUser, updateUserTxt);
        }
        // Turns the numeric id back into its full resource name, in package:type/entry form, so
        // the message names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
