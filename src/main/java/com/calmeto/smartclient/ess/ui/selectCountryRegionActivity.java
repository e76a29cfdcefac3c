/*
 * Shows a searchable, letter-indexed list of countries or regions and returns the user's pick.
 * initData sets up the title bar and search box, then takes the list cached on BaseApplication or,
 * if that is empty, fetches one over HTTP. Either source goes through initAndShowList, which
 * converts and sorts the entries off the main thread and then binds the adapter and side bar on
 * the main thread. The sort strategy is chosen from the system locale and stored in a field that
 * filledData, the adapter, the side bar and the letter jump all use. Tapping a row saves the
 * choice to preferences, posts an event and closes the screen.
 */
package com.calmeto.smartclient.ess.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.adapter.CountryOrRegionAdapter;
import com.calmeto.smartclient.ess.bean.CountryOrRegion;
import com.calmeto.smartclient.ess.bean.CountryOrRegionBean;
import com.calmeto.smartclient.ess.bean.CountryOrRegionBean.CountryOrRegionParam;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.strategy.ISortStrategy;
import com.calmeto.smartclient.ess.strategy.impl.EnglishSortStrategy;
import com.calmeto.smartclient.ess.strategy.impl.PinyinSortStrategy;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SystemLanguageUtil;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.view.SideBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Skin support is wired in onCreate and registered only between onStart and onStop.
 */
public class selectCountryRegionActivity extends BaseActivity {
    private static final String TAG = "selectCountryRegionActivity";
    private QMUISkinManager skinManager;

    TextView titleTv;
    ImageView btnBack;

    /**
     * Built on an IO thread inside initAndShowList and then read on the main thread when the
     * adapter is created.
     */
    private List<CountryOrRegion> mSourceDateList;

    Handler handler = new Handler();
    private ProgressDialog progressDialog = null;
    ListView sortListView;
    SideBar sideBar;
    TextView dialog;
    private CountryOrRegionAdapter adapter;
    EditText search;
    /**
     * Stays null until initAndShowList runs, so side bar touches before then are ignored.
     */
    private ISortStrategy sortStrategy;

    @Override
    protected int initLayout() {
        return R.layout.activity_select_country_region;
    }

    @Override
    protected void initData() {
        titleTv = findViewById(R.id.title_text);
        titleTv.setText(R.string.title_select_country_region);
        btnBack = findViewById(R.id.title_finish);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCountryRegionActivity.this.finish();
            }
        });
        search = (EditText) findViewById(R.id.search);
        //初始化
        initView();
        // A non-empty cached list skips the network request entirely.
        List<CountryOrRegionParam> countryOrRegionParamList = BaseApplication.countryOrRegionParamList;
        if (countryOrRegionParamList.isEmpty()) {
            queryCountryOfRegistration();
        } else {
            initAndShowList(countryOrRegionParamList);
        }


        // 搜索框文字变化监听
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 按输入内容过滤列表
                String filterStr = charSequence.toString();
                // The adapter only exists once a list has been bound, so typing before the data
                // arrives filters nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(filterStr);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    private void queryCountryOfRegistration() {
        // The query string names the server action and passes the current language code;
        // VertifyUtils turns it into the full request URL.
        String tmpParam = Misc.printf2Str("&action=getCountryOfRegistration&languageCode=%s", Utils.getLanguage1(mContext));
        String urlStr = VertifyUtils.getHttpUrl(this, tmpParam);
        L.d(urlStr);
        OkHttpUtils.get()
                .tag(this)
                .url(urlStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The loading dialog is shown before the request goes out and stays up
                        // through sorting in initAndShowList.
                        Utils.showDialog(baseDialog);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // onAfter runs after both success and error; five seconds later it closes
                        // the dialog if it is still showing, which also covers responses that
                        // produce no list.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (null != baseDialog ? baseDialog.isShowing() : false) {
                                    Utils.dismissDialog(baseDialog);
                                }
                            }
                        }, 5 * 1000);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A body that fails to parse leaves the bean null, so it falls into the
                        // same early return as an empty response.
                        CountryOrRegionBean countryOrRegionBean = null;
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                countryOrRegionBean = new Gson().fromJson(response, CountryOrRegionBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                Utils.dismissDialog(baseDialog);
                            }
                        }
                        if (countryOrRegionBean == null || countryOrRegionBean.dat == null) {
                            Utils.dismissDialog(baseDialog);
                            return;
                        }
                        List<CountryOrRegionParam> list = countryOrRegionBean.dat;
                        // An empty dat list binds nothing and leaves the dialog to the delayed
                        // dismissal posted in onAfter.
                        if (list != null && list.size() > 0) {
                            initAndShowList(list);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list stays empty and the user only sees the network
                        // toast.
                        Log.e(TAG, "getCountryOfRegistration failed", e);
                        Utils.dismissDialog(baseDialog);
                        CustomToast.shortToast(mContext, R.string.network_anomaly);
                    }

                });
    }

    /**
     * 初始化排序策略（根据系统语言选择）
     */
    private ISortStrategy initSortStrategy() {
        // 获取系统语言环境
        String localLanguageAndCountry = SystemLanguageUtil.getLocalLanguageAndCountry(this);
        // Matching uses substring checks, so a value such as "zh-Hant-TW" hits the first branch
        // through "Hant".
        Log.d(TAG, "localLanguageAndCountry = " + localLanguageAndCountry);

        // 判断系统语言 按照语言环境选择不同的排序策略
        if ((localLanguageAndCountry.contains("zh-TW"))
                || localLanguageAndCountry.contains("zh-HK")
                || localLanguageAndCountry.contains("zh-MO")
                || localLanguageAndCountry.contains("Hant")) {
            // 繁体中文语言环境（当前仍使用拼音排序）
            Log.d(TAG, "使用笔画排序");
            // Traditional and Simplified Chinese locales both get the pinyin strategy; any other
            // locale, for example "en-US", falls through to the English strategy.
            return new PinyinSortStrategy();
        } else if (localLanguageAndCountry.contains("zh-CN")) {
            // 简体汉字语言环境（按照拼音排序）
            Log.d(TAG, "使用拼音排序");
            return new PinyinSortStrategy();
        } else {
            // 其他语言环境（按照英文字母排序）
            Log.d(TAG, "使用英文排序");
            return new EnglishSortStrategy();
        }
    }

    /**
     * 根据接口返回的数据 初始化并显示字母列表
     *
     * @param countryOrRegionParamsList
     */
    private void initAndShowList(List<CountryOrRegionParam> countryOrRegionParamsList) {
        // When called from the network path the dialog is already up; on the cached path this is
        // where it first appears.
        if (!baseDialog.isShowing()) {
            Utils.showDialog(baseDialog);
        }

        // 初始化排序策略
        sortStrategy = initSortStrategy();

        Observable.just(countryOrRegionParamsList)
                .map(new Function<List<CountryOrRegionBean.CountryOrRegionParam>, List<CountryOrRegion>>() {
                    @Override
                    public List<CountryOrRegion> apply(List<CountryOrRegionBean.CountryOrRegionParam> countryOrRegionParamsList) {
                        // This map runs on an IO thread because of subscribeOn, so conversion and
                        // sorting stay off the UI thread.
                        mSourceDateList = filledData(countryOrRegionParamsList);
                        // 使用策略模式进行排序
                        if (mSourceDateList != null) {
                            mSourceDateList = sortStrategy.getSortedCountryOrRegionList(mSourceDateList);
                        }
                        // An empty list is returned instead of null, since RxJava 2 rejects null
                        // values from map.
                        return mSourceDateList != null ? mSourceDateList : new ArrayList<>();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CountryOrRegion>>() {
                    @Override
                    public void accept(List<CountryOrRegion> countryOrRegions) {
                        // The adapter, side bar letters and jump positions all come from the same
                        // strategy, so their ordering agrees.
                        adapter = new CountryOrRegionAdapter(selectCountryRegionActivity.this, mSourceDateList, sortStrategy);
                        sortListView.setAdapter(adapter);
                        sideBar.setB(sortStrategy.getSideBarSortShowItemArray(mSourceDateList, selectCountryRegionActivity.this));
                        sideBar.setVisibility(View.VISIBLE);
                        Utils.dismissDialog(baseDialog);
                    }
                }, new Consumer<Throwable>() {
                    // On any error in conversion or sorting the dialog closes and no adapter is
                    // set, so the list stays blank.
                    @Override
                    public void accept(Throwable e) {
                        e.printStackTrace();
                        Utils.dismissDialog(baseDialog);
                    }
                });
    }

    private void closeDialog() {
        if (null != progressDialog) {
            progressDialog.cancel();
        }
    }

    /**
     * 初始化 View
     */
    public void initView() {
        sortListView = (ListView) findViewById(R.id.country_lvcountry);

        // 右侧字母条
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        // The overlay TextView is handed to the side bar to show the letter being touched.
        sideBar.setTextView(dialog);
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dealSideBarItemSelected(s);
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter rather than mSourceDateList, so after filtering
                // the position still matches the visible rows.
                CountryOrRegion country = (CountryOrRegion) adapter.getItem(position);
                dealItemClick(country);
            }
        });
    }

    /**
     * 侧边条选项被选择，将列表中对应分组定位到可视区域
     *
     * @param clickedLetter
     */
    private void dealSideBarItemSelected(String clickedLetter) {
        // 如果没有使用排序策略，不处理，直接返回
        if (sortStrategy == null) {
            return;
        }

        // 获取该字母对应的第一个项目的位置
        int firstShowPosition = sortStrategy.getSideBarSortSectionFirstShowPosition(adapter, clickedLetter);
        // 定位到第一页显示
        if (firstShowPosition != -1) {
            sortListView.setSelection(firstShowPosition);
        }
    }

    /**
     * 列表选项被点击，执行相关动作
     *
     * @param country
     */
    private void dealItemClick(final CountryOrRegion country) {
        if (country != null && country.getName() != null) {
            // The preference stores the Chinese name while the event carries the display name;
            // both use the key "Area".
            SharedPreferencesUtils.setData(mContext, "Area", country.getChinaName());
            EventBus.getDefault().post(new MessageEvent("Area", country.getName()));
            String message = "Name = " + country.getName();
            Log.d(TAG, message);
            // The screen closes only when the tapped row has a name; a null row or name leaves it
            // open.
            finish();
        }
    }

    /**
     * 根据新的参数数据，填充数据源
     *
     * @param date 输入的数据
     * @return 针对新数据填充完成的数据源
     */
    private List<CountryOrRegion> filledData(List<CountryOrRegionBean.CountryOrRegionParam> date) {
        List<CountryOrRegion> mSortList = new ArrayList<>();

        // 确保sortStrategy不为null
        if (date != null && sortStrategy != null) {
            // Each input entry yields at most one output entry, in input order; sorting happens
            // afterwards in initAndShowList.
            for (int i = 0; i < date.size(); i++) {
                CountryOrRegionParam countryParam = date.get(i);
                CountryOrRegion sortData = new CountryOrRegion();
                // The value is trimmed and then capitalized, so " japan" becomes "Japan" before
                // any sort key is computed.
                String countryName = countryParam.getValue().trim();
                // 调用方法将首字符大写
                String processedName = capitalizeFirstIfNeeded(countryName);

                // 确保processedName不为空
                if (!TextUtils.isEmpty(processedName)) {
                    sortData.setName(processedName);
                    sortData.setChinaName(countryParam.getChinaValue());
                    // The stroke count and pinyin-or-English key are set on sortData first,
                    // because getPinyinOrEnglish reads the populated object and getSortLetters
                    // works from the key it returns.
                    sortData.setStrokeCount(sortStrategy.getStrokeCount(processedName, this));
                    String pinyinOrEnglish = sortStrategy.getPinyinOrEnglish(sortData);
                    sortData.setPinyinName(pinyinOrEnglish);
                    sortData.setSortLetters(sortStrategy.getSortLetters(pinyinOrEnglish));

                    mSortList.add(sortData);
                }
            }
        }
        return mSortList;
    }

    public static String capitalizeFirstIfNeeded(String str) {
        // 检查字符串是否为空或空字符串
        if (str == null || str.isEmpty()) {
            return str;
        }

        // 去除所有'\u00A0'字符
        str = str.replace("\u00A0", "");

        // 检查首字符是否小写
        char firstChar = str.charAt(0);
        if (!Character.isUpperCase(firstChar) && Character.isLetter(firstChar)) {
            // 大写首字符并连接余下部分
            return Character.toUpperCase(firstChar) + str.substring(1);
        }

        // 如果首字符已大写或不是字母，返回原字符串
        return str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The skin-aware factory is installed before super.onCreate so that it is already in place
        // for any inflation that call triggers, since an inflater accepts a factory only once.
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unRegister in onStop, so skin changes reach this screen
        // only while it is started.
        if (null != skinManager)
            skinManager.register(this); // 注册
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != skinManager)
            skinManager.unRegister(this); // 取消注册
    }
}
