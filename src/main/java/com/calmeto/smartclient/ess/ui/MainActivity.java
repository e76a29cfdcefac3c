/*
 * Hosts a four-tab main screen whose radio buttons switch between lazily created alarm and profile
 * fragments by hiding all of them and showing one in a single fragment transaction. A skin index,
 * read from preferences at start-up and later replaced by EventBus messages, picks the skin and
 * the text color of the selected tab. EventBus messages also start the scanner screen, whose
 * result comes back through onActivityResult and leads to QR-code login or to the map screen.
 * EventBus is registered in onResume and released, along with both broadcast receivers, in
 * onDestroy.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.fragment.FragmentAlarm;
import com.calmeto.smartclient.ess.ui.fragment.FragmentNewMe;
import com.calmeto.smartclient.ess.ui.scan.DefinedActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.LoginPushUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinManage;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.receiver.LanguageReceiver;
import com.calmeto.smartclient.ess.utils.receiver.SkinChangeReceiver;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.zhy.changeskin.SkinManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int REQUEST_QUICK_LOGIN = 1003;
    private static final int REQUEST_ADD_COECTOR = 1004;
    public FragmentManager fragmentManager;
    public FrameLayout frameLayout;
    public RadioGroup radioGroup;
    /**
     * Current tab position from 0 to 3, set by onCheckedChanged and setTabSelection and reused
     * when the skin changes.
     */
    public int index = 0;
    /**
     * Index into SkinResUtils.skinStrRes and SkinResUtils.textSkinRes; it stays 0 when no stored
     * value exists or the stored value is not a number.
     */
    private int skinIndex = 0;
    public static final String ADD_COLLECTOR_FLAG = "ADD_COLLECTOR_NO_MAP";
    private FragmentTransaction transaction;
    private FragmentAlarm fragmentAlarm;
    private FragmentNewMe fragmentMe2;
    RadioButton mainRb1;
    RadioButton mainRb2;
    RadioButton mainRb3;
    RadioButton mainRb4;
    LanguageReceiver languageReceiver = null;
    private SkinChangeReceiver skinReceiver;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; 0 means the first
     * press always shows the prompt.
     */
    private long firstTimeClick = 0;// 第一个点击时间

    public MainActivity() {
    }

    /**
     * Must run before hideFragments or setTabSelection, which set text colors on all four buttons.
     */
    private void findViewId() {
        radioGroup = findViewById(R.id.main_radiogroup);
        mainRb3 = findViewById(R.id.main_rb3);
        mainRb1 = findViewById(R.id.main_rb1);
        mainRb2 = findViewById(R.id.main_rb2);
        mainRb4 = findViewById(R.id.main_rb4);
        frameLayout = findViewById(R.id.main_framelayout);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        findViewId();
        fragmentManager = getSupportFragmentManager();
        SkinManager.getInstance().register(this);
        String skinData = "skinData";

        // Vendor-owner logins keep their skin under a separate preference key, so the two account
        // types can hold different skins.
        boolean vender = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        if (vender) {
            skinData = "venderSkinData";
        }
        // 保存换肤之后的索引
        String index = SharedPreferencesUtils.get(mContext, skinData);

        // A non-numeric stored value throws before skinIndex is assigned, so the catch leaves
        // skinIndex at 0 and the skin unchanged.
        try {
            if (!TextUtils.isEmpty(index)) {
                skinIndex = Integer.parseInt(index);
            }
            String name = SkinResUtils.skinStrRes[skinIndex];
            SkinManager.getInstance().changeSkin(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Receivers are registered once here and released in onDestroy.
        initBroadCasterReceiver();
        radioGroup.check(0);
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.main_rb1)).setChecked(true);
        new SkinManage(this, 0);
        // Shows the initial tab directly, because setting the first button checked happens before
        // nothing else has selected a tab and the listener may not report it as a change.
        setTabSelection(0);
        // The push status request is made only for non-vendor logins.
        if (!vender) {
            LoginPushUtils.requestPushStatus(this);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Maps button ids to tab positions; an unknown id keeps the previous index, so the current
        // tab is simply redrawn.
        if (checkedId == R.id.main_rb1) {
            index = 0;
        } else if (checkedId == R.id.main_rb2) {
            index = 1;
        } else if (checkedId == R.id.main_rb3) {    //告警
            index = 2;
        } else if (checkedId == R.id.main_rb4) {    //我的
            index = 3;
        }
        setTabSelection(index);
        setBarStyle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored for both request codes.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_QUICK_LOGIN) {
            if (data != null) {
                String code = data.getStringExtra("code");
                L.e("扫描返回code》》》" + code);
                try {
                    // The key is everything after the last '=' and must be exactly 32 characters.
                    // For a code such as "...plat=P1&key=K", plant is the text from just after
                    // "plat=" up to one character before "key", here "P1" without the '&'. If
                    // "key" is absent, indexOf gives -1, the end index becomes -2, substring
                    // throws, and the catch shows the failure toast, as it also does for a null
                    // code.
                    String last = code.substring(code.lastIndexOf("=") + 1);
                    String plant = code.substring(code.indexOf("plat=") + 5, code.indexOf("key") - 1);
                    if (!TextUtils.isEmpty(last) && last.length() == 32) {
                        Bundle bundle = new Bundle();
                        bundle.putString("plant", plant);
                        bundle.putString("key", last);
                        bundle.putString("dat", SharedPreferencesUtils.getData(mContext, "dat"));
                        Utils.startActivity(this, QRcodeLoginMainActivity.class, bundle);
                    } else {
                        CustomToast.longToast(mContext, R.string.login_scan_failed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.longToast(mContext, R.string.login_scan_failed);
                }
            }
        } else if (requestCode == REQUEST_ADD_COECTOR) {
            if (data != null) {
                String code = data.getStringExtra("code");
                Bundle bundle = new Bundle();
                bundle.putString("device_pn", code.trim());
                // When Utils.isShowAmap is true, only a toast is shown; otherwise the scanned
                // serial is passed to the map screen with ADD_COLLECTOR_FLAG set to true.
                if (Utils.isShowAmap(mContext)) {
                    CustomToast.longToast(this, "暂不支持");
                } else {
                    // 前往地图选址页面
                    bundle.putBoolean(ADD_COLLECTOR_FLAG, true);
                    Utils.startActivity(this, GMapActivity.class, bundle);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the check stops EventBus from
        // registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SkinManager.getInstance().unregister(this);
        if (languageReceiver != null) {
            unregisterReceiver(languageReceiver);
        }
        if (skinReceiver != null) {
            unregisterReceiver(skinReceiver);
        }
    }

    /**
     * Adds both fragments at once and leaves them hidden, committing in one transaction, unlike
     * setTabSelection, which creates only the fragment it needs.
     */
    private void setDefaultTab() {
        transaction = fragmentManager.beginTransaction();
        if (fragmentAlarm == null) {
            fragmentAlarm = new FragmentAlarm();
            transaction.add(R.id.main_framelayout, fragmentAlarm, FragmentAlarm.class.getName());
            SkinManager.getInstance().injectSkin(getWindow().getDecorView());
        }
        if (fragmentMe2 == null) {
            fragmentMe2 = new FragmentNewMe();
            transaction.add(R.id.main_framelayout, fragmentMe2, FragmentNewMe.class.getName());
            SkinManager.getInstance().injectSkin(getWindow().getDecorView());
        }
        hideFragments(transaction);
        // commitAllowingStateLoss lets the change go through even after state has been saved, at
        // the cost of not restoring it.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Every call starts a new transaction, first hides all fragments and resets every button
     * color, and then shows or adds the one chosen. Index 0 only highlights the first button.
     * Index 1 matches no case, so every fragment stays hidden and no button is highlighted. A
     * fragment's first visit adds it, and later visits reuse the instance with show.
     */
    private void setTabSelection(int index) {
        this.index = index;
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        RadioButton textView = null;
        switch (index) {

            case 0:
                textView = mainRb1;
                break;
            case 2: //ESS告警
                if (fragmentAlarm == null) {
                    fragmentAlarm = new FragmentAlarm();
                    transaction.add(R.id.main_framelayout, fragmentAlarm, FragmentAlarm.class.getName());
                    // Reapplies the current skin to the window so the newly added fragment's views
                    // pick it up.
                    SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                } else {
                    transaction.show(fragmentAlarm);
                }
                textView = mainRb3;
                break;
            case 3: //我的
                if (fragmentMe2 == null) {
                    fragmentMe2 = new FragmentNewMe();
                    transaction.add(R.id.main_framelayout, fragmentMe2, FragmentNewMe.class.getName());
                    SkinManager.getInstance().injectSkin(getWindow().getDecorView());
                } else {
                    transaction.show(fragmentMe2);
                }

                textView = mainRb4;
                break;
        }
        if (textView != null) {
            // The highlight color comes from the skin table, so skinIndex must lie within
            // SkinResUtils.textSkinRes.
            textView.setTextColor(mContext.getResources().getColor(SkinResUtils.textSkinRes[skinIndex]));
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Also resets all four buttons to the default text color, which setTabSelection relies on
     * before highlighting the selected one.
     */
    private void hideFragments(FragmentTransaction transaction) {
        int color = mContext.getResources().getColor(R.color.text_color);
        mainRb1.setTextColor(color);
        mainRb2.setTextColor(color);
        mainRb3.setTextColor(color);
        mainRb4.setTextColor(color);
        if (fragmentMe2 != null) {
            L.e("隐藏模块我的");
            transaction.hide(fragmentMe2);
        }
        if (fragmentAlarm != null) {
            transaction.hide(fragmentAlarm);
        }
    }

    @Override
    public void onBackPressed() {
        // The app leaves only when the second press comes within 2000 ms of the first. For
        // example, a press at 10000 ms stores the time and shows the prompt. A second press at
        // 11500 ms, 1500 ms later, exits; one at 12500 ms instead restarts the wait.
        long l = System.currentTimeMillis();
        if (l - firstTimeClick > 2 * 1000) {
            firstTimeClick = l;
            CustomToast.longToast(mContext, R.string.app_login_out_tips);
        } else {
            // Vendor-owner sessions are logged out and sent back to the vendor main screen instead
            // of closing the app.
            boolean vender = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
            if (vender) {
                //这里用户需要退出账号密码等 需要先退出登录
                SharedPreferencesUtils.removeData(mContext, "VENDER_LOGIN_OWNER");
                VertifyUtils.logoutWithVenderIn(mContext);
                Utils.startActivity(mContext, VenderMainActivity.class);
            } else {
                finish();
                // Closes every activity that AppManager tracks, not just this one.
                AppManager.getInstance().removeAllActivity();
            }
        }

    }

    /**
     * 扫码登录
     */
    public void quickLogin() {
        Intent intent = new Intent(mContext, DefinedActivity.class);
        Bundle bundle = new Bundle();
        // The scanner receives the calling class name and quick-login flags; its result returns
        // through onActivityResult with REQUEST_QUICK_LOGIN.
        bundle.putString("class", mContext.getClass().getName());
        bundle.putBoolean("login", true);
        bundle.putBoolean("quick_login", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_QUICK_LOGIN);
    }

    /**
     * 扫码添加
     */
    private void openCaptureActivity() {
        Intent intent = new Intent(mContext, DefinedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("class", mContext.getClass().getName());
        intent.putExtras(bundle);
        // With no login flags set, the scan result is handled as an added collector serial in
        // onActivityResult.
        startActivityForResult(intent, REQUEST_ADD_COECTOR);
    }

    @Subscribe
    public void onEvent(MessageEvent _Event) {
        String message = _Event.getMessage();
        if (_Event.getMessage().equals("quick_login")) {
            quickLogin();
        } else if ("add_colletor".equals(message)) {
            // The sticky event is removed so a later subscriber does not receive it and open the
            // scanner again.
            EventBus.getDefault().removeStickyEvent(_Event);
            openCaptureActivity();
        } else if ("ESS_SKIN_INDEX_CHANGE".equals(message)) {
            try {
                // The event data carries the new skin index as text. Parsing failures are caught
                // and the old index kept. On success the current tab is redrawn so its highlight
                // uses the new color.
                this.skinIndex = Integer.parseInt(_Event.getData());
                L.d("换肤   index  ：" + skinIndex);
                setTabSelection(index);
                setBarStyle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initBroadCasterReceiver() {
        IntentFilter skinIntent = new IntentFilter("com.calmeto.skinChange");
        skinReceiver = new SkinChangeReceiver(this, 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a receiver's export state must be given explicitly. Here both receivers
            // listen for the "com.calmeto.skinChange" action.
            registerReceiver(skinReceiver, skinIntent, RECEIVER_EXPORTED);
        } else {
            registerReceiver(skinReceiver, skinIntent);
        }
        // The language receiver is created only once, even if this method runs again.
        if (languageReceiver == null) {
            languageReceiver = new LanguageReceiver();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(languageReceiver, skinIntent, RECEIVER_EXPORTED);
        } else {
            registerReceiver(languageReceiver, skinIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) return;
        // Forwards the permission result to every attached fragment, since requests made by them
        // are delivered to the host activity.
        for (Fragment mFragment : fragments) {
            if (mFragment != null) {
                mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

}
