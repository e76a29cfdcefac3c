/*
 * Binds the views of the activity_suggestion_team_work layout to typed, final fields so callers
 * reach each child without their own lookups. Either inflate overload builds the view tree from
 * the layout resource and hands its root to bind. bind finds every required child by ID, wraps the
 * title_layout child in its own CfbCommonActionBarBinding, and passes all of them to the private
 * constructor. If any child is absent, bind stops at that point and throws with the resource name
 * of the missing ID, so a returned binding always has every field set. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Holds one reference per required child; the fields are final and set once in the constructor, so
 * a binding stays tied to the tree it was built from.
 */
public final class ActivitySuggestionTeamWorkBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is private, so callers reach it only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText companyEt;

    @NonNull
    public final TextView companyTv;

    @NonNull
    public final EditText demandEt;

    /**
     * A ConstraintLayout Group, so changing its visibility applies to the views it references in
     * the layout rather than to a container of its own.
     */
    @NonNull
    public final Group demandGroup;

    @NonNull
    public final TextView demandSubmitTv;

    @NonNull
    public final TextView descTv1;

    @NonNull
    public final TextView descTv2;

    @NonNull
    public final EditText emailEt;

    @NonNull
    public final TextView emailTv;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final LinearLayout layout4;

    @NonNull
    public final LinearLayout layout5;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final TextView submitTv;

    @NonNull
    public final EditText suggestionEt;

    @NonNull
    public final Group suggestionGroup;

    /**
     * Not a view but the nested binding for the title_layout child, built by
     * CfbCommonActionBarBinding.bind during this class's bind, so the title bar's views are
     * reached through this object.
     */
    @NonNull
    public final CfbCommonActionBarBinding titleLayout;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final EditText wechartEt;

    @NonNull
    public final TextView wechartTv;

    /**
     * Private so instances come only from bind, after every argument has been checked for null; it
     * only stores references and does no lookups.
     */
    private ActivitySuggestionTeamWorkBinding(@NonNull ConstraintLayout rootView, @NonNull EditText companyEt,
            @NonNull TextView companyTv, @NonNull EditText demandEt, @NonNull Group demandGroup,
            @NonNull TextView demandSubmitTv, @NonNull TextView descTv1, @NonNull TextView descTv2,
            @NonNull EditText emailEt, @NonNull TextView emailTv, @NonNull LinearLayout layout1,
            @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
            @NonNull LinearLayout layout5, @NonNull EditText nameEt, @NonNull TextView nameTv,
            @NonNull EditText phoneEt, @NonNull TextView phoneTv, @NonNull TextView submitTv,
            @NonNull EditText suggestionEt, @NonNull Group suggestionGroup,
            @NonNull CfbCommonActionBarBinding titleLayout, @NonNull View view1, @NonNull View view2,
            @NonNull View view3, @NonNull View view4, @NonNull EditText wechartEt, @NonNull TextView wechartTv) {
        this.rootView = rootView;
        this.companyEt = companyEt;
        this.companyTv = companyTv;
        this.demandEt = demandEt;
        this.demandGroup = demandGroup;
        this.demandSubmitTv = demandSubmitTv;
        this.descTv1 = descTv1;
        this.descTv2 = descTv2;
        this.emailEt = emailEt;
        this.emailTv = emailTv;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.nameEt = nameEt;
        this.nameTv = nameTv;
        this.phoneEt = phoneEt;
        this.phoneTv = phoneTv;
        this.submitTv = submitTv;
        this.suggestionEt = suggestionEt;
        this.suggestionGroup = suggestionGroup;
        this.titleLayout = titleLayout;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.wechartEt = wechartEt;
        this.wechartTv = wechartTv;
    }

    /**
     * Returns the same root that was passed to bind, typed as ConstraintLayout rather than plain
     * View so callers need no cast.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): no parent is used during inflation and nothing
     * is attached.
     */
    @NonNull
    public static ActivitySuggestionTeamWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the root by hand afterwards, so the value
     * passed to bind is the layout's own root rather than the parent that LayoutInflater returns
     * when attaching. parent is still given to inflate so the root's layout parameters fit it;
     * passing true with a null parent fails with a NullPointerException at addView.
     */
    @NonNull
    public static ActivitySuggestionTeamWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_suggestion_team_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and builds the binding only when all are found; the
     * first absent one in that order decides the reported ID, so a tree lacking both demand_et and
     * email_et reports demand_et.
     */
    @NonNull
    public static ActivitySuggestionTeamWorkBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its ID can be reported.
        int id;
        // Labelled block: each failed lookup breaks out of it with id still holding the ID just
        // tried, and only the return at its end leaves the method normally.
        missingId: {
            id = R.id.company_et;
            EditText companyEt = ViewBindings.findChildViewById(rootView, id);
            if (companyEt == null) {
                break missingId;
            }

            id = R.id.company_tv;
            TextView companyTv = ViewBindings.findChildViewById(rootView, id);
            if (companyTv == null) {
                break missingId;
            }

            id = R.id.demand_et;
            EditText demandEt = ViewBindings.findChildViewById(rootView, id);
            if (demandEt == null) {
                break missingId;
            }

            id = R.id.demand_group;
            Group demandGroup = ViewBindings.findChildViewById(rootView, id);
            if (demandGroup == null) {
                break missingId;
            }

            id = R.id.demand_submit_tv;
            TextView demandSubmitTv = ViewBindings.findChildViewById(rootView, id);
            if (demandSubmitTv == null) {
                break missingId;
            }

            id = R.id.desc_tv1;
            TextView descTv1 = ViewBindings.findChildViewById(rootView, id);
            if (descTv1 == null) {
                break missingId;
            }

            id = R.id.desc_tv2;
            TextView descTv2 = ViewBindings.findChildViewById(rootView, id);
            if (descTv2 == null) {
                break missingId;
            }

            id = R.id.email_et;
            EditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.email_tv;
            TextView emailTv = ViewBindings.findChildViewById(rootView, id);
            if (emailTv == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout2;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout3;
            LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout4;
            LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.layout5;
            LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = R.id.name_et;
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.phone_et;
            EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.submit_tv;
            TextView submitTv = ViewBindings.findChildViewById(rootView, id);
            if (submitTv == null) {
                break missingId;
            }

            id = R.id.suggestion_et;
            EditText suggestionEt = ViewBindings.findChildViewById(rootView, id);
            if (suggestionEt == null) {
                break missingId;
            }

            id = R.id.suggestion_group;
            Group suggestionGroup = ViewBindings.findChildViewById(rootView, id);
            if (suggestionGroup == null) {
                break missingId;
            }

            // Fetched as a plain View because only CfbCommonActionBarBinding needs its concrete
            // contents.
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // Bound as soon as it is found; any exception from this nested bind propagates from
            // here before view1 onward are looked up.
            CfbCommonActionBarBinding binding_titleLayout = CfbCommonActionBarBinding.bind(titleLayout);

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.wechart_et;
            EditText wechartEt = ViewBindings.findChildViewById(rootView, id);
            if (wechartEt == null) {
                break missingId;
            }

            id = R.id.wechart_tv;
            TextView wechartTv = ViewBindings.findChildViewById(rootView, id);
            if (wechartTv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here even though every child was found.
            return new ActivitySuggestionTeamWorkBinding((ConstraintLayout) rootView, companyEt, companyTv, demandEt,
                    demandGroup, demandSubmitTv, descTv1, descTv2, emailEt, emailTv, layout1, layout2, layout3, layout4,
                    layout5, nameEt, nameTv, phoneEt, phoneTv, submitTv, suggestionEt, suggestionGroup,
                    binding_titleLayout, view1, view2, view3, view4, wechartEt, wechartTv);
        }
        // Reached only by a break, so id is the ID of the failed lookup; getResourceName turns it
        // into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
