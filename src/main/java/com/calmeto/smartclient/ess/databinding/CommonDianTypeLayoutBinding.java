/*
 * Binds common_dian_type_layout, a ConstraintLayout root with four groups named dengpao, dianchi,
 * dianwang and taiyang. Each group is made of an ImageView, a companion ImageView ending in Line,
 * and a LinearLayout. Instances come from inflate, which inflates the resource and calls bind, or
 * from bind on an existing root. bind searches all twelve ids below the root and builds the object
 * only if none is missing. The root itself is not looked up; it is cast to ConstraintLayout when
 * the constructor is called.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class CommonDianTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * ImageViews are found by the iv_* ids in the order they are declared here; each one is
     * non-null once bound.
     */
    @NonNull
    public final ImageView ivDengpao;
    @NonNull
    public final ImageView ivDengpaoLine;
    @NonNull
    public final ImageView ivDianchi;
    @NonNull
    public final ImageView ivDianchiLine;
    @NonNull
    public final ImageView ivDianwang;
    @NonNull
    public final ImageView ivDianwangLine;
    @NonNull
    public final ImageView ivTaiyang;
    @NonNull
    public final ImageView ivTaiyangLine;
    /**
     * LinearLayouts are found by the ll_* ids after all eight ImageViews, so a layout missing both
     * an image and a container reports the image id.
     */
    @NonNull
    public final LinearLayout llDengpao;
    @NonNull
    public final LinearLayout llDianchi;
    @NonNull
    public final LinearLayout llDianwang;
    @NonNull
    public final LinearLayout llTaiyang;

    /**
     * Returns the root passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private and called only from bind, after every lookup has succeeded; the argument order
     * matches the field order, so reordering the parameters means reordering the call in bind as
     * well.
     */
    private CommonDianTypeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDengpao, @NonNull ImageView ivDengpaoLine, @NonNull ImageView ivDianchi, @NonNull ImageView ivDianchiLine, @NonNull ImageView ivDianwang, @NonNull ImageView ivDianwangLine, @NonNull ImageView ivTaiyang, @NonNull ImageView ivTaiyangLine, @NonNull LinearLayout llDengpao, @NonNull LinearLayout llDianchi, @NonNull LinearLayout llDianwang, @NonNull LinearLayout llTaiyang) {
        this.rootView = rootView;
        this.ivDengpao = ivDengpao;
        this.ivDengpaoLine = ivDengpaoLine;
        this.ivDianchi = ivDianchi;
        this.ivDianchiLine = ivDianchiLine;
        this.ivDianwang = ivDianwang;
        this.ivDianwangLine = ivDianwangLine;
        this.ivTaiyang = ivTaiyang;
        this.ivTaiyangLine = ivTaiyangLine;
        this.llDengpao = llDengpao;
        this.llDianchi = llDianchi;
        this.llDianwang = llDianwang;
        this.llTaiyang = llTaiyang;
    }

    @NonNull
    public static CommonDianTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller is responsible for placing
        // getRoot() into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDianTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the new root instead of parent, so bind receives the
        // ConstraintLayout; attaching happens below when requested.
        View root = inflater.inflate(R.layout.common_dian_type_layout, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDianTypeLayoutBinding bind(@NonNull View rootView) {
        // id starts at the first lookup and is moved forward before each next one, so at the throw
        // it names the lookup that returned null.
        int id = R.id.iv_dengpao;
        ImageView ivDengpao = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dengpao);
        if (ivDengpao != null) {
            id = R.id.iv_dengpao_line;
            ImageView ivDengpaoLine = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dengpao_line);
            if (ivDengpaoLine != null) {
                id = R.id.iv_dianchi;
                ImageView ivDianchi = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dianchi);
                if (ivDianchi != null) {
                    id = R.id.iv_dianchi_line;
                    ImageView ivDianchiLine = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dianchi_line);
                    if (ivDianchiLine != null) {
                        id = R.id.iv_dianwang;
                        ImageView ivDianwang = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dianwang);
                        if (ivDianwang != null) {
                            id = R.id.iv_dianwang_line;
                            ImageView ivDianwangLine = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dianwang_line);
                            if (ivDianwangLine != null) {
                                id = R.id.iv_taiyang;
                                ImageView ivTaiyang = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_taiyang);
                                if (ivTaiyang != null) {
                                    id = R.id.iv_taiyang_line;
                                    ImageView ivTaiyangLine = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_taiyang_line);
                                    if (ivTaiyangLine != null) {
                                        id = R.id.ll_dengpao;
                                        LinearLayout llDengpao = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_dengpao);
                                        if (llDengpao != null) {
                                            id = R.id.ll_dianchi;
                                            LinearLayout llDianchi = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_dianchi);
                                            if (llDianchi != null) {
                                                id = R.id.ll_dianwang;
                                                LinearLayout llDianwang = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_dianwang);
                                                if (llDianwang != null) {
                                                    id = R.id.ll_taiyang;
                                                    LinearLayout llTaiyang = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_taiyang);
                                                    if (llTaiyang != null) {
                                                        // Reached only when all twelve views were found;
                                                        // rootView must be a ConstraintLayout or this cast
                                                        // throws ClassCastException.
                                                        return new CommonDianTypeLayoutBinding((ConstraintLayout) rootView, ivDengpao, ivDengpaoLine, ivDianchi, ivDianchiLine, ivDianwang, ivDianwangLine, ivTaiyang, ivTaiyangLine, llDengpao, llDianchi, llDianwang, llTaiyang);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if iv_dianchi is absent, the first two lookups succeed, id was last set to
        // iv_dianchi, and the message names that resource; the remaining nine ids are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
