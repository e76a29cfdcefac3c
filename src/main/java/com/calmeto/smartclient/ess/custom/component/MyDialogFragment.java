/*
 * Shows a caller-chosen layout as a full-screen dialog with a custom status bar color and a close
 * control. onCreateView inflates the stored layout id. onViewCreated then styles the dialog window
 * and wires the close_tv view, which the layout must contain. Closing calls the optional
 * OnCloseClickListener before dismissing.
 */
package com.calmeto.smartclient.ess.custom.component;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calmeto.smartclient.ess.R;
import com.gyf.immersionbar.ImmersionBar;

public class MyDialogFragment extends DialogFragment {
    private int layoutResId;
    private OnCloseClickListener closeClickListener;

    public MyDialogFragment(int layoutResId, OnCloseClickListener closeClickListener) {
        this.layoutResId = layoutResId;
        this.closeClickListener = closeClickListener;
    }

    /**
     * The new id takes effect only the next time onCreateView runs.
     */
    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.closeClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With id 0 no view is created, and the fragment then skips onViewCreated, so no window
        // styling or close wiring happens.
        if (layoutResId == 0) {
            return null;
        } else {
            return inflater.inflate(layoutResId, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same status bar color is applied through both the window and ImmersionBar. The
        // layout is set to match parent last, so the dialog spans the whole screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setStatusBarColor(Color.parseColor("#80000000"));
            window.setBackgroundDrawableResource(android.R.color.transparent);

            ImmersionBar.with(this).statusBarColorInt(Color.parseColor("#80000000"))
                    .fitsSystemWindows(true).init();

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        TextView tv_close = view.findViewById(R.id.close_tv);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the fragment is still attached and
                // showing.
                if (closeClickListener != null) {
                    closeClickListener.onCloseClick();
                }
                dismiss();
            }
        });
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }
}
