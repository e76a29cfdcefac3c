/*
 * Shows a consultation form with name, phone, email, description and a product-type choice, and
 * sends it to the server as a GET request. onCreate installs the QMUI skin inflater factory, and
 * onStart and onStop register and unregister the activity with the skin manager. initData binds
 * the views, reads the UserInfo passed by start, fills in known contact details and asks the
 * server for a support phone number. It then fills the type tags and sets emoticon filters. The
 * tag layout and the six type buttons both write the shared questionTypeIndex, which
 * commitAdvisory sends as productType; the fetched phone field is used by the call shortcut.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UrgentFeedBackBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.EmoticonsFilter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.ScrollerEditText;
import com.calmeto.smartclient.ess.helpandfeedback.activity.flowLayout.FlowLayout;
import com.calmeto.smartclient.ess.helpandfeedback.activity.flowLayout.TagAdapter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.flowLayout.TagFlowLayout;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.AppUtil;
import com.calmeto.smartclient.ess.utils.KeyBoardUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.Utils;
import com.calmeto.smartclient.ess.helpandfeedback.activity.utils.WapConstant;
import com.calmeto.smartclient.ess.utils.InputMethodUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class AdvisoryActivity extends MyBaseActivity {

    private QMUISkinManager skinManager;

    /**
     * The factory is installed before super.onCreate so that any inflation through this activity's
     * inflater, there or later, goes through the skin factory. Android refuses a second factory on
     * the same inflater.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        QMUISkinLayoutInflaterFactory skinLayoutInflaterFactory = new QMUISkinLayoutInflaterFactory(this, mInflater);
        LayoutInflaterCompat.setFactory2(mInflater, skinLayoutInflaterFactory);
        super.onCreate(savedInstanceState);

        skinManager = QMUISkinManager.defaultInstance(this);
    }

    /**
     * Registering in onStart and unregistering in onStop keeps the skin manager from holding the
     * activity while it is stopped. The null check guards against onCreate not having assigned the
     * manager.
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

    /**
     * Read from the intent extras in initData. It stays null when the intent carries no bundle.
     */
    private UserInfo userInfo;
    /**
     * A 1-based product type sent as productType. The values 1 to 6 follow the order of the tag
     * list and of the btn ids. Tag position 2 gives 2 + 1 = 3. The default of 1 matches the tag
     * preselected at position 0.
     */
    private int questionTypeIndex = 1;

    TextView titleTv;
    EditText nameEt;
    ScrollerEditText questionDescEt;
    EditText phoneEt;
    EditText emailEt;
    TextView btnApp;
    TextView btnWeb;
    TextView btnBox;
    TextView btnHardware;
    TextView btnSale;
    TextView btnOther;

    TagFlowLayout tagFlowLayout;

    /**
     * The key "USER_FEED_BACK" must match the one initData reads with getParcelable, or userInfo
     * arrives as null.
     */
    public static void start(Context context, UserInfo userInfo1) {
        Intent intent = new Intent(context, AdvisoryActivity.class);
        Bundle data = new Bundle();
        data.putParcelable("USER_FEED_BACK", userInfo1);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_advisory_layout;
    }

    /**
     * 获取咨询参数（客服电话）
     */
    private void queryQrCode() {
        // On success, dat.phoneNum from the response becomes the phone field that the
        // quick_feedback2 click dials. On an empty or unparsable body, a missing dat, or a network
        // error, phone keeps its old value, so the click falls back to the string resource.
        String param = Misc.printf2Str("&action=consultParam/getParam");
        String url = NetUtils.getCFBUrl(mContext, param, userInfo.getToken(), Utils.getClientContent(userInfo));
        L.d(url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        UrgentFeedBackBean urgentFeedBackBean = null;
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                urgentFeedBackBean = new Gson().fromJson(response, UrgentFeedBackBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        if (urgentFeedBackBean != null) {
                            UrgentFeedBackBean.DatBean dat = urgentFeedBackBean.dat;
                            if (dat != null) {
                                phone = dat.phoneNum;
                            }
                        }
                    }

                    // Errors are ignored on purpose, because the dial action has its own fallback
                    // number.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Order matters here. findViewId must run first because every later step uses the view fields.
     * userInfo must be read before the prefill and before queryQrCode, which uses its token.
     */
    @Override
    protected void initData() {
        findViewId();
        titleTv.setText(R.string.cfb_advisory_title);
        // The order of these six entries defines the tag positions, and position + 1 becomes
        // questionTypeIndex. This is the same 1-to-6 numbering that CFBUtils.getQuestionType maps
        // back to labels.
        List<String> list = new ArrayList<>();
        list.add(getStringRes(R.string.cfb_pro_app));
        list.add(getStringRes(R.string.cfb_pro_web));
        list.add(getStringRes(R.string.cfb_pro_box));
        list.add(getStringRes(R.string.cfb_pro_hardware));
        list.add(getStringRes(R.string.cfb_pro_service));
        list.add(getStringRes(R.string.cfb_pro_other));
        KeyBoardUtils.closeKeyboard(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                userInfo = bundle.getParcelable("USER_FEED_BACK");
            }
        }

        if (userInfo != null) {
            nameEt.setText(userInfo.getName());
            // Phone and email are prefilled only when the matching flag on userInfo is true. The
            // name is always copied when userInfo exists.
            if(userInfo.isMobileAccr()){
                phoneEt.setText(userInfo.getPhone());
            }
            if(userInfo.isEmailAccr()){
                emailEt.setText(userInfo.getEmill());
            }
        }
        queryQrCode();

        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Passing tagFlowLayout as the parent with attachToRoot false gives the item
                // layout params from the parent, while the flow layout itself adds the returned
                // view.
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_item_layout, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        // Selecting position 0 keeps the visible selection in step with the default
        // questionTypeIndex of 1.
        tagAdapter.setSelectedList(0);
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            questionTypeIndex = position + 1;
            return false;
        });
        setInputFilter();
    }

    /**
     * The same emoticon filter goes on all four inputs. setFilters replaces the whole filter array
     * on each field rather than adding to it.
     */
    private void setInputFilter() {
        questionDescEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        nameEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        phoneEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        emailEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
    }

    @Override
    protected void initImmersionBar() {
        setInitImmersionBar(userInfo);
    }

    /**
     * Listeners are attached at the end, so every click target is looked up only after the layout
     * is in place.
     */
    private void findViewId() {
        titleTv = findViewById(R.id.title_center_tv);
        nameEt = findViewById(R.id.cfb_name_et);
        questionDescEt = findViewById(R.id.question_desc_et);
        phoneEt = findViewById(R.id.phone_et);
        emailEt = findViewById(R.id.email_et);
        btnApp = findViewById(R.id.btn_app);
        btnWeb = findViewById(R.id.btn_web);
        btnBox = findViewById(R.id.btn_box);
        btnHardware = findViewById(R.id.btn_hardware);
        btnSale = findViewById(R.id.btn_sale);
        btnOther = findViewById(R.id.btn_other);
        tagFlowLayout = findViewById(R.id.flowlayout);
        initOnListener();
    }

    /**
     * Null until queryQrCode succeeds. Once the fallback resource is used it is stored here, so
     * later calls skip the empty check.
     */
    private String phone = null;

    /**
     * Routes every click by view id. The six type buttons each set a fixed index and then refresh
     * the backgrounds through switchBtn.
     */
    void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            InputMethodUtils.closeKeyboard(this);
            finish();
        } else if (id == R.id.demand_submit_tv) {
            // commitAdvisory runs before the keyboard closes. A validation toast can therefore
            // appear while the keyboard is still dismissing.
            commitAdvisory();
            InputMethodUtils.closeKeyboard(this);
        } else if(id == R.id.quick_feedback2) {

            // Covers the case where the server lookup has not finished or failed. For example, a
            // click right after opening the screen dials the number from the string resource.
            if(TextUtils.isEmpty(phone)){
                phone =  getStringRes(R.string.contant_us_phone);
            }
            AppUtil.call(mContext, phone);

        } else if( id == R.id.btn_app) {

            questionTypeIndex = 1;
            switchBtn();
        }else if( id == R.id.btn_web) {

            questionTypeIndex = 2;
            switchBtn();
        }else if( id == R.id.btn_box) {

            questionTypeIndex = 3;
            switchBtn();
        }else if( id == R.id.btn_hardware) {

            questionTypeIndex = 4;
            switchBtn();
        }else if( id == R.id.btn_sale) {

            questionTypeIndex = 5;
            switchBtn();
        }else if( id == R.id.btn_other) {

            questionTypeIndex = 6;
            switchBtn();
        }
    }

    /**
     * Exactly one button, the one matching questionTypeIndex, gets false (CFBBackground), and the
     * other five get true (CFBBackground1). For index 3, btnBox gets CFBBackground and the rest
     * get CFBBackground1. An index outside 1 to 6 gives all six CFBBackground1.
     */
    private void switchBtn() {

        if(questionTypeIndex == 1){

            setSkinBg(btnApp, false);
        }else {
            setSkinBg(btnApp, true);
        }

        if(questionTypeIndex == 2){

            setSkinBg(btnWeb, false);
        }else {
            setSkinBg(btnWeb, true);
        }

        if(questionTypeIndex == 3){

            setSkinBg(btnBox, false);
        }else {
            setSkinBg(btnBox, true);
        }

        if(questionTypeIndex == 4){

            setSkinBg(btnHardware, false);
        }else {
            setSkinBg(btnHardware,true);
        }

        if(questionTypeIndex == 5){

            setSkinBg(btnSale, false);
        }else {
            setSkinBg(btnSale, true);
        }

        if(questionTypeIndex == 6){

            setSkinBg(btnOther, false);
        }else {
            setSkinBg(btnOther, true);
        }

    }

    private void setSkinBg(TextView view, Boolean isBgCFBBackground1) {
        // The builder comes from a pool. It is released only after setSkinValue has used it.
        // isBgCFBBackground1 is a boxed Boolean, and every caller here passes a literal.
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        if(isBgCFBBackground1){
            builder.background(com.selrivia.frame10.R.attr.CFBBackground1);
        }else {
            builder.background(com.selrivia.frame10.R.attr.CFBBackground);
        }
        QMUISkinHelper.setSkinValue(view, builder);
        builder.release();
    }

    /**
     * 提交咨询
     */
    private void commitAdvisory() {
        // usr is the account name from userInfo, or "" without one. It is sent separately from
        // username, which is whatever the user typed.
        String usr = "";
        if (userInfo != null) {
            usr = userInfo.getName();
        }
        String username = nameEt.getText().toString().trim();
        String phoneNo = phoneEt.getText().toString().trim();
        String email = emailEt.getText().toString().trim();
        String content = questionDescEt.getText().toString().trim();

        // The checks run in a fixed order: the three contact fields together, then the email
        // pattern, then the description. With name and phone filled and email "a@", the format
        // toast shows. A valid email with an empty description gets the content toast instead.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(phoneNo) || TextUtils.isEmpty(email)) {
            CustomToast.shortToast(mContext, R.string.cfb_your_msg_empty_tips);
        } else {
            Pattern patternEmail = Pattern.compile(WapConstant.Pattern_Email);
            Matcher matcherEmail = patternEmail.matcher(email);
            if (!matcherEmail.matches()) {
                CustomToast.longToast(mContext, R.string.cfb_regpage_email_format_tip);
                return;
            }
            if (TextUtils.isEmpty(content)) {
                CustomToast.shortToast(mContext, R.string.cfb_advisory_content_empty);
                return;
            }
            // Each value is URL-encoded before it goes into the query string. A user typing "&" or
            // "=" in the description would otherwise split or corrupt the parameters.
            usr = Utils.getValueUrlEncode(usr);
            username = Utils.getValueUrlEncode(username);
            phoneNo = Utils.getValueUrlEncode(phoneNo);
            email = Utils.getValueUrlEncode(email);
            content = Utils.getValueUrlEncode(content);
            String param = Misc.printf2Str("&action=consult/save&productType=%s&content=%s&usr=%s&username=%s&phoneNo=%s&email=%s",
                    questionTypeIndex, content, usr, username, phoneNo, email);
            String url = NetUtils.getCFBUrl(mContext, param, userInfo.getToken(), Utils.getClientContent(userInfo));
            L.d(url);
            OkHttpUtils.get()
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Rsp rsp = null;
                            try {
                                // An unparsable body leaves rsp null, and nothing is shown. A
                                // parse that succeeds decides success purely on err being 0.
                                rsp = new Gson().fromJson(response, Rsp.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (rsp != null) {
                                L.d("http:" + rsp.toString());
                                if (rsp.err == 0) {
                                    // Only the description is cleared on success. The contact
                                    // fields stay filled for a further submission.
                                    questionDescEt.setText("");
                                    CustomToast.shortToast(mContext, R.string.submit_succ);
                                } else {
                                    CustomToast.shortToast(mContext, R.string.action_failed);
                                }
                            }
                        }

                        // Network errors show a toast, and the form keeps its contents.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            CustomToast.shortToast(mContext, R.string.action_failed);
                        }
                    });
        }
    }

    private void initOnListener() {
        // All nine click targets share onClickListener, so adding a button means adding both a
        // line here and a branch there.
        findViewById(R.id.demand_submit_tv).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.back).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.quick_feedback2).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.btn_app).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.btn_web).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.btn_box).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.btn_hardware).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.btn_sale).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.btn_other).setOnClickListener(v -> onClickListener(v));
    }
}
