/*
 * Shows a field for the invite code, with cancel, submit and a link to apply for a code. On
 * submit, a non-empty trimmed code is URL-encoded into the visitor URL and checked by the server.
 * A success marks the session as a visitor's demo session, saves the login and continues through
 * LoginActivityV3. The host BaseActivity supplies the progress dialog and the request tag.
 */
package com.calmeto.smartclient.ess.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.LoginDataBean;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.auth.InviteActivity;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.InviteH5Activity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 体验演示：输入邀请码，VSS 校验（validateInvCode）通过后以访客身份登录（ems_account_visitor = 1）并进入主页；
 * 没有邀请码时去申请（H5 开关 5 打开时为 H5 页面）
 */
public class VisitorInputDialog extends Dialog {
    private final BaseActivity activity;

    public VisitorInputDialog(BaseActivity activity) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the dark skin (isSkin true) the plain layout is used; otherwise the daytime one is.
        setContentView(Utils.isSkin(activity) ? R.layout.visitor_input_dialog : R.layout.daytime_visitor_input_dialog);
        EditText codeEt = findViewById(R.id.visitor_code_et);
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        // The dialog closes before the apply screen opens; H5 switch 5 decides between the web
        // page and the native screen.
        findViewById(R.id.visitor_tips).setOnClickListener(v -> {
            dismiss();
            Utils.startActivity(activity, H5SwitchUtil.getH5Data(5) ? InviteH5Activity.class : InviteActivity.class);
        });
        findViewById(R.id.submit).setOnClickListener(v -> {
            String code = codeEt.getText().toString().trim();
            // A code that is empty after trimming only shows a toast, and no request is sent.
            if (TextUtils.isEmpty(code)) {
                CustomToast.longToast(activity, R.string.visitor_code_enpty_tips);
            } else {
                validateInvCode(code);
            }
        });
    }

    /**
     * 校验邀请码，返回访客的登录信息
     */
    private void validateInvCode(String code) {
        // The code is URL-encoded first, so spaces or symbols in it cannot break the query.
        String url = VertifyUtils.getVisitorUrl(Utils.getValueUrlEncode(code));
        // Tagging the request with the activity ties it to that screen, not to this dialog.
        OkHttpUtils.get().url(url).tag(activity).build().execute(new ServerJsonGenericsCallback<LoginDataBean>() {
            @Override
            public void onBefore(Request request, int id) {
                // The activity's baseDialog is shown before the request and hidden in onAfter,
                // which runs after both success and failure.
                super.onBefore(request, id);
                Utils.showDialog(activity.baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(activity.baseDialog);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                CustomToast.longToast(activity, R.string.network_anomaly);
            }

            @Override
            public void onServerRspSuccess(LoginDataBean response, int id) {
                // A null body does nothing: the dialog stays open and no login is stored.
                if (response == null) {
                    return;
                }
                dismiss();
                // 访客标志先于保存账号，token 存为业主的
                SharedPreferencesUtils.setsum(activity, "ems_account_visitor", 1);
                // Automatic login is turned off, so a later app start does not log back in as the
                // visitor.
                SharedPreferencesUtils.setSplash(activity, "AUTOMATIC_LOGIN", false);
                LoginActivityV3.saveLogin(activity, response, response.usr, "");
                // Marks the session as a demo plant, in addition to the visitor flag.
                SharedPreferencesUtils.setsum(activity, "isDemoPlant", 1);
                // The visitor's role is passed as a string to the same post-login step that normal
                // logins use.
                LoginActivityV3.logoutVerifiction(activity, String.valueOf(response.role), "");
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {
                // The server rejected the code: the invalid-code toast appears and the dialog
                // stays open, so the user can try again.
                CustomToast.longToast(activity, R.string.visitor_code_invalid);
            }
        });
    }
}
