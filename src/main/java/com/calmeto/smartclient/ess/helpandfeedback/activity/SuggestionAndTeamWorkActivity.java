/*
 * Collects either a free-text suggestion or a cooperation request and sends it to the feedback
 * server as a GET request. The Intent extras choose the mode: the IS_TEAM_WORK flag picks which
 * view group is shown, and the USER_FEED_BACK user supplies the token and user name for the
 * request. initData binds views and listeners, applies the emoticon filter to every field, and in
 * cooperation mode pre-fills the name, phone and email. The submit handlers validate the fields,
 * URL-encode the values and build the query string. A progress dialog is shown while the request
 * runs, and a successful response toasts the result and finishes the activity.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.EmoticonsFilter;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.WapConstant;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;

public class SuggestionAndTeamWorkActivity extends MyBaseActivity {

    TextView titleTv;
    //意见
    EditText suggestionEt;
    //基本信息
    EditText nameEt;
    EditText phoneEt;
    EditText companyEt;
    EditText emailEt;
    EditText wechartEt;
    //合作需求
    EditText demandEt;
    //提交
    TextView teamWorkSubmitTv;
    //组
    Group suggestionGroup;
    Group demandGroup;

    /**
     * Read from the IS_TEAM_WORK extra; false means suggestion mode, which is also used when the
     * Intent has no extras.
     */
    private boolean isTeamWork = false;
    /**
     * Parcelable from the USER_FEED_BACK extra; it supplies the name sent as usr, the request
     * token and the pre-filled fields, and it stays null if the extra is absent.
     */
    private UserInfo userInfo;

    /**
     * Obtained in onCreate and registered or unregistered in onStart and onStop, so skin changes
     * apply only while the activity is visible.
     */
    private QMUISkinManager skinManager;

    /**
     * The back button and both submit buttons are routed to one handler, which branches on the
     * view id.
     */
    private void initOnListener(){
        findViewById(R.id.back).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.demand_submit_tv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.submit_tv).setOnClickListener(v -> onClickListener(v));
    }

    private void findViewId(){
        titleTv = findViewById(R.id.title_center_tv);

        suggestionEt = findViewById(R.id.suggestion_et);

        nameEt = findViewById(R.id.name_et);
        phoneEt = findViewById(R.id.phone_et);
        companyEt = findViewById(R.id.company_et);
        emailEt = findViewById(R.id.email_et);
        wechartEt = findViewById(R.id.wechart_et);

        demandEt = findViewById(R.id.demand_et);

        teamWorkSubmitTv = findViewById(R.id.demand_submit_tv);

        suggestionGroup = findViewById(R.id.suggestion_group);
        demandGroup = findViewById(R.id.demand_group);

        initOnListener();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_suggestion_team_work;
    }

    @Override
    protected void initData() {
        // Views must be bound before the mode switch below touches titleTv and the groups.
        findViewId();

        Intent intent = getIntent();

        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                userInfo = bundle.getParcelable("USER_FEED_BACK");
                isTeamWork = bundle.getBoolean("IS_TEAM_WORK",false);
            }
        }

        // Only one group is visible at a time, so the same layout serves both modes.
        if(isTeamWork){
            titleTv.setText(R.string.cfb_team_work);
            suggestionGroup.setVisibility(View.GONE);
            demandGroup.setVisibility(View.VISIBLE);
            // Pre-filling happens only in cooperation mode, because the suggestion form has no
            // contact fields.
            appendMessage();
        }else {
            titleTv.setText(R.string.cfb_suggestion);
            suggestionGroup.setVisibility(View.VISIBLE);
            demandGroup.setVisibility(View.GONE);
        }

        setInputFilter();
    }

    /**
     * setFilters replaces any filters a field already had, so each field ends up with just the
     * emoticon filter.
     */
    private void setInputFilter(){
        suggestionEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        nameEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        companyEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        wechartEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        demandEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        phoneEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        emailEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
    }

    /**
     * Treats the keyboard as open when the part of the root view hidden below the visible window
     * frame is taller than a quarter of the root. For example, a 2000 px root with rect.bottom at
     * 1200 hides 800 px, which is more than 500, so main scrolls to scroll's window y. Otherwise
     * main scrolls back to the top.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int rootInvisibleHeight = main.getRootView()
                                .getHeight() - rect.bottom;
                        if (rootInvisibleHeight > main.getRootView()
                                .getHeight() / 4) {
                            int[] location = new int[2];
                            scroll.getLocationInWindow(location);
                            main.scrollTo(0, location[1]);
                        } else {
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    protected void initImmersionBar() {
        setInitImmersionBar(userInfo);
    }

    /**
     * 合作需求的时候
     * 自动添加 用户登录时填写的信息
     */
    private void appendMessage(){
        if(userInfo != null){
            String name = userInfo.getName();
            String phone = userInfo.getPhone();
            String email = userInfo.getEmill();

            if(!TextUtils.isEmpty(name)){
                nameEt.setText(name);
                nameEt.setSelection(name.length());
            }

            if(!TextUtils.isEmpty(phone)){
                phoneEt.setText(phone);
                phoneEt.setSelection(phone.length());
            }

            if(!TextUtils.isEmpty(email)){
                emailEt.setText(email);
                emailEt.setSelection(email.length());
            }
        }
    }

    private void onClickListener(View view){
        int id = view.getId();
        if (id == R.id.back) {
            InputMethodUtils.closeKeyboard(SuggestionAndTeamWorkActivity.this);
            finish();
        } else if (id == R.id.demand_submit_tv) {
            // All values are trimmed, so input made only of spaces counts as empty.
            String name = nameEt.getText().toString().trim();
            String phone = phoneEt.getText().toString().trim();
            String email = emailEt.getText().toString().trim();
            String wechart = wechartEt.getText().toString().trim();
            String demand = demandEt.getText().toString().trim();
            String company = companyEt.getText().toString().trim();

            // Name, phone and demand are required and are checked in that order. The first empty
            // one shows its toast and stops the submit.
            if(TextUtils.isEmpty(name)){
                CustomToast.longToast(mContext, R.string.tips_name_empty);
                return;
            }

            if(TextUtils.isEmpty(phone)){
                CustomToast.longToast(mContext, R.string.tips_phone_empty);
                return;
            }

            if(TextUtils.isEmpty(demand)){
                CustomToast.longToast(mContext, R.string.hint_team_work_tips);
                return;
            }

            // Email is optional, but when present it must fully match WapConstant.Pattern_Email.
            if(!TextUtils.isEmpty(email)){
                Pattern pattern = Pattern.compile(WapConstant.Pattern_Email);
                Matcher matcher = pattern.matcher(email);

                if(!matcher.matches()){
                    CustomToast.longToast(mContext, R.string.cfb_regpage_email_format_tip);
                    return;
                }
            }

            commitTeamWork(demand,name,phone,wechart,email,company);

            // The request is asynchronous, so the keyboard closes right away while the progress
            // dialog is still showing.
            InputMethodUtils.closeKeyboard(SuggestionAndTeamWorkActivity.this);
        } else if (id == R.id.submit_tv) {
            String suggestion = suggestionEt.getText().toString().trim();

            if(TextUtils.isEmpty(suggestion)){
                // The tip is built by joining two string resources.
                String tip = getString(R.string.input) + getString(R.string.hint_suggestion);
                CustomToast.longToast(mContext, tip);
                return;
            }

            commitSuggestion(suggestion);

            InputMethodUtils.closeKeyboard(SuggestionAndTeamWorkActivity.this);
        }
    }


    /**
     * 反馈意见
     * @param suggestion 意见内容
     */
    private void commitSuggestion(String suggestion){
        String userName = getEncodedUserName();
        // Without userInfo there is no user name or token, so nothing is sent and no message is
        // shown.
        if(userName == null){
            return;
        }

        // Encoded so that characters such as & or = in the text cannot break the query string
        // built below.
        suggestion = Utils.getValueUrlEncode(suggestion);

        String s = Misc.printf2Str("&action=advice/save&content=%s&usr=%s",suggestion,userName);
        // The raw user name is not used here; usr carries the encoded name from
        // getEncodedUserName.
        String url = NetUtils.getCFBUrl(mContext,s,userInfo.getToken(),Utils.getClientContent(userInfo));

        L.d(url);

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int i) {
                super.onBefore(request, i);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onResponse(String response, int i) {
                // Gson returns null for an empty body. In that case no toast is shown, but the
                // activity still finishes.
                Rsp rsp = new Gson().fromJson(response,Rsp.class);
                if(rsp != null){
                    String show = mContext.getString(R.string.commit_suggestion_succ_tips);

                    // A non-zero err replaces the success text with a message built from the error
                    // code and its description.
                    if(rsp.err != 0){
                        show = Utils.getErrMsg(mContext,rsp.err,rsp.desc);
                    }

                    CustomToast.longToast(mContext, show);
                }

                finish();
            }

            // On a network error a toast is shown and onAfter dismisses the progress dialog; the
            // activity stays open and keeps the typed input.
            @Override
            public void onError(Call call, Exception e, int i) {
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }
        });
    }


    /**
     * 提交团队合作
     * @param content   需求
     * @param name
     * @param phone
     * @param wechart
     * @param email
     * @param company
     */
    private void commitTeamWork(String content,String name,
                                String phone,String wechart,
                                String email,String company){
        // Every value is URL-encoded before it is placed into the query string, in the same way
        // the suggestion text is.
        content = Utils.getValueUrlEncode(content);
        name = Utils.getValueUrlEncode(name);
        email = Utils.getValueUrlEncode(email);
        company = Utils.getValueUrlEncode(company);
        phone = Utils.getValueUrlEncode(phone);
        wechart = Utils.getValueUrlEncode(wechart);

        String userName = getEncodedUserName();
        if(userName == null){
            return;
        }

        String s = Misc.printf2Str("&action=business/save&content=%s&usr=%s&username=%s&phoneNo=%s&wechat=%s",
                content,userName,name,phone,wechart);


        // Email and company are appended only when the encoded value is non-empty, so blank
        // optional fields add no parameter.
        if(!TextUtils.isEmpty(email)){
            s += Misc.printf2Str("&email=%s",email);
        }

        if(!TextUtils.isEmpty(company)){
            s += Misc.printf2Str("&company=%s",company);
        }

        String url = NetUtils.getCFBUrl(mContext,s,userInfo.getToken(),Utils.getClientContent(userInfo));
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int i) {
                super.onBefore(request, i);
                Utils.showDialog(baseDialog);
            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                Utils.dismissDialog(baseDialog);
            }

            @Override
            public void onResponse(String response, int i) {

                // The body is checked before parsing. Whether or not it parsed, the activity
                // finishes once a response arrives.
                if(!TextUtils.isEmpty(response)){
                    Rsp rsp = new Gson().fromJson(response,Rsp.class);
                    if(rsp != null){
                        String tips = getStringRes(R.string.submit_succ);
                        if(rsp.err != 0){
                            // This overload takes the whole Rsp, whereas the suggestion path
                            // passes err and desc separately.
                            tips = Utils.getErrMsg(mContext,rsp);
                        }
                        CustomToast.shortToast(mContext,tips);
                    }
                }

                finish();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                CustomToast.longToast(mContext, R.string.network_anomaly);
            }
        });

    }

    /**
     * Returns null when userInfo is null, and both submit paths treat null as a reason to stop.
     * Otherwise it returns the URL-encoded profile name.
     */
    private String getEncodedUserName(){

        String userName = null;
        if(userInfo != null){
            userName = Utils.getValueUrlEncode(userInfo.getName());
        }

        return userName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The skin inflater factory is installed before super.onCreate so that it is in place
        // before any view is inflated; a LayoutInflater accepts only one factory.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater,new QMUISkinLayoutInflaterFactory(this,layoutInflater));

        super.onCreate(savedInstanceState);

        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 在 Activity 中注册
        if(skinManager != null){
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 在 Activity 中注销
        if(skinManager != null){
            skinManager.unRegister(this);
        }
    }

}
