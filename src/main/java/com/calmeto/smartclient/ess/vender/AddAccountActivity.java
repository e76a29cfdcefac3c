/*
 * Lets a logged-in account create a sub-account: a distributor or a plant owner. On start it reads
 * the account type names from a resource array into a drop-down and asks the server for the
 * current account's vcode, retrying every 3 seconds until one is found. Pressing the create button
 * checks the form in a fixed order, hides the password behind the stored vender secret and sends
 * one GET request. On success it posts a sticky "vender_user_list" event and closes.
 */
package com.calmeto.smartclient.ess.vender;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.bean.Popbean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.custom.component.SpinnerPopwindow;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.entity.AccountInfoBean;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class AddAccountActivity extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    EditText emailTv;
    EditText phoneTv;

    EditText pwdTv;
    EditText pwdAgainTv;
    TextView typeTv;
    EditText userNameTv;

    private QMUISkinManager skinManager;


    /**
     * Built in initData after initStatusData has filled list, so the popup starts with every type
     * entry.
     */
    private SpinnerPopwindow spinnerPopwindow = null;
    /**
     * Position in list, not in the resource array; createUser maps 0 to "addDist" and 1 to
     * "addPlantOwner".
     */
    private int typeIndex = 0;
    /**
     * Entries for the type drop-down; index 0 of the account_type array is never added.
     */
    List<Popbean> list = new ArrayList<>();

    /**
     * Filled from the first vcode of the vendor or dist part of the queryAccountInfo reply; while
     * it stays null the runnable keeps re-querying.
     */
    private String vcode = null;

    @Override
    protected int initLayout() {
        return R.layout.activity_add_account;
    }


    private void initOnListener() {
        findViewById(R.id.title_left_iv).setOnClickListener(view -> {
            onClickListener(view);
        });

        findViewById(R.id.add_btn_cure).setOnClickListener(view -> {
            onClickListener(view);
        });

        findViewById(R.id.add_ac_user_type_txt).setOnClickListener(view -> {
            onClickListener(view);
        });

    }

    private void findViewId() {
        backIv = findViewById(R.id.title_left_iv);
        titleTv = findViewById(R.id.title_center_title_tv);

        typeTv = findViewById(R.id.add_ac_user_type_txt);
        userNameTv = findViewById(R.id.add_ac_user_name_txt);
        pwdTv = findViewById(R.id.add_ac_pwd_txt);
        pwdAgainTv = findViewById(R.id.add_ac_pwd_twice_txt);
        emailTv = findViewById(R.id.add_ac_email_txt);
        phoneTv = findViewById(R.id.add_ac_phone_txt);


        initOnListener();
    }

    @Override
    protected void initData() {
        findViewId();
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.add_account);

        initStatusData();
        // The dismiss listener calls dismiss again; the popup width is a fixed 550 pixels.
        spinnerPopwindow = new SpinnerPopwindow(mContext, list, itemClickListener);
        spinnerPopwindow.setWidth(550);
        spinnerPopwindow.setOnDismissListener(() -> {
            spinnerPopwindow.dismiss();
        });

        // Starts the vcode lookup that a new distributor needs; the form can be used before it
        // completes.
        queryAccountInfo();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            spinnerPopwindow.dismiss();
            // Keeps the picked position so createUser can pick the server action from it.
            typeIndex = position;
            try {
                typeTv.setText(list.get(typeIndex).getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void initStatusData() {
        String[] stringArray = mContext.getResources().getStringArray(R.array.account_type);
        // Starts at 1, so for an array {a, b, c} the list holds b (position 0) and c (position 1).
        for (int i = 1; i < stringArray.length; i++) {
            Popbean popbean = new Popbean();
            popbean.setName(stringArray[i]);
            list.add(popbean);
        }

        if (list.size() > 0) {
            typeTv.setText(list.get(0).getName());
        }
    }

    /**
     * Shared by all three click listeners; the create branch returns at the first failed check so
     * only one toast shows.
     */
    private void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.title_left_iv) {
            InputMethodUtils.closeKeyboard(AddAccountActivity.this);
            finish();
        } else if (id == R.id.add_ac_user_type_txt) {
            spinnerPopwindow.showAsDropDown(typeTv);
        } else if (id == R.id.add_btn_cure) {
            InputMethodUtils.closeKeyboard(AddAccountActivity.this);
            String userName = userNameTv.getText().toString().trim();
            String pwd = pwdTv.getText().toString().trim();
            String pwdTwice = pwdAgainTv.getText().toString().trim();
            String email = emailTv.getText().toString().trim();
            String phone = phoneTv.getText().toString().trim();
            // Length is counted after trim, so "  a " counts as one character and is rejected.
            if (TextUtils.isEmpty(userName) || userName.length() < 2 || userName.length() > 32) {
                CustomToast.longToast(this, getString(R.string.reg_name_tip));
                return;
            }

            // Match is checked before length, so "abc" typed twice passes here and fails the 6 to
            // 32 length check below.
            if (!pwd.equals(pwdTwice)) {
                CustomToast.longToast(this, getString(R.string.reg_pwd_inconstent_tip));
                return;
            }

            if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 32) {
                CustomToast.longToast(this, getString(R.string.reg_pwd_length_tip));
                return;
            }

            if (TextUtils.isEmpty(email)) {
                CustomToast.longToast(this, getString(R.string.reg_email_length_tip));
                return;
            }

            if (!Utils.checkEmailFormat(email)) {
                CustomToast.longToast(this, getString(R.string.reg_email_format_tip));
                return;
            }


            if (TextUtils.isEmpty(phone) || phone.length() < 6 || phone.length() > 32) {
                CustomToast.longToast(this, getString(R.string.reg_phone_length_tip));
                return;
            }

            // Reached only when name, password, email and phone all passed.
            createUser(typeIndex, userName, pwd, email, phone);
        }
    }

    /**
     * Asynchronous; the result arrives in AccountInfoCallback, which decides whether to keep
     * retrying.
     */
    private void queryAccountInfo() {
        String params = Misc.printf2Str("&action=queryAccountInfo");
        String url = VertifyUtils.getVendorUrl(mContext, params);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new AccountInfoCallback());
    }

    /**
     * Each path that ends without a vcode, or with an error, schedules the runnable again.
     */
    private class AccountInfoCallback extends ServerJsonGenericsCallback<AccountInfoBean> {
        @Override
        public void onServerRspSuccess(AccountInfoBean json, int id) {
            if (json != null) {
                try {
                    // Role 1 takes the vcode from the vendor block, role 2 from the dist block;
                    // for any other role vcode stays null and no retry is scheduled from here.
                    if (json.role == 1) {
                        AccountInfoBean.VendorBean vendorBean = json.vendor;
                        if (vendorBean != null) {
                            try {
                                // Only the first entry is used; an empty or missing list is caught
                                // and leaves vcode unchanged.
                                vcode = vendorBean.vcode.get(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (json.role == 2) {
                        AccountInfoBean.DistBean distBean = json.dist;
                        if (distBean != null) {
                            try {
                                vcode = distBean.vcode.get(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }


                    // Once a vcode is known, pending retries are dropped so no further queries are
                    // sent.
                    if (vcode != null) {
                        handler.removeCallbacks(runnable);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null body gives no vcode, so another query runs in 3 seconds.
                handler.postDelayed(runnable, 3000);
            }
        }

        @Override
        public void onServerRspException(Rsp json, int id) {
            handler.postDelayed(runnable, 3000);
            CustomToast.longToast(mContext, Utils.getErrMsg(mContext, json));
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            handler.postDelayed(runnable, 3000);
        }
    }

    /**
     * type is the list position; any position other than 0 or 1 leaves action empty and the method
     * returns without a request.
     */
    private void createUser(final int type, String username, String pwd, String email, String phone) {
        String action = "";
        if (type == 0) {
            action = "addDist";
        } else if (type == 1) {
            action = "addPlantOwner";
        }

        if (TextUtils.isEmpty(action)) {
            return;
        }

        // The password is reduced to a lowercase SHA-1 hex string before being combined with the
        // secret.
        String pwdSha1 = Misc.sha1StrLowerCase(pwd.getBytes());

        byte[] secretBytes = new byte[0];
        String secret = SharedPreferencesUtils.get(mContext, "ems_vender_secret");
        // Without a saved "ems_vender_secret" the byte array stays zero-length and rc4enc is not
        // called.
        if (secret != null) {
            secretBytes = Misc.rc4enc(secret.getBytes(), pwdSha1.getBytes());
        }

        // The lowercase hex of the result is what goes out as pwd, so the typed password itself is
        // never put in the URL.
        String secretEnc = Misc.byte2HexStr(secretBytes).toLowerCase();
        String params = Misc.printf2Str("&action=%s&usr=%s&pwd=%s&email=%s&mobile=%s&source=%s", action,
                Utils.getValueUrlEncode(username), secretEnc, Utils.getValueUrlEncode(email),
                Utils.getValueUrlEncode(phone), 1);

        //创建经销商时附带邀请码
        switch (type) {
            case 0:
                params += ("&vcode=" + vcode);
                break;
            case 1:
                break;
        }

        String url = VertifyUtils.getVendorUrl(mContext, params);

        // The busy dialog is shown in onBefore and closed in onAfter, around both success and
        // error.
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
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
                    public void onError(Call call, Exception e, int id) {

                    }

                    // err 0 means created; any other code, or a null parse, shows the server's
                    // error text and leaves the form open for edits.
                    @Override
                    public void onResponse(String response, int id) {
                        Rsp rsp = new Gson().fromJson(response, Rsp.class);
                        if (rsp != null && rsp.err == 0) {
                            // Sticky so a user list screen created or resumed later still receives
                            // the refresh request.
                            EventBus.getDefault().postSticky(new MessageEvent("vender_user_list"));
                            CustomToast.longToast(mContext, R.string.create_user_succ);
                            finish();
                        } else {
                            CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                        }

                    }
                });
    }


    /**
     * Re-queries while vcode is null and always reschedules itself 3 seconds later; the chain ends
     * when a reply holding a vcode clears the handler or onDestroy does.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Stops a run posted just before teardown from sending a request for a finished
            // activity.
            if (isDestroyed()) {
                return;
            }
            if (vcode == null) {
                queryAccountInfo();
            }
            handler.postDelayed(this, 3000);
        }
    };

    /**
     * Made with the thread that creates the activity, so posted runnables run there; it handles no
     * messages and only carries the retry runnable.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Removes any queued retry so the loop cannot outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }


    /**
     * The skin factory is set before super.onCreate so it is in place before any layout is
     * inflated; a LayoutInflater accepts a factory only once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));

        super.onCreate(savedInstanceState);

        skinManager = QMUISkinManager.defaultInstance(this);
    }

    /**
     * Registers for skin changes while visible; onStop unregisters, so each start is paired with a
     * stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }
}
