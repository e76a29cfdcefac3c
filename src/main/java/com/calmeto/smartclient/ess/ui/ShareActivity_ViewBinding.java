/*
 * Binds ShareActivity's title bar, QR code image, version text and title layout, and forwards
 * clicks on the download_qrcode and copy_link layouts to onClickListener. The constructor finds
 * each view as required. Each of the two clickable layouts is cast into its activity field and
 * also kept here, so unbind can detach its listener after the field is cleared. unbind throws if
 * called twice.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    /**
     * Raw references to the download_qrcode and copy_link views, which only unbind uses, to remove
     * their listeners.
     */
    private View view7f0801e0;
    private View view7f0801e9;

    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because both listeners capture it and call onClickListener with the tapped
     * view.
     */
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'backIv'", ImageView.class);
        target.QRcodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_image, "field 'QRcodeImg'", ImageView.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'versionTv'", TextView.class);
        // titleLl is looked up without a cast, so any View class at title_layout is accepted.
        target.titleLl = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLl'");
        // The description names both the field and the method, so a failure message shows which
        // binding broke.
        view = Utils.findRequiredView(source, R.id.download_qrcode, "field 'downloadQRcodeLl' and method 'onClickListener'");
        target.downloadQRcodeLl = Utils.castView(view, R.id.download_qrcode, "field 'downloadQRcodeLl'", LinearLayout.class);
        view7f0801e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_link, "field 'copyLinkLl' and method 'onClickListener'");
        target.copyLinkLl = Utils.castView(view, R.id.copy_link, "field 'copyLinkLl'", LinearLayout.class);
        view7f0801e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Fails fast on a second unbind because target has already been set to null.
        ShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.backIv = null;
        target.QRcodeImg = null;
        target.versionTv = null;
        target.titleLl = null;
        target.downloadQRcodeLl = null;
        target.copyLinkLl = null;

        view7f0801e0.setOnClickListener(null);
        view7f0801e0 = null;
        view7f0801e9.setOnClickListener(null);
        view7f0801e9 = null;
    }
}
