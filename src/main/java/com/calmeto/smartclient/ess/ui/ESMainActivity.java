/*
 * Shows one storage device's detail screen. It reads the device's identity and status from the
 * launching Intent, applies a stored skin, and lays out five pages in a ViewPager that stays in
 * step with a RadioGroup. After setup it sends three independent HTTP queries; their callbacks can
 * reveal the chart tab, the analysis tab and the settings icon. A popup from the title's more icon
 * offers rename and delete, and both post a MessageEvent through EventBus when they succeed.
 * Skinning comes from two places: the QMUI inflater factory installed before super.onCreate, and
 * the changeskin SkinManager registered in initData.
 */
package com.calmeto.smartclient.ess.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.MyFragmentPagerAdapter;
import com.calmeto.smartclient.ess.bean.ChartParamBean;
import com.calmeto.smartclient.ess.bean.DeviceBean;
import com.calmeto.smartclient.ess.bean.DeviceCtrlFieldListBean;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.callback.ServerRspCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.commonview.CustomPopWindow;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentAlarm;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentChart;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentChartParam;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentData;
import com.calmeto.smartclient.ess.ui.fragment.ESFragmentFlowGraph;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.receiver.LanguageReceiver;
import com.calmeto.smartclient.ess.utils.receiver.SkinChangeReceiver;
import com.calmeto.smartclient.ess.utils.view.HintDialog;
import com.calmeto.smartclient.ess.vender.entity.DeviceKeyParamBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.yiyatech.utils.ext.ToastUtils;
import com.zhy.changeskin.SkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own RadioGroup, ViewPager and click listener, so every tab change, swipe and tap
 * comes back to this instance. The radio selection and the pager position are kept in step by
 * onCheckedChanged and onPageScrollStateChanged, which use the same button-to-page mapping.
 */
public class ESMainActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    public static final String EXTRA_DEVICE_BEAN = "EXTRA_DEVICE_BEAN";

    /**
     * Bundle key under which onSaveInstanceState stores the current tab index.
     */
    private String SHOW_FRAGMENT_TAG = "showFragmentTag";

    /**
     * Pager position last chosen through the radio group, from PAGE_ONE (0) to PAGE_FIVE (4); it
     * is written to the saved state.
     */
    private int index = 0;

    /**
     * Index into SkinResUtils.skinStrRes. It starts at 0, so an empty stored skin value falls back
     * to the first entry. initData and ESS_SKIN_INDEX_CHANGE events update it.
     */
    private int skinIndex = 0;

    /**
     * Pager positions. The radio buttons do not follow id order: rb1→0, rb2→1, rb5→2, rb3→3,
     * rb4→4. Both onCheckedChanged and onPageScrollStateChanged depend on this mapping, so change
     * both together.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    public static final int PAGE_THREE = 2;
    public static final int PAGE_FOUR = 3;
    public static final int PAGE_FIVE = 4;
    ImageView ivLeftBack;
    TextView tvTitle;
    private ESFragmentFlowGraph fragmentFlowGraph;
    private ESFragmentChart fragmentChart;
    private ESFragmentData fragmentData;
    private ESFragmentChartParam fragmentChartParam;
    private ESFragmentAlarm fragmentAlarm;

    public FragmentManager fragmentManager;

    @Override
    protected int initLayout() {
        return R.layout.activity_esmain;
    }

    /**
     * Filled from Intent extras in initData. devName and alias both read the "device_name" extra.
     * Numeric fields stay 0 when no Intent is present.
     */
    private String devName;
    private String devSn;
    private String devPn;
    private int devStatus;
    private int devCode;
    private int devAddr;
    private String alias;
    /**
     * Holds the unencoded new name from editDeviceName until the server answers, so the header
     * shows readable text and not the URL-encoded form.
     */
    private String finalName;
    private String devType;
    private String devicePicture;
    /**
     * Name currently shown in the header. The rename dialog pre-fills it, and a successful rename
     * updates it.
     */
    private String deviceName;

    /**
     * Built in initData from the same extras. querySettingResponse and queryAnalySisResponse read
     * their identifiers from it, not from the dev* fields.
     */
    DeviceBean deviceBean;

    private  Dialog  dateDialog;


    ImageView ivRightSetting;
    ImageView ivRightMore;


    ImageView pnCopy;
    ImageView snCopy;
    TextView pnTv;
    TextView snTv;
    TextView tvTypeName;
    TextView tvDeviceName;
    TextView tvType;


    /**
     * Popup body, inflated once in initData and reused for each new popup. Its rename and delete
     * rows are wired to onClick only once.
     */
    private View contentView;
    /**
     * A new popup is built on every tap of the more icon. The rename and delete dialogs dismiss it
     * before they open.
     */
    private CustomPopWindow popWindow;
    private ImageView settingUpdateIv;
    private ImageView settingDeleteIv;



    RadioGroup mainRadiogroup;
    RadioButton mainRb1;
    RadioButton mainRb2;
    RadioButton mainRb3;
    RadioButton mainRb4;
    RadioButton mainRb5;
    ViewPager mainViewPager;

    TextView flowDevPn;

    private MyFragmentPagerAdapter mAdapter;

    private SharedPreferences sharedPreferences;

    /**
     * Binds the header, tab and pager views. initData calls it first, because every listener and
     * setText after it assumes these fields are set. pnTv and snTv are bound to the
     * lay_device_param ids.
     */
    private void findViewId() {
        ivLeftBack = findViewById(R.id.iv_arrows_left);
        tvTitle = findViewById(R.id.tv_title);
        ivRightSetting = findViewById(R.id.iv_title_right1);
        ivRightMore = findViewById(R.id.iv_title_right);
        pnCopy = findViewById(R.id.copyIv);
        snCopy = findViewById(R.id.copyIvSn);

        pnTv = findViewById(R.id.lay_device_param);
        snTv = findViewById(R.id.lay_device_param1);


        tvTypeName = findViewById(R.id.title_center_title_tv1);
        tvDeviceName = findViewById(R.id.title_center_title_tv);
        tvType = findViewById(R.id.tv_type);

        mainRadiogroup=findViewById(R.id.es_main_radiogroup);

        mainRb3=findViewById(R.id.es_main_rb3);
        mainRb1=findViewById(R.id.es_main_rb1);
        mainRb2=findViewById(R.id.es_main_rb2);
        mainRb4=findViewById(R.id.es_main_rb4);
        mainRb5=findViewById(R.id.es_main_rb5);

        mainViewPager=findViewById(R.id.vpager);

        flowDevPn=findViewById(R.id.flow_dev_pn);
    }



    @Override
    protected void initData() {
        // Views must be bound before any listener or text below touches them.
        findViewId();
        // Registering with the changeskin manager lets the changeSkin call below repaint this
        // activity. onDestroy undoes it.
        SkinManager.getInstance().register(this);
        sharedPreferences = getSharedPreferences("DEVICE_ADDRESS", Context.MODE_PRIVATE);
        tvTitle.setVisibility(View.GONE);
        ivLeftBack.setOnClickListener(this::onClick);
        ivRightSetting.setOnClickListener(this::onClick);
        ivRightMore.setOnClickListener(this::onClick);
        pnCopy.setOnClickListener(this::onClick);
        snCopy.setOnClickListener(this::onClick);
        flowDevPn.setOnClickListener(this::onClick);

        pnTv.setOnClickListener(this::onClick);

        // The popup layout depends on the current skin. It is inflated with no parent because the
        // popup window hosts it later.
        if(Utils.isSkin(mContext)) {
            contentView = LayoutInflater.from(ESMainActivity.this).inflate(R.layout.dev_setting_layout3, null);
        }else {
            contentView = LayoutInflater.from(ESMainActivity.this).inflate(R.layout.daytime_dev_setting_layout, null);
        }

        settingUpdateIv=contentView.findViewById(R.id.setting_update_iv);
        settingDeleteIv=contentView.findViewById(R.id.setting_delete_iv);

        // The icons of the two popup rows depend on whether the daytime green skin is active.
        if(Utils.isSkinDaytimeGreen(mContext)){
            settingUpdateIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_icon_delete_night_blue));
            settingDeleteIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_update_night_blue));
        }else{
            settingUpdateIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_icon_delete));
            settingDeleteIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_update));

        }

        // Routes the popup rows to onClick: ll_update opens the rename dialog and ll_delete opens
        // the delete confirmation.
        contentView.findViewById(R.id.ll_update).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.ll_delete).setOnClickListener(this::onClick);



        fragmentManager = getSupportFragmentManager();

        Intent intent = getIntent();
        boolean mapToEsMainFlag=false;
        // Created even when there is no Intent, so later code that reads deviceBean never sees
        // null. In that case its strings are null and its numbers 0.
        deviceBean = new DeviceBean();
        if (intent != null) {
            devName = intent.getStringExtra("device_name");
            devSn = intent.getStringExtra("device_sn");
            devPn = intent.getStringExtra("device_pn");
            devStatus = intent.getIntExtra("device_status", 0);
            devCode = intent.getIntExtra("device_devcode", 0);
            devAddr = intent.getIntExtra("device_devaddr", 0);
            alias = intent.getStringExtra("device_name");
            devType = intent.getStringExtra("device_type");
            devicePicture = intent.getStringExtra("device_img");
            mapToEsMainFlag = intent.getBooleanExtra("mapToEsMainFlag", false);
        }

        // Vendor accounts, and screens opened with mapToEsMainFlag set, read the skin from
        // "venderSkinData"; every other case reads "skinData".
        boolean isVenderAccount=SharedPreferencesUtils.getSplash(mContext,"VENDER_LOGIN_OWNER");

        String skinData;
        if(!isVenderAccount&&!mapToEsMainFlag){
            skinData= SharedPreferencesUtils.get(mContext,"skinData");
        }else{
            skinData= SharedPreferencesUtils.get(mContext,"venderSkinData");
        }
        // For example, a stored "2" selects skinStrRes[2]. If the value is not a number, or the
        // index is past the array end, the exception is caught before changeSkin runs, so the skin
        // stays unchanged. An empty value applies skinStrRes[0].
        try {
            if(!TextUtils.isEmpty(skinData)) {
                skinIndex = Integer.parseInt(skinData);
            }
            SkinManager.getInstance().changeSkin(SkinResUtils.skinStrRes[skinIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copies the extras into the bean that the network queries below read.
        deviceBean.setDevName(devName);
        deviceBean.setStatus(devStatus);
        deviceBean.setPn(devPn);
        deviceBean.setSn(devSn);
        deviceBean.setDevaddr(devAddr);
        deviceBean.setDevicePicture(devicePicture);
        deviceBean.setDevcode(devCode);
        deviceBean.setDevalias(alias);

        initView();

        // The listener is attached before setChecked(true), so checking rb1 goes through
        // onCheckedChanged: index becomes 0 and setBarStyle runs for the first page.
        // setCurrentItem is then called again once the adapter is in place.
        mainRadiogroup.setOnCheckedChangeListener(this);
        mAdapter=new MyFragmentPagerAdapter(getSupportFragmentManager());

        mainRb1.setChecked(true);
        mainViewPager.setAdapter(mAdapter);
        mainViewPager.setCurrentItem(PAGE_ONE);
        mainViewPager.addOnPageChangeListener(this);
        // Both receivers are unregistered in onDestroy.
        initBroadCasterReceiver();
        // Sends the three queries whose callbacks reveal the optional tabs and the settings icon.
        isHiddenRadioButton();
    }



    /**
     * Stores the device type in shared preferences under "Energystorage", then fills the header
     * from the extras. Statuses 0 and 1 style the status label through QMUI skin attributes, so
     * their colours follow the active skin. Statuses 2 to 4 use fixed colours. Any other status
     * leaves the layout's default text.
     */
    private void initView() {

        SharedPreferencesUtils.setData(mContext, "Energystorage", devType);
        tvTypeName.setText(devType);
        tvDeviceName.setText(alias);
        deviceName = alias;


        switch (devStatus) {
            case 0:
                tvType.setText(R.string.status_normal);
                // Builders come from a pool. Each one is released right after setSkinValue has
                // copied its values onto the view.
                QMUISkinValueBuilder normalBuilder = QMUISkinValueBuilder.acquire();
                normalBuilder.textColor(com.selrivia.frame10.R.attr.Primary);
                normalBuilder.background( com.selrivia.frame10.R.attr.backgroundColor2);
                QMUISkinHelper.setSkinValue(tvType, normalBuilder);
                normalBuilder.release();
                break;
            case 1:
                tvType.setText(R.string.status_offline);
                QMUISkinValueBuilder baseTextColor = QMUISkinValueBuilder.acquire();
                baseTextColor.textColor(com.selrivia.frame10.R.attr.blackWhiteTextColor);
                baseTextColor.background( com.selrivia.frame10.R.attr.backgroundColor2);
                QMUISkinHelper.setSkinValue(tvType, baseTextColor);
                baseTextColor.release();
                break;
            case 2:
                tvType.setText(R.string.status_fault);
                tvType.setTextColor(getResources().getColor(R.color.color_e16548));
                break;
            case 3:
                tvType.setText(R.string.status_standby);
                tvType.setTextColor(getResources().getColor(R.color.color_54a0ff));
                break;
            case 4:
                tvType.setText(R.string.main_tab_alarm);
                tvType.setTextColor(getResources().getColor(R.color.color_f6bd16));
                break;
        }
        snTv.setText(devSn);
        pnTv.setText(devPn);
    }

    /**
     * Maps the checked button to its page (see the PAGE constants), stores it in index and moves
     * the pager. An unknown id leaves index and page unchanged, but setBarStyle still runs on
     * every change.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.es_main_rb1) {
            index=PAGE_ONE;
            mainViewPager.setCurrentItem(PAGE_ONE);
        } else if (checkedId == R.id.es_main_rb2) {
            index=PAGE_TWO;
            mainViewPager.setCurrentItem(PAGE_TWO);
        } else if (checkedId == R.id.es_main_rb5) {
            index=PAGE_THREE;
            mainViewPager.setCurrentItem(PAGE_THREE);
        } else if (checkedId == R.id.es_main_rb3) {
            index=PAGE_FOUR;
            mainViewPager.setCurrentItem(PAGE_FOUR);
        } else if (checkedId == R.id.es_main_rb4) {
            index=PAGE_FIVE;
            mainViewPager.setCurrentItem(PAGE_FIVE);
        }
        setBarStyle();
    }

    // 将所有的Fragment都置为隐藏状态。
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks skip fragments that were never created. The caller owns the transaction
        // and must commit it.
        if (fragmentAlarm != null) {
            transaction.hide(fragmentAlarm);
        }
        if (fragmentFlowGraph != null) {
            transaction.hide(fragmentFlowGraph);
        }

        if (fragmentChartParam != null) {
            transaction.hide(fragmentChartParam);
        }
        if (fragmentChart != null) {
            transaction.hide(fragmentChart);
        }
        if (fragmentData != null) {
            transaction.hide(fragmentData);
        }
    }


    /**
     * Returns the instance built in initData itself, so callers that change it change the state
     * seen here.
     */
    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current tab so it survives process death or configuration changes.
        outState.putInt(SHOW_FRAGMENT_TAG, index);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Calls setBarStyle again after the framework has restored view state. The catch keeps a
        // failure there from stopping the restore.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            try {
                savedInstanceState.getInt(SHOW_FRAGMENT_TAG);
                setBarStyle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes at once instead of popping any fragment back stack.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes, in order, the EventBus subscription that delivers onEvent, the changeskin
        // registration from initData, the fragment references, and the two receivers. The
        // receivers are null-checked because they exist only once initData has run.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SkinManager.getInstance().unregister(this);
        clearFragment();
        if (languageReceiver != null) {
            unregisterReceiver(languageReceiver);
        }
        if (skinReceiver != null) {
            unregisterReceiver(skinReceiver);
        }
    }

    private void clearFragment() {
        fragmentFlowGraph=null;
        fragmentChart=null;
        fragmentData=null;
        fragmentChartParam=null;
        fragmentAlarm=null;
    }

    /**
     * Delivered on the main thread. Only "ESS_SKIN_INDEX_CHANGE" is handled, and its data is
     * parsed into skinIndex: "3" gives 3, while malformed data keeps the previous value. Only the
     * field changes here; nothing is repainted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        if ("ESS_SKIN_INDEX_CHANGE".equals(event.getMessage())) {
            try {
                skinIndex = Integer.parseInt(event.getData());
                L.d("换肤   index  ：" + skinIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SkinChangeReceiver skinReceiver;


    /**
     * Both receivers listen for the same skin-change action. From API 33 the flag-taking overload
     * is used, marking the receivers exported so broadcasts from outside this app can reach them.
     * Older versions use the plain overload, where runtime receivers are exported by default.
     */
    private void initBroadCasterReceiver() {
        String action = "com.calmeto.skinChange";
        IntentFilter intentFilter = new IntentFilter(action);
        skinReceiver = new SkinChangeReceiver(ESMainActivity.this,2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(skinReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(skinReceiver, intentFilter);
        }

        // Created only on the first call, so a second call would reuse the instance.
        if (languageReceiver == null)
            languageReceiver = new LanguageReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(languageReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(languageReceiver, intentFilter);
        }
    }

    LanguageReceiver languageReceiver = null;

    /**
     * Sends three independent asynchronous requests. Their callbacks can arrive in any order, and
     * each one touches a different view, so they share no state.
     */
    private void isHiddenRadioButton(){
        queryChartResponse();
        queryAnalySisResponse();
        querySettingResponse();
    }
    private void queryChartResponse(){
        // Builds the query from the devCode field and passes it through VertifyUtils.getHttpUrl to
        // get the full request URL. Tagging the request with this activity groups it with the
        // others sent from here.
        String url = Misc.printf2Str("&action=querySPKeyParameters&devcode=%s", devCode);
        String urlStr = VertifyUtils.getHttpUrl(mContext, url);

        L.d(urlStr);

        OkHttpUtils.get().url(urlStr)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored. Malformed JSON leaves the bean null, so the
                        // tab keeps its layout visibility.
                        if (!TextUtils.isEmpty(response)) {

                            DeviceKeyParamBean deviceKeyParamBean = null;
                            try {
                                deviceKeyParamBean = new Gson().fromJson(response, DeviceKeyParamBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            // err 0 marks a successful answer. Any other code changes nothing.
                            if (deviceKeyParamBean != null && deviceKeyParamBean.err == 0) {

                                DeviceKeyParamBean.DatBean dat = deviceKeyParamBean.dat;
                                if(dat!=null) {
                                    if(dat.keys!=null){
                                        // A non-empty key list shows rb2 only if it holds at least
                                        // one of the listed power or energy keys. For example,
                                        // ["ENERGY_TODAY"] shows it, while ["X"] leaves it as the
                                        // layout set it. An empty list hides it.
                                        if(dat.keys.size()>0){
                                            for(int i=0;i<dat.keys.size();i++){
                                                String keyName=dat.keys.get(i);
                                                L.e("devlog","图表接口数据详情为： "+keyName);
                                            }
                                            if (dat.keys.contains("PV_OUTPUT_POWER")
                                                    ||dat.keys.contains("BATTERY_ACTIVE_POWER")
                                                    ||dat.keys.contains("LOAD_ACTIVE_POWER")
                                                    ||dat.keys.contains("GRID_ACTIVE_POWER")
                                                    ||dat.keys.contains("ENERGY_TODAY")
                                                    ||dat.keys.contains("ENERGY_TOTAL")
                                                    ||dat.keys.contains("ENERGY_TODAY_FROM_GRID")
                                                    ||dat.keys.contains("ENERGY_TOTAL_FROM_GRID")
                                                    ||dat.keys.contains("ENERGY_TODAY_TO_GRID")
                                                    ||dat.keys.contains("ENERGY_TOTAL_TO_GRID")
                                                    ||dat.keys.contains("BATTERY_ENERGY_TODAY_CHARGE")
                                                    ||dat.keys.contains("BATTERY_ENERGY_TOTAL_CHARGE")
                                                    ||dat.keys.contains("BATTERY_ENERGY_TODAY_DISCHARGE")
                                                    ||dat.keys.contains("BATTERY_ENERGY_TOTAL_DISCHARGE")
                                                    ||dat.keys.contains("LOAD_ENERGY_TODAY")
                                                    ||dat.keys.contains("LOAD_ENERGY_TOTAL")) {
                                                mainRb2.setVisibility(View.VISIBLE);
                                            }

                                        }else{
                                            mainRb2.setVisibility(View.GONE);
                                        }
                                    }
                                }


                            }
                        }
                    }

                    // Network failures are ignored, so the tab keeps its layout visibility.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }
                });
    }

    private void queryAnalySisResponse() {
        // Reads the device code from the bean. If the getter throws, 0 is sent.
        int devcodeInt = 0;
        try {
            devcodeInt = deviceBean.getDevcode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = Misc.printf2Str("&action=queryDeviceChartField&devcode=%s", devcodeInt);
        url = VertifyUtils.getHttpUrl(mContext, url);
        L.e(url);
        //获取到url后的处理
        OkHttpUtils.get().tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The shared progress dialog is shown before the request and dismissed in
                        // onAfter, which the callback runs after success or error.
                        Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        ChartParamBean chartParamBean = null;
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                chartParamBean = new Gson().fromJson(response, ChartParamBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                            // rb5, which drives page THREE, becomes visible only when the server
                            // returns at least one chart field. A null or empty list leaves it as
                            // it is.
                            if (chartParamBean != null) {
                                if (chartParamBean.dat != null) {
                                    if (chartParamBean.dat.size() > 0) {
                                        mainRb5.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }




                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }


                });

    }

    private void querySettingResponse() {
        // No request is sent without a bean. The URL needs pn, devcode, devaddr and sn, all taken
        // from it.
        if (deviceBean == null) {
            return;
        }
        String url = Misc.printf2Str("&action=webQueryDeviceCtrlField&pn=%s&devcode=%s&devaddr=%s&sn=%s",
                deviceBean.getPn(), deviceBean.getDevcode(), deviceBean.getDevaddr(), deviceBean.getSn());
        url = VertifyUtils.getHttpUrl(mContext, url);
        L.d(url);
        Log.e("查询设置", "url: " + url);
        //获取到url后的处理
        OkHttpUtils.get().url(url)
                .tag(this)
                .build()
                .execute(new DeviceCtrlFieldCallback());
    }

    /**
     * Shows the settings icon when the server returns a non-empty control-field list. For devcode
     * 2384 the icon is shown on every outcome instead: a null response, an exception while reading
     * field (a null list, for example), a server-side error, or a network error. Any other device
     * keeps the layout's visibility in those cases.
     */
    private class DeviceCtrlFieldCallback extends ServerJsonGenericsCallback<DeviceCtrlFieldListBean> {


        @Override
        public void onBefore(okhttp3.Request request, int id) {
           Utils.showDialog(baseDialog);
        }

        @Override
        public void onServerRspSuccess(DeviceCtrlFieldListBean response, int id) {
            if (response != null) {
                try {
                    if (response.field.size() > 0) {
                        ivRightSetting.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    if (deviceBean.getDevcode() == 2384) {
                        ivRightSetting.setVisibility(View.VISIBLE);
                    }
                    e.printStackTrace();
                }
            } else {
                if (deviceBean.getDevcode() == 2384) {
                    ivRightSetting.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onServerRspException(Rsp rsp, int id) {
            if (deviceBean.getDevcode() == 2384) {
                ivRightSetting.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(okhttp3.Call call, Exception e, int id) {
            L.e("ONERROR............");
            if (deviceBean.getDevcode() == 2384) {
                ivRightSetting.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            // Dismisses the same baseDialog that the analysis query also shows and dismisses.
            Utils.dismissDialog(baseDialog);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // State 2 is ViewPager.SCROLL_STATE_SETTLING. When a swipe settles, the matching radio
        // button is checked. That triggers onCheckedChanged, which stores index and calls
        // setCurrentItem with the page already showing.
        if (i == 2){
            int currentPageIndex =mainViewPager.getCurrentItem();
            switch (currentPageIndex){
                case PAGE_ONE:
                    mainRb1.setChecked(true);
                    break;
                case PAGE_TWO:
                    mainRb2.setChecked(true);
                    break;
                case PAGE_THREE:
                    mainRb5.setChecked(true);
                    break;
                case PAGE_FOUR:
                    mainRb3.setChecked(true);
                    break;
                case PAGE_FIVE:
                    mainRb4.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: header icons, popup rows, and the PN text, which opens the
        // collector screen.
        if (view.getId() == R.id.iv_arrows_left) {
            finish();
        } else if (view.getId() == R.id.iv_title_right) {
            // The rename and delete rows are reachable only through this popup.
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView).setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)
                    .create();
            // Anchors the popup under the more icon, shifted 50 pixels to the left.
            popWindow.showAsDropDown(ivRightMore, -50, 0);
        } else if (view.getId() == R.id.ll_update) {
            showEditDialog();
        } else if (view.getId() == R.id.ll_delete) {
            showDeleteDialog();
        } else if (view.getId() == R.id.flow_dev_pn) {
            // 点击 PN 流程视图时不做处理
        } else if (view.getId() == R.id.lay_device_param) {
            // Passes the same identifiers this screen received on to CollectorNewActivity. The
            // status, name and type extras are not included.
            Intent intent = new Intent(mContext, CollectorNewActivity.class);
            intent.putExtra("device_pn", devPn);
            intent.putExtra("device_sn", devSn);
            intent.putExtra("device_img", devicePicture);
            intent.putExtra("device_devcode", devCode);
            intent.putExtra("device_devaddr", devAddr);
            mContext.startActivity(intent);
        }
    }

    private void editDeviceName(String name) {
        // The raw name is kept for display. The URL gets the encoded form: "My ESS" becomes
        // "My+ESS" and non-ASCII characters become %XX UTF-8 escapes. If encoding threw, the raw
        // name would be sent unchanged.
        finalName = name;
        try {
            name = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = Misc.printf2Str("&action=editDeviceInfo&pn=%s&devcode=%s&devaddr=%s&sn=%s&alias=%s" +
                "", devPn, devCode, devAddr, devSn, name);
        url = VertifyUtils.getHttpUrl(mContext, url);
        //获取到url后的处理
        OkHttpUtils.get().url(url)
                .tag(this)
                .build()
                .execute(new ServerRspCallback() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    // When the response is non-null, the header and deviceName take the new name.
                    // "collector_change_name_succ" is posted so subscribers can refresh their
                    // lists.
                    @Override
                    public void onServerRspSuccess(Rsp response, int id) {
                        if (response != null) {
                            CustomToast.shortToast(mContext, R.string.edit_succ);
                            if (tvDeviceName != null) {
                                tvDeviceName.setText(finalName);
                                deviceName = finalName;
                            }
                            //刷新采集器列表
                            EventBus.getDefault().post(new MessageEvent("collector_change_name_succ"));
                        }

                    }

                });

    }


    /**
     * The rename dialog. hideKeyboard reads its focused view, so it must still be showing when
     * hideKeyboard runs.
     */
    private Dialog addressDialog = null;

    private void showEditDialog() {

        // Closes the popup first so the dialog is not drawn under it.
        if (popWindow != null) {
            popWindow.dissmiss();
        }

        // 创建自定义对话框
        addressDialog = new Dialog(this, R.style.AddressDialog);
        View addressView=null;
        if(Utils.isSkin(mContext)) {
             addressView = View.inflate(this, R.layout.layout_edit, null);
        }else{
            addressView = View.inflate(this, R.layout.daytime_layout_edit, null);
        }

        EditText et_data = addressView.findViewById(R.id.et_data);
        final TextView tv_et_num = addressView.findViewById(R.id.tv_et_num);
        TextView tv_cancel = addressView.findViewById(R.id.tv_cancel);
        TextView tx_finish = addressView.findViewById(R.id.tx_finish);

        tx_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast and leaves the dialog open. A non-empty name is
                // sent, and the keyboard is hidden before dismiss, because hideKeyboard needs the
                // dialog's focused view.
                if (!TextUtils.isEmpty(et_data.getText())) {
                    String str_data = et_data.getText().toString();
                    editDeviceName(str_data);
                    hideKeyboard();
                    addressDialog.dismiss();
                } else {
                    ToastUtils.show(mContext, getString(R.string.add_coll_enter_name));
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();

                addressDialog.dismiss();
            }
        });

        // 将自定义的编辑布局设置给对话框
        addressDialog.setContentView(addressView);
        // Not cancelable, so back and outside taps do nothing; only Cancel or Finish closes it.
        addressDialog.setCancelable(false);
        // Stretches the window to full width and pins it to the bottom of the screen.
        Window window = addressDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        addressDialog.show();
        // The pre-fill is set after show. The counter starts from its length: "Battery" shows
        // "7/20".
        et_data.setText(deviceName);
        et_data.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        tv_et_num.setText(et_data.length() + "/20");
        et_data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                // The length filter caps typed input at 20 characters, so the counter reads from
                // 0/20 to 20/20.
                if (data.length() <= 20) {
                    tv_et_num.setText(data.length() + "/20");
                }
            }
        });
        // Focus is requested so the keyboard targets the name field as soon as the dialog opens.
        et_data.setFocusable(true);
        et_data.setFocusableInTouchMode(true);
        et_data.requestFocus();

    }

    /**
     * 隐藏软件盘
     */
    private void hideKeyboard() {
        // Hides the soft keyboard using the window token of the view focused inside the rename
        // dialog.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(addressDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private void showDeleteDialog() {
        // Confirming calls deleteDevice. Cancelling does nothing beyond the dialog's own
        // dismissal.
        HintDialog.Builder builder = new HintDialog.Builder(mContext);
        builder.setOnSelectedListener(new HintDialog.OnSelectedListener() {
            @Override
            public void onSelected() {
                deleteDevice();
            }

            @Override
            public void onCancel() {

            }
        });
        builder.isShowSingle(true);
        dateDialog = builder.create();
        dateDialog.show();
        // Reaching this point requires a popup, because the delete row lives only inside it.
        popWindow.dissmiss();
    }

    // 从电站中删除设备
    private void deleteDevice() {
        //获取到url后的处理
        String url = Misc.printf2Str("&action=delDeviceFromPlant&pn=%s&devcode=%s&sn=%s&devaddr=%s", devPn, devCode, devSn, devAddr);
        String url2 = VertifyUtils.getHttpUrl(mContext, url);
        OkHttpUtils.get().url(url2).build().execute(
                new ServerRspCallback() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        Utils.dismissDialog(baseDialog);
                    }

                    @Override
                    public void onServerRspSuccess(Rsp response, int id) {
                        // err 0 counts as success. finish() does not stop execution, so
                        // "add_collector_succ" is still posted and subscribers can reload their
                        // device lists. Any other result shows the failure toast and keeps this
                        // screen open.
                        if (response != null && response.err == 0) {
                            CustomToast.shortToast(mContext, R.string.delete_succ);
                            ESMainActivity.this.finish();
                            // 删除设备成功之后刷新设备列表
                            EventBus.getDefault().post(new MessageEvent("add_collector_succ"));
                        } else {
                            CustomToast.shortToast(mContext, R.string.action_failed);
                        }
                    }
                }
        );
    }


    /**
     * QMUI skin manager, registered in onStart and unregistered in onStop, so it delivers skin
     * updates only between those calls.
     */
    private QMUISkinManager skinManager;

    /**
     * 换肤用的 LayoutInflater 工厂需在 super.onCreate 之前设置。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // LayoutInflater.from(this) gives this activity's own inflater, so the factory also covers
        // the popup and dialog layouts inflated later through it.
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        // Obtained after super.onCreate. onStart and onStop check it for null before using it.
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An IllegalArgumentException from the default handling is swallowed, and the event is
        // reported as unhandled by returning false.
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }


}
