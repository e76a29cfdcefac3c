/*
 * Shows the help and feedback menu and sends each row to a follow-up screen, passing on the
 * UserInfo this activity received. The base class's onCreate drives setup. It inflates the layout
 * from initLayout, then calls initData, which binds views and listeners and reads UserInfo from
 * the launching intent. It then calls initImmersionBar, which colours the status bar from that
 * UserInfo. Every click goes through onClickListener, and all rows but the first launch through
 * the private startActivity, which always packs UserInfo under USER. The QMUI skin manager is
 * registered in onStart and unregistered in onStop.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.UserInfo;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.util.Locale;

public class HelpAndFeedbackActivity extends MyBaseActivity {

    public static final String USER = "USER_FEED_BACK";
    public static final String IS_TEAM_WORK = "IS_TEAM_WORK";
    public static final String IS_DOC = "IS_DOC";

    /**
     * Null when the intent has no extras; it is still forwarded as a null parcelable, and
     * setInitImmersionBar then leaves the status bar alone.
     */
    private UserInfo userInfo;


    private QMUISkinManager skinManager;

    TextView titleTv;

    private void initOnListener() {
        findViewById(R.id.back).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.layout1).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.layout2).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.layout3).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.layout4).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.layout5).setOnClickListener(v -> onClickListener(v));
    }

    private void findViewId() {
        titleTv = findViewById(R.id.title_center_tv);
        initOnListener();
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    protected void initData() {
        this.findViewId();
        Intent intent = this.getIntent();
        titleTv.setText(R.string.help_feedback);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                //获取用户信息
                this.userInfo = bundle.getParcelable(USER);
            }
        }

    }

    @Override
    protected void initImmersionBar() {
        setInitImmersionBar(userInfo);
    }

    private void onClickListener(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.layout1) {
            AdvisoryActivity.start(this, userInfo);
        } else if (id == R.id.layout2) {
            // A null key means only USER goes into the bundle, with no boolean flag.
            this.startActivity(FeedbackActivity.class, null, false);
        } else if (id == R.id.layout3) {
            // Rows 3 and 4 open the same screen and differ only in IS_TEAM_WORK: false here, true
            // in the next branch.
            startActivity(SuggestionAndTeamWorkActivity.class, IS_TEAM_WORK, false);
        } else if (id == R.id.layout4) {
            startActivity(SuggestionAndTeamWorkActivity.class, IS_TEAM_WORK, true);
        } else if (id == R.id.layout5) {
            // Only a default locale whose language code is exactly "zh" opens the document screen;
            // any other language shows a toast instead.
            if (Locale.getDefault().getLanguage().equals("zh")) {
                //在线文档
                startActivity(DocActivity.class, IS_DOC, true);
            } else {
                Toast.makeText(this, R.string.online_document_update, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Unlike the base class's startActivity(Class, Bundle), this overload never calls forward, so
     * no slide transition is set. The boolean is stored only when key is non-null.
     */
    private void startActivity(Class cls, String key, boolean parameter) {
        Intent intent = new Intent(this, cls);
        Bundle bundle = new Bundle();
        bundle.putParcelable(USER, this.userInfo);
        if (key != null) {
            bundle.putBoolean(key, parameter);
        }
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 安装支持换肤的布局加载工厂
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin-aware factory must be installed before super.onCreate, because the base
        // onCreate calls setContentView and the layout has to be inflated through this factory for
        // QMUI skinning to reach its views.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);

        // Assigned once super.onCreate returns, which is before onStart registers it.
        skinManager = QMUISkinManager.defaultInstance(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (skinManager != null) {
            // Paired with unRegister in onStop, so this activity gets skin changes only between
            // onStart and onStop.
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this); //和register相对
        }
    }
}
