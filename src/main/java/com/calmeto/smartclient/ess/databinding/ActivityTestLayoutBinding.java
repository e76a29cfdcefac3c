/*
 * Binds the activity_test_layout tree, which has two EditTexts, two ImageViews, a Button, a plain
 * View and two RecyclerViews, to typed fields. inflate builds the tree from the layout resource
 * and passes its root to bind. bind looks up each of the eight children by ID and hands them, with
 * the root, to the private constructor. A missing child ends bind with an exception naming its ID,
 * so every field of a returned binding is non-null. The root must be a ConstraintLayout.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityTestLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView deviceRecyclerView;

    @NonNull
    public final EditText testPlantInput;

    @NonNull
    public final ImageView testPlantIv;

    @NonNull
    public final Button testSearchBtn;

    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View testStatus;

    @NonNull
    public final EditText testUserInput;

    @NonNull
    public final ImageView testUserIv;

    @NonNull
    public final RecyclerView userRecyclerView;

    /**
     * Private so that only bind, after all eight lookups succeed, can create an instance.
     */
    private ActivityTestLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView deviceRecyclerView,
            @NonNull EditText testPlantInput, @NonNull ImageView testPlantIv, @NonNull Button testSearchBtn,
            @NonNull View testStatus, @NonNull EditText testUserInput, @NonNull ImageView testUserIv,
            @NonNull RecyclerView userRecyclerView) {
        this.rootView = rootView;
        this.deviceRecyclerView = deviceRecyclerView;
        this.testPlantInput = testPlantInput;
        this.testPlantIv = testPlantIv;
        this.testSearchBtn = testSearchBtn;
        this.testStatus = testStatus;
        this.testUserInput = testUserInput;
        this.testUserIv = testUserIv;
        this.userRecyclerView = userRecyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root to parent itself when asked, so bind
     * always receives the layout's root; attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static ActivityTestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its ID can be reported.
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves the failed ID there;
        // lookups run in the order listed and the first absent one is reported, so
        // deviceRecyclerView is named before userRecyclerView if both are missing.
        missingId: {
            id = R.id.deviceRecyclerView;
            RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (deviceRecyclerView == null) {
                break missingId;
            }

            id = R.id.test_plant_input;
            EditText testPlantInput = ViewBindings.findChildViewById(rootView, id);
            if (testPlantInput == null) {
                break missingId;
            }

            id = R.id.test_plant_iv;
            ImageView testPlantIv = ViewBindings.findChildViewById(rootView, id);
            if (testPlantIv == null) {
                break missingId;
            }

            id = R.id.test_search_btn;
            Button testSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (testSearchBtn == null) {
                break missingId;
            }

            id = R.id.test_status;
            View testStatus = ViewBindings.findChildViewById(rootView, id);
            if (testStatus == null) {
                break missingId;
            }

            id = R.id.test_user_input;
            EditText testUserInput = ViewBindings.findChildViewById(rootView, id);
            if (testUserInput == null) {
                break missingId;
            }

            id = R.id.test_user_iv;
            ImageView testUserIv = ViewBindings.findChildViewById(rootView, id);
            if (testUserIv == null) {
                break missingId;
            }

            id = R.id.userRecyclerView;
            RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (userRecyclerView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another type throws ClassCastException
            // here.
            return new ActivityTestLayoutBinding((ConstraintLayout) rootView, deviceRecyclerView, testPlantInput,
                    testPlantIv, testSearchBtn, testStatus, testUserInput, testUserIv, userRecyclerView);
        }
        // Turns the failed ID into its resource name for the message; the throw keeps bind from
        // ever returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
