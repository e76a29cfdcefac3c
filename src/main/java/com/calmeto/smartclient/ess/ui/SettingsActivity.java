/*
 * A settings screen that shows the cache size, the current network node name and the current
 * language, with taps to clear the cache, pick a node, open sent messages or change language.
 * initData finds the views, wires their clicks, reads the cache size and maps the stored language
 * index to a label. Each onResume re-queries the domain list and labels the node whose URL equals
 * WapConstant.baseApiHost. onCreate sets the status-bar colour from Utils.isSkin, and the skin
 * manager is registered between onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.NodeInfoBean;
import com.calmeto.smartclient.ess.custom.CustomToast;
import com.calmeto.smartclient.ess.net.Misc;
import com.calmeto.smartclient.ess.net.callback.NodeInfoJsonCallback;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.ui.base.BaseApplication;
import com.calmeto.smartclient.ess.utils.ClearCacheUtils;
import com.calmeto.smartclient.ess.utils.HttpUtils;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.StatusBarUtil;
import com.calmeto.smartclient.ess.utils.Utils;
import com.calmeto.smartclient.ess.utils.constant.VertifyUtils;
import com.calmeto.smartclient.ess.utils.constant.WapConstant;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SettingsActivity extends BaseActivity {

    /**
     * Extra key and flag value passed to NetworkNodeActivity when it is opened from this screen.
     */
    public static final String EXTRA_NETWORK_NODE_VENDOR = "EXTRA_NETWORK_NODE_VENDOR";
    public static final int FLAG_NETWORK_NODE_VENDOR = 1;
    TextView titleTv;
    ImageView backIv;
    //缓存
    TextView tvcache;
    private String totalCache;
    TextView tvNode;

    //当前语言
    TextView Currentlanguage;

    /**
     * Read once when the activity is constructed; when it is true, tapping the node label only
     * shows a toast.
     */
    private boolean isBack = SharedPreferencesUtils.getSplash(mContext, "VENDER_LOGIN_VENDER");

    /**
     * Cleared and refilled on each successful node query.
     */
    private List<NodeInfoBean> nodeInfoBeans = new ArrayList<>();
    private QMUISkinManager skinManager;

    @Override
    protected int initLayout() {
        return R.layout.activity_settings;
    }
    private void initOnListener(){
        findViewById(R.id.ll_push).setOnClickListener(v -> onClickListener(v));
        findViewById(R.id.multi_lingual).setOnClickListener(v -> onClickListener(v));
    }

    private void findViewId() {
        titleTv = (TextView) findViewById(R.id.title_center_title_tv);
        backIv = (ImageView) findViewById(R.id.title_left_iv);
        tvcache = (TextView) findViewById(R.id.tv_cache);
        tvNode = (TextView) findViewById(R.id.tv_node);
        Currentlanguage = (TextView) findViewById(R.id.Currentlanguage);
        initOnListener();
    }
    @Override
    protected void initData() {
        findViewId();
        titleTv.setText(R.string.es_tag_setting);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
        tvcache.setText(totalCache);
        tvcache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCache();
            }
        });
        //域名
        tvNode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBack){
                    CustomToast.longToast(mContext,SettingsActivity.this.getString(R.string.upper_level_enters_lower_level));
                    return;
                }
                Intent intent = new Intent(mContext, NetworkNodeActivity.class);
                intent.putExtra(EXTRA_NETWORK_NODE_VENDOR, FLAG_NETWORK_NODE_VENDOR);
                startActivity(intent);
            }
        });
        // 获取所有国际化语言
        final String[] cities = mContext.getResources().getStringArray(R.array.switch_language_type);
        // An out-of-range index falls back to 0. With three language entries, a stored 0 or a
        // negative value gives 0, 5 gives 0 and 2 stays 2. The result is then passed through
        // BaseApplication.changeLanguageIndex to get the array position.
        int sum = SharedPreferencesUtils.getsum(mContext, "EB_CURRENT_LANGUAGE");
        sum = sum <= 0 ? 0 : sum >= cities.length ? 0 : sum;
        int position = BaseApplication.changeLanguageIndex(sum);
        Currentlanguage.setText(cities[position]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(layoutInflater, new QMUISkinLayoutInflaterFactory(this, layoutInflater));
        super.onCreate(savedInstanceState);
        skinManager = QMUISkinManager.defaultInstance(this);
        if (Utils.isSkin(mContext)) {
            StatusBarUtil.setStatusBarColorNight(this, R.color.color_313234);
        } else {
            StatusBarUtil.setStatusBarColor(this, R.color.color_F8F8F8);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNodeInfo();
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

    /**
     * The size is read again before clearing, and "0B" means there is nothing to clear. The
     * success toast appears only when clearAllCache returns true, and the label is refreshed in
     * every case.
     */
    private void clearCache() {
        //先判断有没有缓存
        totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
        if ("0B".equals(totalCache)) {
            CustomToast.shortToast(mContext, R.string.about_me_clear_cache_no_need);
        } else {
            if (ClearCacheUtils.clearAllCache(mContext)) {
                CustomToast.shortToast(mContext, R.string.clear_cache_tips_succ);
            }
        }
        totalCache = ClearCacheUtils.getTotalCacheSize(mContext);
        tvcache.setText(totalCache);
    }

    private void getNodeInfo() {
        SharedPreferencesUtils.get(this, "ems_token");
        String url = Misc.printf2Str("&action=queryDomainListNotLogin");
        url = VertifyUtils.getNodeInfo(mContext,url);
        L.e(url);
        // If no entry's URL equals the base host, nodeName stays empty and the label is blanked;
        // if several match, the last one wins. The failure callbacks do nothing, so the label
        // keeps its previous text.
        HttpUtils.httpGet(url, this, new NodeInfoJsonCallback() {

            @Override
            public void onServerRspSuccess(List<NodeInfoBean> data, int id) {
                nodeInfoBeans.clear();
                String baseHost = WapConstant.baseApiHost;
                String nodeName = "";
                for (int i = 0; i < data.size(); i++) {
                    NodeInfoBean dataBean = data.get(i);
                    nodeInfoBeans.add(dataBean);
                    if (dataBean.getUrl().equals(baseHost)) {
                        nodeName = dataBean.getName();
                    }
                }
                tvNode.setText(nodeName);
            }

            @Override
            public void onServerRspException(Rsp rsp, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Dispatches by view id for the two rows wired in initOnListener.
     */
    void onClickListener(View v) {
        if (v.getId() == R.id.ll_push) {
            Intent intent = new Intent(mContext, SentMessageAct.class);
            startActivity(intent);
        }else if (v.getId() == R.id.multi_lingual){
            startActivity(new Intent(mContext, CheckLanguageActivity.class));
        }
    }
}
