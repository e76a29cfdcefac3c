/*
 * Creates a new account group or edits an existing one, using the same screen. If the launching
 * Intent carries a GroupBean under "edit_group_msg", the screen switches to edit mode: it fills
 * the fields and changes the title and button text. Otherwise it starts empty for a new group. On
 * submit, the name and remark are URL-encoded and sent as an addAccountGroup or editAccountGroup
 * GET request. One shared callback handles the reply, then sets RESULT_OK and finishes on success.
 */
package com.calmeto.smartclient.ess.vender;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.entity.GroupBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Request;

public class AddGroupActivity extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    EditText groupNameEt;
    EditText groupRemarkEt;
    TextView sure;

    /**
     * Non-null only in edit mode; its id identifies the group in the edit request.
     */
    private GroupBean groupBean;
    /**
     * Set once in initData; both the submit branch and the success toast read it.
     */
    private boolean isEditGroupMsg = false;

    private QMUISkinManager skinManager;


    @Override
    protected int initLayout() {
        return R.layout.activity_add_group;
    }


    private void initOnListener() {

        findViewById(R.id.add_group_btn).setOnClickListener(view -> {
            onClickListener(view);
        });

        findViewById(R.id.title_left_iv).setOnClickListener(view -> {
            onClickListener(view);
        });
    }

    private void findViewId() {
        backIv = findViewById(R.id.title_left_iv);

        titleTv = findViewById(R.id.title_center_title_tv);
        groupNameEt = findViewById(R.id.group_name_et);
        groupRemarkEt = findViewById(R.id.group_remark_et);
        sure = findViewById(R.id.add_group_btn);

        initOnListener();
    }

    @Override
    protected void initData() {
        findViewId();
        backIv.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // A bad or absent extra leaves groupBean null, which falls back to create mode.
                groupBean = intent.getParcelableExtra("edit_group_msg");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (groupBean != null) {
            isEditGroupMsg = true;
            titleTv.setText(R.string.edit_group_msg);
            sure.setText(R.string.save);
            try {
                groupNameEt.setText(groupBean.name);
                // Puts the cursor after the existing name; a null name throws here, is caught, and
                // skips filling the remark.
                groupNameEt.setSelection(groupBean.name.length());
                groupRemarkEt.setText(groupBean.desc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            titleTv.setText(R.string.add_group_title);
        }
    }

    private void onClickListener(View v) {
        if (v.getId() == R.id.add_group_btn) {
            InputMethodUtils.closeKeyboard(AddGroupActivity.this);
            String groupName = groupNameEt.getText().toString().trim();
            String groupRemark = groupRemarkEt.getText().toString().trim();
            // Only the name is required; an empty remark is still sent for a new group.
            if (TextUtils.isEmpty(groupName)) {
                CustomToast.longToast(mContext, R.string.group_name_empty_tips);
                return;
            }

            // The mode chosen in initData decides the action here, not anything the user edits.
            if (isEditGroupMsg) {
                editGroup(groupName, groupRemark);
            } else {
                createGroup(groupName, groupRemark);
            }
        } else if (v.getId() == R.id.title_left_iv) {
            InputMethodUtils.closeKeyboard(AddGroupActivity.this);
            finish();
        }
    }

    private void createGroup(String groupName, String remark) {
        try {
            // UTF-8 is always available, so the catch does not run in practice; if it did, the raw
            // text would be sent.
            groupName = URLEncoder.encode(groupName, "UTF-8");
            remark = URLEncoder.encode(remark, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // No tag is set on this request, so it is not cancelled when the activity closes.
        String params = Misc.printf2Str("&action=addAccountGroup&groupName=%s&desc=%s", groupName,
                remark);
        String url = VertifyUtils.getVendorUrl(mContext, params);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(editGroupCallback);
    }

    private void editGroup(String groupName, String remark) {
        try {
            groupName = URLEncoder.encode(groupName, "UTF-8");
            remark = URLEncoder.encode(remark, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The id comes from the GroupBean passed in; editGroup is only called when that bean is
        // non-null.
        String params = Misc.printf2Str("&action=editAccountGroup&id=%s&name=%s", groupBean.id, groupName);
        // desc is left out when empty, so clearing the remark sends no desc value at all.
        if (!TextUtils.isEmpty(remark)) {
            params += ("&desc=" + remark);
        }
        String url = VertifyUtils.getVendorUrl(mContext, params);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(editGroupCallback);
    }

    /**
     * Shared by create and edit; only the success toast text depends on the mode.
     */
    private StringCallback editGroupCallback = new StringCallback() {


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
            CustomToast.longToast(mContext, R.string.network_anomaly);
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Rsp rsp = new Gson().fromJson(response, Rsp.class);
                if (rsp != null) {
                    if (rsp.err == 0) {
                        CustomToast.longToast(mContext, isEditGroupMsg ? R.string.edit_succ : R.string.add_succ);
                        // RESULT_OK tells the launching screen that the group list changed.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        CustomToast.longToast(mContext, Utils.getErrMsg(mContext, rsp));
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The skin factory must be set before super.onCreate inflates any view; a LayoutInflater takes
     * a factory only once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));

        super.onCreate(savedInstanceState);

        skinManager = QMUISkinManager.defaultInstance(this);
    }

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
