/*
 * Sets up process-wide services when the Android application starts: skins, a shared HTTP client,
 * the remote H5 switch, the display language, two BLE resource managers, the customer-service chat
 * SDK, the cached advertising config and offline web packages, in that order from onCreate. Static
 * fields expose the application context and the resolved language name to other classes.
 * getAppContext and queryAdStatus fall back to the frame context if onCreate has not yet stored
 * it. setInitialize and initPush are static entry points that other code calls later, and
 * setInitialize starts push only when the stored policy-agreement flag is set. The saved language
 * index "EB_CURRENT_LANGUAGE" uses 0 for automatic, which changeLanguageIndex turns into an array
 * index taken from the default locale.
 */
package com.calmeto.smartclient.ess.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.calmeto.bleh5.util.BleH5SharedPreferencesUtils;
import com.calmeto.blesdk.base.shik.BleSdkResourceManager;
import com.calmeto.cpslib.AlarmManage;
import com.calmeto.offline.webview.OfflineWebInitJob;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.CountryOrRegionBean;
import com.calmeto.smartclient.ess.bean.HtmlSwitchBean;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.ServerJsonGenericsCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.push.PushManage;
import com.calmeto.smartclient.ess.push.UmengNotificationService;
import com.calmeto.smartclient.ess.testLog.OkLogger;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.HttpUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.LanguageUtils;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selrivia.frame10.frame.CommonHeadersInterceptor;
import com.selrivia.frame10.frame.CommonParamsInterceptor;
import com.selrivia.frame10.frame.FrameApplication;
import com.selrivia.frame10.frame.SmartLinkApplication;
import com.selrivia.frame10.skin.QDSkinManager;
import com.selrivia.frame10.util.LocaleHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.xiasuhuei321.loadingdialog.manager.StyleManager;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhy.changeskin.SkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApplication extends SmartLinkApplication {
    /**
     * Timeout in milliseconds (60 s) for the shared client built in initHttpClient; getHttpClient
     * uses its own 20 s values instead.
     */
    private static final long HTTP_TIME_OUT = 60000;
    /**
     * Set in onCreate; getAppContext and queryAdStatus fill it from getFrameApplicationContext
     * when it is still null, so static helpers called earlier still get a context.
     */
    public static Context appContext;
    public static boolean isSkin = false;
    public static final String TAG = "BaseApplication";
    public static boolean HtmlSwitch = false;
    /**
     * Entry of switch_language_type for the resolved language index, computed once in onCreate;
     * getLanguageName recomputes it from current preferences on demand.
     */
    public static String languageName;
    public static boolean isResult=false;
    /**
     * Shared static list created empty; nothing in this class adds to it.
     */
    public static List<CountryOrRegionBean.CountryOrRegionParam> countryOrRegionParamList = new ArrayList<>();

    static {
        // Runs once when the class loads, before onCreate, so every SmartRefreshLayout built
        // afterwards gets these default header and footer creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Skins 2 and 3 use a black background as primary color, and any other skin uses
                // the text color; these are the same skin numbers that onConfigurationChanged
                // checks.
                if (QDSkinManager.getCurrentSkin() == 2 || QDSkinManager.getCurrentSkin() == 3) {
                    layout.setPrimaryColorsId(R.color.theme_black_background, R.color.theme_auxiliary);//全局设置主题颜色
                } else {
                    layout.setPrimaryColorsId(R.color.theme_text, R.color.theme_auxiliary);//全局设置主题颜色
                }
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        // Each new refresh layout gets a classic footer whose icons are sized to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        // The frame application runs its own setup first, so the context and preferences read
        // below are ready.
        super.onCreate();
        appContext = getApplicationContext();
        // Both skin managers are set up before any view is built, because the refresh header
        // creator reads the current skin when a layout is created.
        QDSkinManager.install(this);   //皮肤初始化专用
        SkinManager.getInstance().init(appContext);//黑色背景主题切换

        // Must run before getH5Switch, because that request goes through the OkHttpUtils singleton
        // client that this call installs.
        initHttpClient();

        //h5开关
        getH5Switch();
        //获取当前语言
        int languageSum = SharedPreferencesUtils.getsum(appContext, "EB_CURRENT_LANGUAGE");
        String languageId = SharedPreferencesUtils.getData(appContext, "EB_CURRENT_LANGUAGE_ID");
        String languageAera = SharedPreferencesUtils.getData(appContext, "EB_CURRENT_LANGUAGE_AREA");
        String[] languages = appContext.getResources().getStringArray(R.array.switch_language_type);
        // Applies the stored language id and area as the locale before the display name is chosen.
        LocaleHelper.setLocale(this, languageId, languageAera);
        // Negative values and values past the end of the array fall back to automatic (0).
        if (languageSum <= 0 || languageSum >= languages.length) {
            languageSum = 0;
        }
        // Example: stored value 0 with default locale fr_FR becomes index 6, so languageName is
        // languages[6]; a stored 3 is returned unchanged.
        languageSum = changeLanguageIndex(languageSum);
        languageName = languages[languageSum];
        initBleSdk();
        MeiQiaInit();
        //查询广告配置

        queryAdStatus();
        // Offline web packages are initialized after the HTTP and language setup, and then the BLE
        // H5 preferences helper gets the application context.
        extract();
        BleH5SharedPreferencesUtils.init(appContext);
    }


    public void extract() {
        String[] array = new String[]{"ownermonitorandroid-cn","owneradddevandroid-cn","onwerdevicedetailandroid-cn",
                "alarmsandroid-cn","personalInfoandroid-cn","ownermonitorandroid-cn","loginandroid-cn",
                "manufacturermonitorandroid-cn",
                "accountandroid-cn"};
        OfflineWebInitJob offlineWebInitJob = new OfflineWebInitJob();
        // Initializes offline web content for one module, passing a fresh client from
        // getHttpClient that adds the common header and parameter interceptors.
        offlineWebInitJob.init(getAppContext(), "Android", "owneradddevandroid-cn", "A", "1.0.0", getHttpClient());
    }


    private void initBleSdk() {
        // Both BLE resource managers are installed with API level 2 and then given the context;
        // the bleh5 manager also takes an extra true flag.
        BleSdkResourceManager.getInstance().install(getApplicationContext(), 2);//API2.0
        com.calmeto.bleh5.util.BleSdkResourceManager.getInstance().install(getApplicationContext(), 2, true);
        com.calmeto.bleh5.util.BleSdkResourceManager.getInstance().setContext(getAppContext());
        BleSdkResourceManager.getInstance().setContext(getAppContext());
        String i18n = LanguageUtils.getI18n();
        if (TextUtils.isEmpty(i18n) || !i18n.contains("_")) {
            i18n = LanguageUtils.getSysLanguage();
        }
        String[] stringLanguageIds = appContext.getResources().getStringArray(R.array.switch_language_type_id);
        String[] stringLanguageAreas = appContext.getResources().getStringArray(R.array.switch_language_type_area);
        int languageSum = SharedPreferencesUtils.getsum(appContext, "EB_CURRENT_LANGUAGE", 0);
        // Math.max turns negative values into 0, so only the automatic setting syncs the BLE SDK
        // languages to the current locale; an explicit user choice leaves them as installed.
        if (Math.max(languageSum, 0) == 0) {
            int localeIndex = LanguageUtils.getCurLocaleIndex();
            // The one index from getCurLocaleIndex selects both the id and the area; an
            // out-of-range index or an SDK error is caught and printed, so startup continues.
            try {
                com.calmeto.bleh5.util.BleSdkResourceManager.getInstance().changeAppLanguage(stringLanguageIds[localeIndex], stringLanguageAreas[localeIndex]);
                BleSdkResourceManager.getInstance().changeAppLanguage(stringLanguageIds[localeIndex], stringLanguageAreas[localeIndex]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //根据项目中的语言资源顺序对应平台语言
    public static String getLanguageName() {
        // Same steps as onCreate, but the stored index is read fresh on each call, so the result
        // follows a language change made after startup.
        String[] languages = appContext.getResources().getStringArray(R.array.switch_language_type);
        int languageSum = SharedPreferencesUtils.getsum(appContext, "EB_CURRENT_LANGUAGE");
        if (languageSum <= 0 || languageSum >= languages.length) {
            languageSum = 0;
        }
        languageSum = changeLanguageIndex(languageSum);
        return languages[languageSum];
    }

    public static void MeiQiaInit() {
        // The callback runs asynchronously; only onSuccess sets the chat language, so on failure
        // the SDK keeps its default.
        MQConfig.init(appContext, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() { //美洽初始化
            @Override
            public void onSuccess(String clientId) {
                Log.e("美洽", "启动成功");
                String i18n = FrameApplication.getI18n();
                Log.e("美洽", "当前语言1"+i18n);
                // An empty frame language or one without an underscore falls back to the system
                // locale string, such as "de_DE".
                if (TextUtils.isEmpty(i18n) || !i18n.contains("_")) {
                    i18n = LocaleHelper.getSystemLocale().toString();
                }
                // The part before the first underscore is used, so "de_DE" gives "de"; a tag
                // without an underscore is used whole.
                String shortLanguage = i18n.split("_")[0];
                Log.e("美洽", "当前语言2"+shortLanguage);
                // Traditional Chinese tags are sent as "tw" instead of their "zh" prefix.
                if (i18n.equals(Utils.LANGUAGE_ZH_HK) || i18n.equals(Utils.LANGUAGE_ZH_TW) || i18n.equals(Utils.LANGUAGE_ZH_MO) || i18n.equals("zh_CN_#Hant")) {
                    shortLanguage = "tw";
                }
                MQConfig.setLanguage(shortLanguage);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.e("美洽", "启动失败" + message);
            }
        });
    }

    /**
     * Maps the automatic value 0 to a concrete index in the language arrays from the default
     * locale; any non-zero value is returned unchanged.
     */
    public static int changeLanguageIndex(int languageSum) {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String tag = locale.toString();
        if (languageSum == 0) {//自动类型
            // Whole locale tags are checked first so Chinese scripts can be told apart:
            // traditional variants give 2 and simplified give 1; other locales are matched by
            // language code only.
            if (tag.equals(Utils.LANGUAGE_ZH_HK) || tag.equals(Utils.LANGUAGE_ZH_TW) || tag.equals(Utils.LANGUAGE_ZH_MO) || tag.equals("zh_CN_#Hant")) {//繁体
                languageSum = 2;
            } else if (tag.equals(Utils.LANGUAGE_ZH) || tag.equals("zh_CN_#Hans")) {
                languageSum = 1;
            } else {
                // Example: ja_JP gives 7 and es_MX gives 14; any language not listed, such as
                // pt_BR, falls back to 3 for English.
                if (language.equals("ja")) {//日语
                    languageSum = 7;
                } else if (language.equals("fr")) {//法语
                    languageSum = 6;
                } else if (language.equals("de")) {//德语
                    languageSum = 5;
                } else if (language.equals("pl")) {//波兰语
                    languageSum = 9;
                } else if (language.equals("nl")) {//荷兰语
                    languageSum = 8;
                } else if (language.equals("cs")) {//捷克语
                    languageSum = 4;
                } else if (language.equals("it")) {//意大利语
                    languageSum = 10;
                } else if (language.equals("my")) {//缅甸语
                    languageSum = 11;
                } else if (language.equals("th")) {//泰语
                    languageSum = 12;
                } else if (language.equals("uk")) {//乌克兰语
                    languageSum = 13;
                }else if (language.equals("es")) {//西班牙语
                    languageSum = 14;
                } else
                     {
                    languageSum = 3;//英文
                }
            }
        }
        return languageSum;
    }

    private void applyLocaleConfiguration(Context context, String language, String country) {
        LocaleHelper.applyLocale(context, language, country);
    }

    /**
     * Static and reads appContext, so it must be called after onCreate has stored the context.
     */
    public static void setInitialize() {
        //解决7.0系统调用系统相机报异常
        AlarmManage.removeFlag(appContext);

        // An unconfigured VmPolicy detects nothing, so on API 24 and above this clears any VM
        // checks set earlier.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        settingUpload();
        // The strategy from settingUpload limits crash reporting to the main process.
        CrashReport.UserStrategy strategy = settingUpload();//设置上传进程
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);  //参数：appid
        //---------提示框默认属性 style1
        StyleManager loadingStyle = new StyleManager();
        // Global loading dialog defaults: no animation, zero repeats, full-width content, and
        // touches are intercepted.
        loadingStyle
                .Anim(false)
                .repeatTime(0)
                .contentSize(-1) //-1为match_parent,-2为wrap_content,默认为200
                .intercept(true);
        LoadingDialog.initStyle(loadingStyle);
        // Push starts here only after the user has agreed to the policy; otherwise initPush must
        // be called separately.
        if (SharedPreferencesUtils.getSplash(appContext, "POLICY_AGREE_FLAG")) {
            initPush();
        }

    }

    public static void initPush() {
        // preInit with the app key and secret comes before the full init, and both must run before
        // PushAgent is obtained.
        UMConfigure.preInit(appContext, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(appContext, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        final PushAgent mPushAgent = PushAgent.getInstance(appContext);

        // A fixed package name is passed to the push agent for resource lookups rather than the
        // one read from the context.
        String packName = "com.calmeto.smartclient.ess";
        Log.i("TAG", "包名:" + packName);
        mPushAgent.setResourcePackageName(packName);
        PushManage pushManage = new PushManage(appContext, mPushAgent);
        //注册推送服务 每次调用register都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("TAG", "注册成功 deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("TAG", "注册失败 code:" + s + ", desc:" + s1);
            }
        });
        mPushAgent.onAppStart();
        //设置自定义推送服务
        mPushAgent.setPushIntentServiceClass(UmengNotificationService.class);

        PushManage.startPush(appContext);
    }

    /**
     * When the stored "remember" flag is "1" push stays on; any other value stops push and clears
     * the saved device token.
     */
    private void StopPush() {
        String remember = SharedPreferencesUtils.getData(appContext, "remember");
        boolean isRemember = remember.equals("1");//是否记住密码 true记住密码
        L.e("push", isRemember + "-------isRemember");
        if (!isRemember) {
            PushManage.stopPush();
            PushManage.clearUserDeviceToken(appContext);
        }
    }

    /**
     * 判断当前系统是否有电话模块
     *
     * @param context 当前上下文
     * @return 判断当前系统是否有电话模块, true支持电话、false:没有通话模块
     */
    public static boolean deviceHasTelephony(Context context) {
        // A null package manager gives false, the same as a device without telephony.
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        }
        return false;
    }

    public static CrashReport.UserStrategy settingUpload() {
        String packageName = appContext.getPackageName();  //app包名
        String processName = AppUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        // Crash uploads are enabled when the process name is unknown or equals the package name;
        // for example a ":remote" process name differs, so that process does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName)); // 设置是否上传运行此app的进程
        return strategy;
    }

    public static void initHttpClient() {
        // Installed as the OkHttpUtils singleton, so every OkHttpUtils request, including
        // getH5Switch, uses these 60 s timeouts and both logging interceptors.
        okhttp3.OkHttpClient okhttp3OkHttpClient = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(HTTP_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(HTTP_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(HTTP_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("OkHttpUtil", true))//全局拦截
                .addInterceptor(new OkLogger())
                .build();

        OkHttpUtils.initClient(okhttp3OkHttpClient);//设置到了单例
    }

    public OkHttpClient getHttpClient() {
        // Builds a new client on each call with 20 s timeouts and the common header and parameter
        // interceptors; it is separate from the OkHttpUtils singleton.
        return new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new CommonHeadersInterceptor())
                .addInterceptor(new CommonParamsInterceptor())
                .addInterceptor(new LoggerInterceptor("OkHttpUtil", true))//全局拦截
                .addInterceptor(new OkLogger())
                .build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in attachBaseContext so classes in secondary dex files can load
        // before onCreate runs.
        MultiDex.install(this);
    }

    public static Context getAppContext() {
        // Lazy fallback for callers that run before onCreate has assigned the context.
        if (appContext == null) {
            appContext = getFrameApplicationContext();
        }
        return appContext;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The current skin is applied again after a configuration change, and the bleh5 manager is
        // kept on the same skin; skins other than 2 and 3 reset to 1, and SDK errors are only
        // printed.
        if (QDSkinManager.getCurrentSkin() == 2) {
            QDSkinManager.changeSkin(2);
            try {
                com.calmeto.bleh5.util.BleSdkResourceManager.getInstance().changeSkin(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (QDSkinManager.getCurrentSkin() == 3) {
                QDSkinManager.changeSkin(3);
                try {
                    com.calmeto.bleh5.util.BleSdkResourceManager.getInstance().changeSkin(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                QDSkinManager.changeSkin(1);
                try {
                    com.calmeto.bleh5.util.BleSdkResourceManager.getInstance().changeSkin(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        int languageSum = SharedPreferencesUtils.getsum(appContext, "EB_CURRENT_LANGUAGE", 0);//默认为0，更新为自动
        Locale systemLocale = LocaleHelper.getSystemLocale();
        // Negative stored values count as automatic, the same as the default 0.
        languageSum = Math.max(languageSum, 0);
        if (languageSum == 0) {
            String curLocale = LanguageUtils.getCurLocale();
            try {
                // The locale string is split into language and country; a null value or one
                // without an underscore throws, and the catch leaves the BLE language unchanged.
                com.calmeto.bleh5.util.BleSdkResourceManager.getInstance().changeAppLanguage(curLocale.toString().split("_")[0], curLocale.toString().split("_")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Refreshes the cached startup advertisement for the logged-in user; with no stored user id it
     * returns before any request.
     */
    public static void queryAdStatus() {
        if (appContext == null) {
            appContext = getFrameApplicationContext();
        } //来初始化解决第一次启动为空的情况

        String userId = SharedPreferencesUtils.get(appContext, "User_id");
        if (TextUtils.isEmpty(userId)) return;
        // Example: user id "42" gives the query "&action=queryAdByUsrUid&uid=42", which
        // getNodeInfo turns into the request URL.
        String urlParams = Misc.printf2Str("&action=queryAdByUsrUid&uid=%s", userId);
        String nodeInfo = VertifyUtils.getNodeInfo(appContext, urlParams);
        L.e(nodeInfo);
        HttpUtils.httpGet(nodeInfo, appContext, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("LoginActivityV3", "onError: " + e.getMessage());
                // A network error clears the cached ad keys, so no ad data remains after a failed
                // query.
                clearAdvertisingData();
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body leaves the cache unchanged, unlike a network error.
                if (TextUtils.isEmpty(response)) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // err 0 means success and any other code clears the cache; a missing or
                    // non-numeric err throws JSONException, which is printed and leaves the cache
                    // unchanged.
                    int err = jsonObject.getInt("err");
                    if (err == 0) {
                        JSONObject dat = jsonObject.getJSONObject("dat");
                        // getJSONObject throws instead of returning null, so a missing dat goes to
                        // the catch and keeps the old values.
                        if (dat != null) {
                            //广告id
                            int adId = Utils.getIntOrDefault(dat, "id", 0);
                            //广告图片
                            String img = String.valueOf(Utils.getObjectOrDefault(dat, "img", ""));
                            //是否允许跳过
                            boolean isSkip = Utils.getBooleanOrDefault(dat, "isSkip", false);
                            //是否添加链接
                            boolean isLink = Utils.getBooleanOrDefault(dat, "isLink", false);
                            String linkUrl = String.valueOf(Utils.getObjectOrDefault(dat, "linkUrl", ""));

                            // These five keys are the same ones clearAdvertisingData removes, so
                            // both places must change together.
                            Map<String, Object> map = new HashMap<>();
                            map.put("advertising_id", adId);
                            map.put("advertising_imgUrl", img);
                            map.put("advertising_isSkip", isSkip);
                            map.put("advertising_isLink", isLink);
                            map.put("advertising_linkUrl", linkUrl);
                            SharedPreferencesUtils.setData(appContext, map);
                        }

                    } else {
                        clearAdvertisingData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes exactly the keys written by queryAdStatus on success.
     */
    private static void clearAdvertisingData() {
        List<String> keyList = new ArrayList<>();
        keyList.add("advertising_id");
        keyList.add("advertising_imgUrl");
        keyList.add("advertising_isSkip");
        keyList.add("advertising_isLink");
        keyList.add("advertising_linkUrl");

        SharedPreferencesUtils.clear(appContext, keyList);
    }


    /**
     * Fetches the H5 feature switches asynchronously through the OkHttpUtils singleton, tagged
     * with this application; a successful parsed response is saved by H5SwitchUtil.
     */
    private void getH5Switch() {
        //获取H5配置信息
        String h5SwitchUrl = VertifyUtils.getH5SwitchUrl(getAppContext());
        //异步请求
        OkHttpUtils.get()
                .url(h5SwitchUrl)
                .tag(this)
                .build()
                .execute(new ServerJsonGenericsCallback<HtmlSwitchBean>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    // Network errors are ignored, so previously saved H5 switch data stays in
                    // effect.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onServerRspSuccess(HtmlSwitchBean response, int id) {
                        if (response != null) {
                            H5SwitchUtil.saveH5Data(BaseApplication.getAppContext(), response);
                        }
                    }

                    // Server error responses are ignored as well and leave the saved data
                    // unchanged.
                    @Override
                    public void onServerRspException(Rsp response, int errorCode) {
                    }
                });
    }

}
