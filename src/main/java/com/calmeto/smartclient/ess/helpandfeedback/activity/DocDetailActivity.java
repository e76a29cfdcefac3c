package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.DocBean;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import butterknife.ButterKnife;

/**
 * An online document: its title, and its text as the help desk wrote it (HTML). The reader can say
 * whether it helped. DocActivity hands over the DocBean under PARAM_LINK and the user under
 * PARAM_USER; the views are bound by DocDetailActivity_ViewBinding.
 */
public class DocDetailActivity extends MyBaseActivity {

    ImageView back;
    TextView titleTv;
    ImageView rightTv;
    TextView title;
    TextView content;
    TextView usefulTv;
    TextView noUsefulTv;
    WebView webView;

    private UserInfo userInfo;
    private QMUISkinManager skinManager;

    @Override
    protected int initLayout() {
        return R.layout.activity_doc_detail_layout;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        titleTv.setText(R.string.online_doc);
        rightTv.setVisibility(View.GONE);
        // the text is shown once, by the web view
        content.setVisibility(View.GONE);
        DocBean docBean = null;
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            docBean = intent.getExtras().getParcelable(DocActivity.PARAM_LINK);
            userInfo = intent.getExtras().getParcelable(DocActivity.PARAM_USER);
        }
        if (docBean != null) {
            title.setText(docBean.title);
            webView.loadDataWithBaseURL(null, docBean.content == null ? "" : docBean.content, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void initImmersionBar() {
        setInitImmersionBar(userInfo);
    }

    void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.useful_tv || id == R.id.no_useful_tv) {
            // one answer per reading: both choices go once one is given
            CustomToast.shortToast(mContext, id == R.id.useful_tv ? R.string.cfb_useful_tips : R.string.cfb_no_useful_tips);
            usefulTv.setVisibility(View.GONE);
            noUsefulTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // the skin factory goes in before super.onCreate inflates the layout
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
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
