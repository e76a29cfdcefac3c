/*
 * Reads a link from the intent and sends it one of three ways. An empty link leaves the screen
 * showing only its title. A link ending in ".pdf" is handed to another app, and this screen
 * finishes. Any other link loads into the WebView with JavaScript on. The skin factory is
 * installed in onCreate before inflation, and the skin manager is registered only between onStart
 * and onStop. The immersion bar is coloured from the user read in initData.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import butterknife.ButterKnife;
import es.voghdev.pdfviewpager.library.PDFViewPager;

/**
 * A document of the professional advisory list, by its link (PARAM_LINK): a web page is shown
 * here, a PDF goes to the phone's viewer. The views are bound by DocLinkActivity_ViewBinding.
 */
public class DocLinkActivity extends MyBaseActivity {

    WebView webView;
    TextView titleTv;
    /**
     * Hidden in initData, and nothing here shows it again.
     */
    PDFViewPager pdfViewPager;
    LinearLayout showLayout;

    private UserInfo userInfo;
    private QMUISkinManager skinManager;

    @Override
    protected int initLayout() {
        return R.layout.activity_doc_link_layout;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        titleTv.setText(R.string.pro_advisory);
        pdfViewPager.setVisibility(View.GONE);
        String link = null;
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            link = intent.getExtras().getString(DocActivity.PARAM_LINK);
            // The user is read under the literal key "USER_FEED_BACK". A caller that uses any
            // other key leaves userInfo null.
            userInfo = intent.getExtras().getParcelable("USER_FEED_BACK");
        }
        // No link means nothing to load: the screen stays open, blank below the title.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // Case is ignored, so "REPORT.PDF" also goes to the viewer. A link such as "a.pdf?x=1"
        // does not end with ".pdf" and loads in the web view instead.
        if (link.toLowerCase().endsWith(".pdf")) {
            // Any app that handles ACTION_VIEW for this link shows it; this screen then closes
            // itself.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            finish();
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // links inside the document open here too
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(link);
    }

    @Override
    protected void initImmersionBar() {
        // Uses the user read in initData. It is null when the intent carried none.
        setInitImmersionBar(userInfo);
    }

    void onClickListener(View v) {
        if (v.getId() == R.id.back) {
            finish();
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
            // Skin changes are applied only while the screen is visible; onStop unregisters it.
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
