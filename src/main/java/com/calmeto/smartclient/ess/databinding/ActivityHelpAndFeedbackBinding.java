/*
 * Gives typed access to the views of the activity_help_and_feedback layout: five RelativeLayouts,
 * five ImageViews, four plain Views and the included title bar. The title bar is exposed as a
 * nested CfbCommonActionBarBinding, not the CommonActionBarLayoutBinding used by the other screens
 * here. inflate builds the tree and hands it to bind. bind looks up the fifteen ids in a fixed
 * order and throws on the first one missing, so either every field is set or no instance exists.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * layout1 to layout5 and leftImgIv1 to leftImgIv5 are separate lookups. The binding does not
     * pair a layout with an image, so any pairing comes from the layout file.
     */
    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final RelativeLayout layout3;

    @NonNull
    public final RelativeLayout layout4;

    @NonNull
    public final RelativeLayout layout5;

    @NonNull
    public final ImageView leftImgIv1;

    @NonNull
    public final ImageView leftImgIv2;

    @NonNull
    public final ImageView leftImgIv3;

    @NonNull
    public final ImageView leftImgIv4;

    @NonNull
    public final ImageView leftImgIv5;

    /**
     * Typed as a CfbCommonActionBarBinding, so code that expects the CommonActionBarLayoutBinding
     * of other screens cannot take this field.
     */
    @NonNull
    public final CfbCommonActionBarBinding titleLayout;

    /**
     * view1 to view4 are typed as plain View, so bind accepts any widget type that carries these
     * ids.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * Parameter order must match the call in bind exactly. The numbered fields share types, so
     * swapping, say, layout2 and layout3 would compile but wire the wrong views.
     */
    private ActivityHelpAndFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout layout1,
            @NonNull RelativeLayout layout2, @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4,
            @NonNull RelativeLayout layout5, @NonNull ImageView leftImgIv1, @NonNull ImageView leftImgIv2,
            @NonNull ImageView leftImgIv3, @NonNull ImageView leftImgIv4, @NonNull ImageView leftImgIv5,
            @NonNull CfbCommonActionBarBinding titleLayout, @NonNull View view1, @NonNull View view2,
            @NonNull View view3, @NonNull View view4) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.leftImgIv1 = leftImgIv1;
        this.leftImgIv2 = leftImgIv2;
        this.leftImgIv3 = leftImgIv3;
        this.leftImgIv4 = leftImgIv4;
        this.leftImgIv5 = leftImgIv5;
        this.titleLayout = titleLayout;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach false lets the inflater give the root layout params
        // for parent. Attaching is left to the check below, which fails at addView if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The five layouts are checked in numeric order. If layout1 and layout4 are both
            // absent, the block exits at layout1 and layout4 is never searched.
            id = R.id.layout1;
            RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }
            id = R.id.layout2;
            RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }
            id = R.id.layout3;
            RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }
            id = R.id.layout4;
            RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }
            id = R.id.layout5;
            RelativeLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }
            id = R.id.left_img_iv1;
            ImageView leftImgIv1 = ViewBindings.findChildViewById(rootView, id);
            if (leftImgIv1 == null) {
                break missingId;
            }
            id = R.id.left_img_iv2;
            ImageView leftImgIv2 = ViewBindings.findChildViewById(rootView, id);
            if (leftImgIv2 == null) {
                break missingId;
            }
            id = R.id.left_img_iv3;
            ImageView leftImgIv3 = ViewBindings.findChildViewById(rootView, id);
            if (leftImgIv3 == null) {
                break missingId;
            }
            id = R.id.left_img_iv4;
            ImageView leftImgIv4 = ViewBindings.findChildViewById(rootView, id);
            if (leftImgIv4 == null) {
                break missingId;
            }
            id = R.id.left_img_iv5;
            ImageView leftImgIv5 = ViewBindings.findChildViewById(rootView, id);
            if (leftImgIv5 == null) {
                break missingId;
            }
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title binding is created in the middle of the sequence. If view3 is then
            // missing, this bind has already run, but the error still names view3.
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
            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException after all fifteen lookups succeed.
            return new ActivityHelpAndFeedbackBinding((ConstraintLayout) rootView, layout1, layout2, layout3, layout4,
                    layout5, leftImgIv1, leftImgIv2, leftImgIv3, leftImgIv4, leftImgIv5, binding_titleLayout, view1, view2,
                    view3, view4);
        }
        // id is the first missing view in lookup order. For example, a missing left_img_iv2 yields
        // a message ending in its resource name, of the form package:id/left_img_iv2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
