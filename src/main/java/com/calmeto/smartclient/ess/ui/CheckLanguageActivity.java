/*
 * Shows a checkable list of app languages built from three parallel string-array resources, with
 * the entry whose index is stored under "EB_CURRENT_LANGUAGE" marked. A tap comes through
 * onItemClick, which moves the check mark and calls setLanguage. setLanguage saves the choice,
 * calls AppManager.finishOthersActivity with this class, and switches both the app locale and the
 * Bluetooth SDK language. restartApp then opens a screen chosen by the "activity" intent extra or
 * by the stored login flags and role. The QMUI skin manager is registered only between onStart and
 * onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.blesdk.base.shik.BleSdkResourceManager;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.helpandfeedback.activity.adapter.LanguageListAdapter;
import com.calmeto.smartclient.ess.helpandfeedback.activity.bean.CheckBean;
import com.calmeto.smartclient.ess.manager.ManagerMainActivity;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.base.AppManager;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.selrivia.frame10.util.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckLanguageActivity extends BaseActivity implements LanguageListAdapter.OnItemClickListener {
    ImageView finish;
    TextView titleText;
    RecyclerView routerList;
    private LanguageListAdapter languageListAdapter;
    private List<CheckBean> checkBeanList = new ArrayList<>();
    /**
     * Both indexes point into checkBeanList and into the languages, ids and areas arrays at once,
     * because the list is built from those arrays in the same order.
     */
    public int currentSelectIndex = 0;
    public int lastSelectIndex = 0;

    private static final String TAG = "CheckLanguageActivity";

    private QMUISkinManager skinManager;

    /**
     * Holds the "activity" extra, which may be null; restartApp compares it against fixed strings,
     * so null takes the role-based branch.
     */
    private String stringExtra = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_multi_lingual;
    }

    private void initOnListener() {
        // Back only finishes this screen and leaves the stored language unchanged.
        findViewById(R.id.title_finish).setOnClickListener(view -> onClickListener(view));
    }

    private void findViewId() {
        finish = (ImageView) findViewById(R.id.title_finish);
        titleText = findViewById(R.id.title_text);
        routerList = findViewById(R.id.languageList);
        initOnListener();
    }


    /* (non-Javadoc)
     * @see com.calmeto.smartclient.ess.ui.base.BaseActivity#initData()
     */
    @Override
    protected void initData() {
        // Must run first, since titleText and routerList are read below.
        findViewId();
        stringExtra = getIntent().getStringExtra("activity");
        titleText.setText(R.string.multi_lingual_title);
        //查询语言列表
        routerList.setLayoutManager(new LinearLayoutManager(this));
        // Also fills the languages, ids and areas fields that setLanguage indexes later, so it has
        // to run before any item can be tapped.
        checkBeanList.addAll(getLanguageList());
        languageListAdapter = new LanguageListAdapter(mContext, checkBeanList,CheckLanguageActivity.this::onItemClick);
        routerList.setAdapter(languageListAdapter);
        Log.e(TAG, "onCreate: 当前语言2："+LocaleHelper.getCurrentLanguageAndCountry(this) );


    }
    /**
     * Parallel arrays: index i in each describes the same entry. The loop length comes from
     * languages, so ids and areas need at least as many items.
     */
    String[] languages;
    String[] ids;
    String[] areas;
    public List<CheckBean> getLanguageList() {
        List<CheckBean> data = new ArrayList<>();
        languages = mContext.getResources().getStringArray(R.array.switch_language_type);
        ids= mContext.getResources().getStringArray(R.array.switch_language_type_id);
        areas = mContext.getResources().getStringArray(R.array.switch_language_type_area);
        for (int i = 0, j = languages.length; i < j; i++) {
            CheckBean ditto = new CheckBean();
            ditto.itemName = languages[i];
            ditto.itemId=ids[i];
            ditto.area=areas[i];
            data.add(ditto);
        }
        // A negative stored value is raised to 0; for example, -1 gives 0 and the first entry
        // starts checked.
        int currnetLanguage = Math.max(SharedPreferencesUtils.getsum(mContext, "EB_CURRENT_LANGUAGE"), 0);
        currentSelectIndex = currnetLanguage;
        lastSelectIndex = currnetLanguage;

        // Exactly one entry starts checked, at the index held in both currentSelectIndex and
        // lastSelectIndex, so the first tap can clear it by index.
        data.get(currnetLanguage).isCheck = true;

        return data;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 界面可见时，开始监听
        if (skinManager != null) {
            // Registering only while visible means skin changes are applied to this screen only
            // between onStart and onStop.
            skinManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 界面不可时，结束监听
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }
    /**
     * 点击按钮，切换语言
     * @param item
     * @param positon
     */
    @Override
    public void onItemClick(CheckBean item, int positon) {

        // Runs when the current index is 0 or the tapped position differs from currentSelectIndex.
        // Example: with stored index 2, tapping 2 does nothing and tapping 4 gives last=2,
        // current=4.
        if (currentSelectIndex == 0 || currentSelectIndex != positon) {
            lastSelectIndex = currentSelectIndex;
            currentSelectIndex = positon;
            // Clearing before setting matters when both indexes are equal: tapping 0 while 0 is
            // selected gives last=0 and current=0, and the row still ends up checked.
            checkBeanList.get(lastSelectIndex).isCheck = false;
            checkBeanList.get(currentSelectIndex).isCheck = true;
            // Only the two affected rows are redrawn instead of the whole list.
            languageListAdapter.notifyItemChanged(lastSelectIndex);
            languageListAdapter.notifyItemChanged(currentSelectIndex);
            setLanguage();
        }
    }

    /*
    * 设置指定语言
    * */
    private void setLanguage(){
        String languageID=ids[currentSelectIndex];
        String area=areas[currentSelectIndex];
        String language=languages[currentSelectIndex];
        // Saving the index first means the next getLanguageList call checks the new entry.
        SharedPreferencesUtils.setsum(mContext,"EB_CURRENT_LANGUAGE",currentSelectIndex);
        AppManager.getInstance().finishOthersActivity(CheckLanguageActivity.class);
        SharedPreferencesUtils.setData(mContext, "EB_CURRENT_LANGUAGE_ID", languageID);
        SharedPreferencesUtils.setData(mContext, "EB_CURRENT_LANGUAGE_AREA", area);
        SharedPreferencesUtils.setData(mContext,"EB_CURRENT_LANGUAGE_NAME",language);
        LocaleHelper.setLocale(mContext, languageID,area);
        BaseApplication.MeiQiaInit();
        // Any exception from the SDK switch is printed and swallowed, so restartApp still runs.
        try {
            int index = currentSelectIndex;
            // Out-of-range indexes fall back to 0. On that path the SDK gets the id and area at
            // the index from LanguageUtils.getChanLocaleIndex, not the values of entry 0.
            if (index<=0||index>=ids.length)
                index = 0;
            // 系统语言
            if (index==0){
                LocaleHelper.getSystemLocale();
                int index0 = LanguageUtils.getChanLocaleIndex();
                // 切换蓝牙SDK语言
                BleSdkResourceManager.getInstance().changeAppLanguage(ids[index0],areas[index0]);
            } else {  // 其它语言
                // 切换蓝牙SDK语言
                BleSdkResourceManager.getInstance().changeAppLanguage(languageID,area);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        restartApp();
    }

    /**
     * 按账户类型重新打开首页
     */
    private void restartApp(){
        // The two login-screen branches return without calling finish, so this activity stays in
        // the back stack beneath the new screen.
        if ("LoginActivityV3".equals(stringExtra)) {
            startActivity(new Intent(CheckLanguageActivity.this, LoginActivityV3.class));
            return;
        }
        if ("LoginH5Activity".equals(stringExtra)) {
            startActivity(new Intent(CheckLanguageActivity.this, LoginH5Activity.class));
            return;
        }
        //读取当前登录的账户类型

        String currentLoginRole = String.valueOf(SharedPreferencesUtils.getsum(CheckLanguageActivity.this, "ems_role"));
        boolean vender_login_owner = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_OWNER");
        boolean vender_login_vender = SharedPreferencesUtils.getSplash(CheckLanguageActivity.this, "VENDER_LOGIN_VENDER");
        // The checks run in this order: the vendor flag, then the owner flag, then the two vendor
        // role constants, then role "15", and otherwise MainActivityV3. For example, role "15"
        // opens ManagerMainActivity, unless VENDER_LOGIN_VENDER is true, which opens
        // VenderMainActivity.
        Class mainClass;
        if (vender_login_vender) {
            mainClass = VenderMainActivity.class;
        } else if (vender_login_owner) {
            mainClass = MainActivityV3.class;
        } else if (VertifyUtils.ROLE_USER_VENDOR.equals(currentLoginRole) || VertifyUtils.ROLE_USER_VENDOR_1.equals(currentLoginRole)) {
            mainClass = VenderMainActivity.class;

        } else if ("15".equals(currentLoginRole)) {
            mainClass = ManagerMainActivity.class;
        } else {
            mainClass = MainActivityV3.class;
        }

        startActivity(new Intent(CheckLanguageActivity.this, mainClass));
        finish();
    }


    void onClickListener(View v) {
        if (v.getId() == R.id.title_finish) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // On API 35 and above the status bar is tinted with the current skin color and given
        // light-mode icons; older versions use the base class immersion bar. Both run before
        // super.onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            SkinResUtils.setColor(CheckLanguageActivity.this,
                    ContextCompat.getColor(CheckLanguageActivity.this,
                            SkinResUtils.getSkinColor(CheckLanguageActivity.this)), true);
            SkinResUtils.setLightStatusBars(CheckLanguageActivity.this, true);
        } else {
            initImmersionBar();
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // A LayoutInflater accepts a factory only once. Installing the QMUI skin factory before
        // super.onCreate lets it handle the views inflated afterwards, so skin attributes apply to
        // them.
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        // Obtained after super.onCreate, so onStart can register the screen with the skin manager.
        skinManager = QMUISkinManager.defaultInstance(this);
    }
}
