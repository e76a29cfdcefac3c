/*
 * Asks the user to re-enter their password before account deregistration continues, then sends it
 * to the server for checking. Typing in the password field is debounced through mHandler and
 * mRunnable, so the confirm button's style is recomputed only once input pauses. A touch listener
 * on the field's right-hand icon toggles masking and remembers the choice in shared preferences.
 * The confirm button runs logoutPasswordVerify, which checks the input locally and sends the
 * processed password with the sendPasswordLogout action; on success it stores the entered password
 * and opens ApplicationResultActivity. The inflater factory and skin manager registration tie the
 * screen's views to QMUI skinning.
 */
package com.calmeto.smartclient.ess.ui.logout;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.EmoticonsFilter;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.StatusBarUtil;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 注销账号-身份校验
 */
public class AuthenticationActivity extends BaseActivity {
    private static final String TAG = "AuthenticationActivity";
    /**
     * Fetched in onCreate and registered only between onStart and onStop, so skin changes reach
     * this activity only while it is started.
     */
    private QMUISkinManager skinManager;

    /**
     * Assigned in findViewId; initData uses titleLiftIv without a null check, so the layout must
     * contain title_left_iv.
     */
    ImageView titleLiftIv;
    TextView titleTv;
    EditText etPassword;
    TextView tvSure;

    @Override
    protected int initLayout() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initData() {
        // findViewId must run first, because every later line here reads the view fields it
        // assigns.
        findViewId();
        StatusBarUtil.setStatusBarColor(this, R.color.theme_black_background);
        StatusBarUtil.StatusBarLightMode(this);
        titleLiftIv.setVisibility(View.VISIBLE);
        titleLiftIv.setImageResource(R.drawable.ic_finsh_icon);
        if (etPassword != null) {
            etPassword.setFilters(new InputFilter[]{new EmoticonsFilter()});
            etPassword.setOnTouchListener(onPasswordTouchListener);
            etPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Every edit first drops the confirm button to the lighter bg_99d7aa style and
                    // registerShape2 skin, so it never looks active while input is still changing;
                    // the handler restores the active style later if the field is not empty.
                    QMUISkinValueBuilder valueBuilder = QMUISkinValueBuilder.acquire();
                    tvSure.setBackgroundResource(R.drawable.bg_99d7aa_btn_default);
                    valueBuilder.background(com.selrivia.frame10.R.attr.registerShape2);
                    QMUISkinHelper.setSkinValue(tvSure, valueBuilder);
                    valueBuilder.release();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.d(TAG, "onTextChanged() returned:   ");
                    // Removing the pending runnable before reposting debounces input: typing 'a'
                    // at 0 ms and 'b' at 300 ms cancels the first post, so the style check runs
                    // once, at about 1100 ms.
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 800);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Message code sent by mRunnable; handleMessage ignores any other code.
     */
    private static final int EDIT_OK = 1;

    /**
     * Created with the activity on the main thread, so handleMessage runs there and can touch
     * tvSure and etPassword directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EDIT_OK == msg.what) {
                Log.d(TAG, "handleMessage()   returned:输入完成 ");
                //执行输入结束的操作
                if (!TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    QMUISkinValueBuilder valueBuilder = QMUISkinValueBuilder.acquire();
                    tvSure.setBackgroundResource(R.drawable.bg_43bc5f_btn_default);
                    valueBuilder.background(com.selrivia.frame10.R.attr.registerShape1);
                    QMUISkinHelper.setSkinValue(tvSure, valueBuilder);
                    valueBuilder.release();
                } else {
                    QMUISkinValueBuilder valueBuilder = QMUISkinValueBuilder.acquire();
                    tvSure.setBackgroundResource(R.drawable.bg_99d7aa_btn_default);
                    valueBuilder.background(com.selrivia.frame10.R.attr.registerShape2);
                    QMUISkinHelper.setSkinValue(tvSure, valueBuilder);
                    valueBuilder.release();
                }
            }
        }
    };

    /**
     * Posted with an 800 ms delay by onTextChanged; it only forwards EDIT_OK to mHandler.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(EDIT_OK);
        }
    };


    private void findViewId() {
        titleLiftIv = (ImageView) findViewById(R.id.title_left_iv);
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        initOnListener();
    }

    private void initOnListener() {
        // Both clicks go through onClick, which dispatches by view id.
        findViewById(R.id.title_left_iv).setOnClickListener(view -> onClick(view));
        findViewById(R.id.tv_sure).setOnClickListener(view -> onClick(view));
    }

    public View.OnTouchListener onPasswordTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Drawable drawableRight = null;
            if (etPassword != null) {
                // Index 2 of getCompoundDrawables is the right-hand drawable (order left, top,
                // right, bottom); with no icon set, taps never toggle anything.
                drawableRight = etPassword.getCompoundDrawables()[2];
            }
            if (drawableRight != null && event.getAction() == MotionEvent.ACTION_UP) {
                // A tap counts as hitting the icon when it lands in the rightmost strip: width
                // 600, right padding 20 and icon width 48 give a threshold of 532, so x = 540
                // toggles and x = 500 does not.
                if (event.getX() > etPassword.getWidth() - etPassword.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                    String bol = SharedPreferencesUtils.getData(mContext, "isAuthenticationPwdShow");
                    // parseBoolean yields false for a missing value or anything but "true"
                    // (ignoring case), so the first tap takes the else branch and stores "true".
                    Boolean aBoolean = Boolean.parseBoolean(bol);
                    // A stored "true" flips to "false" and switches to
                    // HideReturnsTransformationMethod, which shows the text unmasked; otherwise
                    // the field is masked with PasswordTransformationMethod.
                    if (aBoolean) {
                        SharedPreferencesUtils.setData(mContext, "isAuthenticationPwdShow", "false");
                        setTextImg(R.drawable.ic_link_pwd_visible_v3, HideReturnsTransformationMethod.getInstance());
                    } else {
                        SharedPreferencesUtils.setData(mContext, "isAuthenticationPwdShow", "true");
                        setTextImg(R.drawable.ic_link_pwd_invisible_v3, PasswordTransformationMethod.getInstance());
                    }
                }
            }
            // Returning false leaves the event to the EditText, so focus and cursor placement
            // still work on the same tap.
            return false;
        }
    };

    private void onClick(View view) {
        if (view.getId() == R.id.title_left_iv) {
            finish();
        } else if (view.getId() == R.id.tv_sure) {
            logoutPasswordVerify();
        }
    }

    /**
     * 更换图片处理
     *
     * @param resId
     */
    private void setTextImg(int resId, TransformationMethod transformationMethod) {
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so they
        // are set to its minimum size first or the icon would not show.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (etPassword != null) {
            etPassword.setCompoundDrawables(null, null, drawable, null);
            etPassword.setTransformationMethod(transformationMethod);
        }
    }

    public void logoutPasswordVerify() {
        String pwd = null;
        if (etPassword != null) {
            pwd = etPassword.getText().toString().trim();
        }

        // Each check stops at the first failure with a toast and sends nothing; if etPassword is
        // missing, pwd stays null, which isEmpty treats as empty.
        if (TextUtils.isEmpty(pwd)) {
            CustomToast.longToast(mContext, R.string.login_hint_password);
            return;
        }

        // A true result from checkPwdLength is treated as a failed length rule and shows the
        // length hint.
        if (Utils.checkPwdLength(pwd)) {
            CustomToast.longToast(mContext, R.string.update_pwd_new_length_hint);
            return;
        }

        // 验证通过后才保存密码，撤销注销申请时用它登录
        final String checkedPwd = pwd;
        // The query carries the output of sha1StrLowerCase over the password bytes, not the typed
        // text; getHttpUrl builds the full URL from these parameters.
        String requestParams = Misc.printf2Str("&action=sendPasswordLogout&pwd=%s", Misc.sha1StrLowerCase(pwd.getBytes()));
        String httpUrl = VertifyUtils.getHttpUrl(mContext, requestParams);
        // The request is tagged with this activity, and baseDialog is shown in onBefore and hidden
        // in onAfter around the call.
        OkHttpUtils.get().url(httpUrl).tag(this).build().execute(new ServerJsonGenericsCallback<String>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onServerRspSuccess(String rsp, int id) {
                // checkedPwd is the trimmed typed text, not the processed value that was sent.
                SharedPreferencesUtils.setData(mContext, "ems_password", checkedPwd);
                Utils.startActivity(mContext, ApplicationResultActivity.class);
            }

            @Override
            public void onServerRspException(Rsp wrsp, int id) {
                int err = wrsp.err;
                // Error code 16 gets the pwdpass_err message; any other error is turned into text
                // by Utils.getErrMsg.
                if (wrsp == null || err != 16) {
                    CustomToast.longToast(mContext, Utils.getErrMsg(mContext, wrsp));
                } else {
                    CustomToast.longToast(mContext, getString(R.string.pwdpass_err));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures are only printed; this callback shows the user no message.
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The QMUI factory is installed before super.onCreate so it is in place before the layout
        // is inflated; a LayoutInflater accepts only one Factory2.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // register here and unRegister in onStop are paired, so the skin manager holds the
        // activity only while it is started.
        if (skinManager != null)
            skinManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null)
            skinManager.unRegister(this);
    }
}
