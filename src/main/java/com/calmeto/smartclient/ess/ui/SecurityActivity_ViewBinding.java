/*
 * Wires the SecurityActivity screen by filling twenty fields on the activity from its layout and
 * sending clicks from eleven views to its single onClickListener method. Every lookup is required,
 * so a missing id or a view of another type stops construction with an exception that names the
 * field. Each clicked view is also kept in a private field here, because unbind must reach it to
 * remove the listener even when the activity has no field for it. unbind clears the activity
 * fields first, then the listeners, and throws on a second call.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class SecurityActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SecurityActivity target;

    /**
     * There is one field per view that received a listener, and unbind reads each of them, so
     * every listener added in the constructor needs a matching field here.
     */
    private View view7f0802fc;
    private View view7f080415;
    private View view7f080418;
    private View view7f0801a7;
    private View view7f0801a9;
    private View view7f080205;
    private View view7f0801a8;
    private View view7f080384;
    private View view7f08012a;
    private View view7f080266;
    private View view7f090a3c;

    /**
     * Binds against the window's decor view, so it must run after the activity has set its content
     * layout; before that the required lookups find nothing and throw.
     */
    public SecurityActivity_ViewBinding(SecurityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it, and they stay attached
     * until unbind detaches them.
     */
    public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
        this.target = target;

        View view;
        // If title_left_iv is missing, this description string is what appears in the exception
        // message.
        view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLiftIv' and method 'onClickListener'");
        target.titleLiftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLiftIv'", ImageView.class);
        view7f0802fc = view;
        // DebouncingOnClickListener drops a tap that arrives before it re-enables itself after the
        // previous click, so a quick double tap reaches onClickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
        target.userTv = Utils.findRequiredViewAsType(source, R.id.userId_name_wv, "field 'userTv'", TextView.class);
        target.userEt = Utils.findRequiredViewAsType(source, R.id.update_user_txt, "field 'userEt'", TextView.class);
        // The password inputs are fetched as EditText; the typed lookup throws if the layout
        // declares a different class at that id.
        target.pwdTv = Utils.findRequiredViewAsType(source, R.id.update_pwd_old_txt, "field 'pwdTv'", EditText.class);
        target.pwdNewTv = Utils.findRequiredViewAsType(source, R.id.update_pwd_new_txt, "field 'pwdNewTv'", EditText.class);
        target.pwdNewAgainTv = Utils.findRequiredViewAsType(source, R.id.update_pwd_new_repeat_txt, "field 'pwdNewAgainTv'", EditText.class);
        target.changePwdLayout = Utils.findRequiredViewAsType(source, R.id.sec_change_pwd_layout, "field 'changePwdLayout'", ConstraintLayout.class);
        target.secGroup = Utils.findRequiredViewAsType(source, R.id.sec_group, "field 'secGroup'", LinearLayout.class);
        // This is the pattern for a view that is both a field and a click source: look it up once,
        // cast it into the field, keep the raw view for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.bind_phone_line, "field 'bindPhoneRl' and method 'onClickListener'");
        target.bindPhoneRl = Utils.castView(view, R.id.bind_phone_line, "field 'bindPhoneRl'", LinearLayout.class);
        view7f080415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_email_line, "field 'bindEmailRl' and method 'onClickListener'");
        target.bindEmailRl = Utils.castView(view, R.id.bind_email_line, "field 'bindEmailRl'", LinearLayout.class);
        view7f0801a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_wechat_all, "field 'bind_wechatRL' and method 'onClickListener'");
        target.bind_wechatRL = Utils.castView(view, R.id.bind_wechat_all, "field 'bind_wechatRL'", LinearLayout.class);
        view7f0801a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        target.bindPhontStatusTv = Utils.findRequiredViewAsType(source, R.id.bind_phont_status_tv, "field 'bindPhontStatusTv'", TextView.class);
        target.bindEmailStatusTv = Utils.findRequiredViewAsType(source, R.id.bind_email_status_tv, "field 'bindEmailStatusTv'", TextView.class);
        target.bindWxStatusTv = Utils.findRequiredViewAsType(source, R.id.bind_wechat_status_tv, "field 'bindWxStatusTv'", TextView.class);
        // The three look_pwd checkboxes share onClickListener with every other clickable view
        // here; inside that method, the p0 view passed on is the only thing that tells them apart.
        view = Utils.findRequiredView(source, R.id.look_pwd1, "field 'lookPwd1' and method 'onClickListener'");
        target.lookPwd1 = Utils.castView(view, R.id.look_pwd1, "field 'lookPwd1'", CheckBox.class);
        view7f080205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_pwd2, "field 'lookPwd2' and method 'onClickListener'");
        target.lookPwd2 = Utils.castView(view, R.id.look_pwd2, "field 'lookPwd2'", CheckBox.class);
        view7f0801a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_pwd3, "field 'lookPwd3' and method 'onClickListener'");
        target.lookPwd3 = Utils.castView(view, R.id.look_pwd3, "field 'lookPwd3'", CheckBox.class);
        view7f080384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancebtnmm, "field 'bindLogoutAccountRl' and method 'onClickListener'");
        target.bindLogoutAccountRl = Utils.castView(view, R.id.cancebtnmm, "field 'bindLogoutAccountRl'", TextView.class);
        view7f08012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        // secView2 is kept as a plain View, so no cast is done and any view class at sec_view2 is
        // accepted.
        target.secView2 = Utils.findRequiredView(source, R.id.sec_view2, "field 'secView2'");
        // update_sure, sec_change_pwd_tv and userId_name_rl get listeners but no activity field,
        // so the private fields here are their only references.
        view = Utils.findRequiredView(source, R.id.update_sure, "method 'onClickListener'");
        view7f080418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sec_change_pwd_tv, "method 'onClickListener'");
        view7f080266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userId_name_rl, "method 'onClickListener'");
        view7f090a3c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before any clean-up makes a second call
        // throw instead of clearing again.
        SecurityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, so the activity no longer holds the view
        // hierarchy.
        target.titleLiftIv = null;
        target.titleTv = null;
        target.userTv = null;
        target.userEt = null;
        target.pwdTv = null;
        target.pwdNewTv = null;
        target.pwdNewAgainTv = null;
        target.changePwdLayout = null;
        target.secGroup = null;
        target.bindPhoneRl = null;
        target.bindEmailRl = null;
        target.bind_wechatRL = null;
        target.bindPhontStatusTv = null;
        target.bindEmailStatusTv = null;
        target.bindWxStatusTv = null;
        target.lookPwd1 = null;
        target.lookPwd2 = null;
        target.lookPwd3 = null;
        target.bindLogoutAccountRl = null;
        target.secView2 = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener holds; the view field is then cleared too.
        view7f0802fc.setOnClickListener(null);
        view7f0802fc = null;
        view7f080415.setOnClickListener(null);
        view7f080415 = null;
        view7f0801a7.setOnClickListener(null);
        view7f0801a7 = null;
        view7f0801a9.setOnClickListener(null);
        view7f0801a9 = null;
        view7f080205.setOnClickListener(null);
        view7f080205 = null;
        view7f0801a8.setOnClickListener(null);
        view7f0801a8 = null;
        view7f080384.setOnClickListener(null);
        view7f080384 = null;
        view7f08012a.setOnClickListener(null);
        view7f08012a = null;
        view7f080418.setOnClickListener(null);
        view7f080418 = null;
        view7f080266.setOnClickListener(null);
        view7f080266 = null;
        view7f090a3c.setOnClickListener(null);
        view7f090a3c = null;
    }
}
