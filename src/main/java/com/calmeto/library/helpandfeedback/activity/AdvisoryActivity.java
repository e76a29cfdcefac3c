/*
 * Shows a consultation form. initData fills name, phone and email from a UserInfo passed in the
 * intent extras, starts a request for the support phone number, and builds the question-type tags.
 * The chosen type lives in questionTypeIndex, a 1-based number set by both the tag list and the
 * six type buttons and sent as productType on submit. commitAdvisory checks the fields in a fixed
 * order, encodes them into a GET request and reports the server's err code with a toast. The call
 * action dials the number fetched by queryQrCode, or a string resource if none arrived.
 */
package com.calmeto.library.helpandfeedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmeto.library.helpandfeedback.NetUtils;
import com.calmeto.library.helpandfeedback.R;
import com.calmeto.library.helpandfeedback.R2;
import com.calmeto.library.helpandfeedback.bean.UrgentFeedBackBean;
import com.calmeto.library.helpandfeedback.bean.UserInfo;
import com.calmeto.library.helpandfeedback.custom.CustomToast;
import com.calmeto.library.helpandfeedback.custom.EmoticonsFilter;
import com.calmeto.library.helpandfeedback.custom.ScrollerEditText;
import com.calmeto.library.helpandfeedback.flowLayout.FlowLayout;
import com.calmeto.library.helpandfeedback.flowLayout.TagAdapter;
import com.calmeto.library.helpandfeedback.flowLayout.TagFlowLayout;
import com.calmeto.library.helpandfeedback.net.Misc;
import com.calmeto.library.helpandfeedback.net.Rsp;
import com.calmeto.library.helpandfeedback.utils.AppUtil;
import com.calmeto.library.helpandfeedback.utils.KeyBoardUtils;
import com.calmeto.library.helpandfeedback.utils.L;
import com.calmeto.library.helpandfeedback.utils.Utils;
import com.calmeto.library.helpandfeedback.utils.WapConstant;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class AdvisoryActivity extends MyBaseActivity {
    @BindView(R2.id.title_center_tv)
    TextView titleTv;
    @BindView(R2.id.cfb_name_et)
    EditText nameEt;
    @BindView(R2.id.question_desc_et)
    ScrollerEditText questionDescEt;
    @BindView(R2.id.phone_et)
    EditText phoneEt;
    @BindView(R2.id.email_et)
    EditText emailEt;
    @BindView(R2.id.btn_app)
    TextView btnApp;
    @BindView(R2.id.btn_web)
    TextView btnWeb;
    @BindView(R2.id.btn_box)
    TextView btnBox;
    @BindView(R2.id.btn_hardware)
    TextView btnHardware;
    @BindView(R2.id.btn_sale)
    TextView btnSale;
    @BindView(R2.id.btn_other)
    TextView btnOther;
    @BindView(R2.id.flowlayout)
    TagFlowLayout tagFlowLayout;

    /**
     * 1-based question type sent as productType. The start value 1 matches the first tag, which
     * initData preselects, and the button handlers use 1 through 6.
     */
    private int questionTypeIndex = 1;
    /**
     * Caller's details from the USER_FEED_BACK extra. They fill the form and also supply the token
     * and client content for every request URL.
     */
    private UserInfo userInfo;
    /**
     * Support number stored by queryQrCode. It stays null until that request succeeds, and the
     * call action treats null or empty as no number.
     */
    private String phone = null;

    @Override
    protected int initLayout() {
        return R.layout.activity_advisory_layout;
    }

    @Override
    protected void initData() {
        titleTv.setText(R.string.cfb_advisory_title);

        // Labels are in the same order as the type numbers, so tag position p means type p + 1.
        // That makes position 0 app (1) and position 4 service (5), which matches btn_sale's
        // number.
        List<String> mValsList = new ArrayList<>();
        mValsList.add(getStringRes(R.string.cfb_pro_app));
        mValsList.add(getStringRes(R.string.cfb_pro_web));
        mValsList.add(getStringRes(R.string.cfb_pro_box));
        mValsList.add(getStringRes(R.string.cfb_pro_hardware));
        mValsList.add(getStringRes(R.string.cfb_pro_service));
        mValsList.add(getStringRes(R.string.cfb_pro_other));

        KeyBoardUtils.closeKeyboard(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                userInfo = bundle.getParcelable("USER_FEED_BACK");
            }
        }

        if (userInfo != null) {
            nameEt.setText(userInfo.getqName());
            phoneEt.setText(userInfo.getPhone());
            emailEt.setText(userInfo.getEmill());
        }

        // The request starts here, and its reply arrives later on a callback that only updates
        // phone.
        queryQrCode();

        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(mValsList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView v = (TextView) mInflater.inflate(R.layout.flow_item_layout, tagFlowLayout, false);
                v.setText(s);
                return v;
            }
        };
        // Preselects the first tag so the display agrees with the start value of 1 in
        // questionTypeIndex.
        tagAdapter.setSelectedList(0);
        tagFlowLayout.setAdapter(tagAdapter);

        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // Tag positions count from 0 and type numbers from 1, so tapping the third tag
            // (position 2) sends productType 3.
            questionTypeIndex = position + 1;
            return false;
        });

        setInputFilter();
    }


    private void setInputFilter() {
        // Each field gets its own EmoticonsFilter instance. setFilters replaces any filters the
        // layout declared, so those no longer apply.
        questionDescEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        nameEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        phoneEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
        emailEt.setFilters(new InputFilter[]{new EmoticonsFilter()});
    }

    @Override
    protected void initImmersionBar() {
        setInitImmersionBar(userInfo);
    }

    @OnClick({R2.id.back, R2.id.demand_submit_tv, R2.id.quick_feedback2,
        R2.id.btn_app, R2.id.btn_web,R2.id.btn_box,
        R2.id.btn_hardware,R2.id.btn_sale,R2.id.btn_other})
    public void onClickListener(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.demand_submit_tv) {
            commitAdvisory();
        } else if (viewId == R.id.quick_feedback2) {
            // Uses the fetched number if queryQrCode stored one, otherwise the resource number.
            // The fallback is then kept in phone for later taps.
            if (TextUtils.isEmpty(phone)) {
                phone = getStringRes(R.string.contant_us_phone);
            }
            AppUtil.call(mContext, phone);
        } else if (viewId == R.id.btn_app) {
            questionTypeIndex = 1;
            switchBtn();
        } else if (viewId == R.id.btn_web) {
            questionTypeIndex = 2;
            switchBtn();
        } else if (viewId == R.id.btn_box) {
            questionTypeIndex = 3;
            switchBtn();
        } else if (viewId == R.id.btn_hardware) {
            questionTypeIndex = 4;
            switchBtn();
        } else if (viewId == R.id.btn_sale) {
            questionTypeIndex = 5;
            switchBtn();
        } else if (viewId == R.id.btn_other) {
            questionTypeIndex = 6;
            switchBtn();
        }
    }

    /**
     * Highlights one type button: the button whose number equals questionTypeIndex gets the
     * default selector and the others get the white one. For example, index 4 marks only
     * btnHardware.
     */
    private void switchBtn() {
        int button_selector_default = R.drawable.button_selector_default;
        int button_selector_white = R.drawable.button_selector_white;
        btnApp.setBackgroundResource(questionTypeIndex == 1 ? button_selector_default : button_selector_white);
        btnWeb.setBackgroundResource(questionTypeIndex == 2 ? button_selector_default : button_selector_white);
        btnBox.setBackgroundResource(questionTypeIndex == 3 ? button_selector_default : button_selector_white);
        btnHardware.setBackgroundResource(questionTypeIndex == 4 ? button_selector_default : button_selector_white);
        btnSale.setBackgroundResource(questionTypeIndex == 5 ? button_selector_default : button_selector_white);
        btnOther.setBackgroundResource(questionTypeIndex == 6 ? button_selector_default : button_selector_white);
    }

    private void commitAdvisory() {
        // userName is the account name from userInfo, while name is what the user typed. The query
        // sends userName as usr and name as username.
        String userName = userInfo != null ? userInfo.getName() : "";
        String name = nameEt.getText().toString().trim();
        String phoneNo = phoneEt.getText().toString().trim();
        String email = emailEt.getText().toString().trim();
        String question = questionDescEt.getText().toString().trim();

        // Checks run in order and stop at the first failure: first name, phone or email empty,
        // then email not matching WapConstant.Pattern_Email, then an empty question. A request is
        // sent only when all three checks pass.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phoneNo) || TextUtils.isEmpty(email)) {
            CustomToast.shortToast(mContext, R.string.cfb_your_msg_empty_tips);
        } else {
            Pattern pattern = Pattern.compile(WapConstant.Pattern_Email);
            Matcher matcher = pattern.matcher(email);
            if (!matcher.matches()) {
                CustomToast.longToast(mContext, R.string.cfb_regpage_email_format_tip);
            } else {
                if (TextUtils.isEmpty(question)) {
                    CustomToast.shortToast(mContext, R.string.cfb_advisory_content_empty);
                } else {
                    // Each value goes through getValueUrlEncode before being joined into the query
                    // string, where a raw & or = in user text would split a parameter.
                    String userNamev = Utils.getValueUrlEncode(userName);
                    String namev = Utils.getValueUrlEncode(name);
                    String phonev = Utils.getValueUrlEncode(phoneNo);
                    String emailv = Utils.getValueUrlEncode(email);
                    String questionv = Utils.getValueUrlEncode(question);

                    // Values fill the placeholders in order: productType, content, usr, username,
                    // phoneNo, email. For example, questionTypeIndex 3 yields productType=3.
                    String params = Misc.printf2Str(
                        "&action=consult/save&productType=%s&content=%s&usr=%s&username=%s&phoneNo=%s&email=%s",
                        questionTypeIndex, questionv, userNamev, namev, phonev, emailv
                    );
                    // NetUtils.getCFBUrl combines these parameters with userInfo's token and
                    // client content, and the resulting URL is logged.
                    String url = NetUtils.getCFBUrl(mContext, params, userInfo.getToken(), Utils.getClientContent(userInfo));
                    L.d(url);

                    OkHttpUtils.get()
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network or HTTP failure shows the generic failure toast.
                                CustomToast.shortToast(mContext, R.string.action_failed);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // If Gson cannot parse the body, rsp stays null and no toast
                                // appears. err 0 means success and clears only the question, so
                                // the contact fields stay filled for another submission.
                                Rsp rsp = null;
                                try {
                                    rsp = new Gson().fromJson(response, Rsp.class);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                                if (rsp != null) {
                                    L.d("http:"+rsp.toString());
                                    if (rsp.err == 0) {
                                        questionDescEt.setText("");
                                        CustomToast.shortToast(mContext, R.string.submit_succ);
                                    } else {
                                        CustomToast.shortToast(mContext, R.string.action_failed);
                                    }
                                }
                            }
                        });
                }
            }
        }
    }

    private void queryQrCode() {
        // Calls the consultParam/getParam action, which needs no form fields, only the same token
        // and client content as a submission.
        String params = Misc.printf2Str("&action=consultParam/getParam");
        String url = NetUtils.getCFBUrl(mContext, params, userInfo.getToken(), Utils.getClientContent(userInfo));
        L.d(url);

        OkHttpUtils.get()
            .url(url)
            .build()
            .execute(new StringCallback() {

                // Failures are ignored and phone keeps its value, so the call action uses its
                // fallback.
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    UrgentFeedBackBean urgentFeedBackBean = null;
                    // An empty body or a parse failure leaves the bean null. phone is replaced
                    // whenever the reply has a dat section, even if phoneNum is null or empty, and
                    // the call action then treats it as no number.
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            urgentFeedBackBean = new Gson().fromJson(response, UrgentFeedBackBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    if (urgentFeedBackBean != null && urgentFeedBackBean.dat != null) {
                        phone = urgentFeedBackBean.dat.phoneNum;
                    }
                }
            });
    }


}
