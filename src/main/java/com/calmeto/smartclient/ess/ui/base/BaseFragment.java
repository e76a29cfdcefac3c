/*
 * Base for the app's fragments. onCreate calls the initDataBeforeView hook, and onCreateView
 * inflates the initLayout view once and keeps it across view recreation, then builds the dialog,
 * the permission helper, the skin registration and the shared refresh texts. onViewCreated makes
 * the root swallow touches and fits the toolbar or status bar view under the status bar, and
 * onActivityCreated then calls initData. onDestroy cancels tagged requests, unregisters skinning
 * and clears the held references.
 */
package com.calmeto.smartclient.ess.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.component.CustomProgressDialog;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.changeskin.SkinManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener{
    public RxPermissions rxPermissions;
    protected Context mContext;
    public int ERR_NONT = 0;
    public CustomProgressDialog baseDialog;
    protected Toolbar toolbar;
    protected View statusBarView;
    private Bundle savedInstanceState;
    public ViewGroup mContentView;
    /**
     * Holds the last value passed to onHiddenChanged.
     */
    public boolean isHidden = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBeforeView(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The root view is inflated only once. On later calls the kept view is detached from
            // its old parent first, since a View that still has a parent cannot be added to
            // another one.
            if (mContentView == null) {
                mContentView = (ViewGroup) inflater.inflate(initLayout(), container, false);
            } else {
                ViewGroup parent = (ViewGroup) mContentView.getParent();
                if (parent != null) {
                    parent.removeView(mContentView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null leaves the fragment without a view when inflation fails.
            return null;
        }
        baseDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), R.drawable.frame);
        // mContext is the host activity from here until onDestroy; getStringRes and
        // getSkinColorText depend on it.
        mContext = getActivity();
        rxPermissions = new RxPermissions(this);
        this.savedInstanceState = savedInstanceState;
        try {
            // requireNonNull turns a missing activity into an exception, which is caught, so skin
            // registration is skipped rather than crashing.
            SkinManager.getInstance().register(Objects.requireNonNull(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must come after mContext is set, because the footer texts go through getStringRes, which
        // returns empty strings while mContext is null.
        initRefreshDescription();

        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after the view exists and the host activity has been created.
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Together with onTouch returning true, touches that reach the root are consumed and not
        // passed to views beneath this fragment.
        view.setOnTouchListener(this);
        // Null when the layout has no view with the toolbar id.
        toolbar = view.findViewById(R.id.toolbar);
        fitsLayoutOverlap();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fitsLayoutOverlap();
    }

    private void fitsLayoutOverlap() {
        // statusBarView takes precedence over the toolbar, and with neither set nothing is
        // adjusted. This is re-run on configuration changes because the status bar height can
        // change.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else if (toolbar != null) {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    /**
     * Empty hook that runs in onCreate, before any view exists.
     */
    protected void initDataBeforeView(Bundle savedInstanceState){

    }

    protected abstract int initLayout();

    protected abstract void initData();

    public View getContentView() {
        return mContentView;
    }

    public Context getMContext() {
        // Before onCreateView or after onDestroy mContext is null, and the host activity is
        // returned instead.
        if (mContext == null) {
            return getActivity();
        }
        return mContext;
    }

    public String getStringRes(int resId) {
        if (mContext != null) {
            try {
                return mContext.getResources().getString(resId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Returns -1 when mContext is null or the id is missing.
     */
    public int getStringColor(int resId) {
        if (mContext != null) {
            try {
                return mContext.getResources().getColor(resId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }


    private void checkPermissions(int deniedLocationCode, String... permissions) {
        List<String> deniedPermissionList = findDeniedPermissions(permissions);
        if (deniedPermissionList != null && deniedPermissionList.size() > 0) {
            // Only the permissions found by findDeniedPermissions are requested, under the given
            // request code; nothing is requested when all of them pass.
            ActivityCompat.requestPermissions(getActivity(), deniedPermissionList.toArray(new String[deniedPermissionList.size()]), deniedLocationCode);
        }
    }

    private void initRefreshDescription() {
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.last_update_time);
        ClassicsHeader.REFRESH_HEADER_PULLING = BaseApplication.getAppContext().getString(R.string.srl_header_pulling);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.footer_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.header_loading);
        ClassicsFooter.REFRESH_FOOTER_PULLING = getStringRes(R.string.srl_footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getStringRes(R.string.srl_footer_failed);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getStringRes(R.string.srl_footer_loading);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getStringRes(R.string.srl_footer_release);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getStringRes(R.string.srl_footer_nothing);
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // A permission counts as denied if it is not granted or if the system says a rationale
            // should be shown.
            if (ContextCompat.checkSelfPermission(mContext , permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }

    @Override
    public void onDestroy() {
        L.e("BaseFragment", "onDestroy, fragment name：" + getClass().getName());
        OkHttpUtils.getInstance().cancelTag(this);
        // These references are cleared so the destroyed fragment does not hold the activity, the
        // views or the dialog. mContentView is dropped too, so a new view is inflated if needed
        // again.
        mContext = null;
        baseDialog = null;
        rxPermissions = null;
        savedInstanceState = null;
        mContentView = null;
        statusBarView = null;
        toolbar = null;
        try {
            // getActivity may already be null here; the resulting exception is caught and skin
            // unregistration is skipped.
            SkinManager.getInstance().unregister(Objects.requireNonNull(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true; // 消耗触摸事件，不再向下传递
    }

    public String[] getSkinColorText() {
        String colorText[] = new String[2];
        // Uses the same mapping as the activity version: 1 gives green/dark, 2 gives blue/dark,
        // and any other value gives green/light.
        switch (Utils.isSkinValue(mContext)) {
            case 1:
                colorText[0] = "green";
                colorText[1] = "dark";
                break;
            case 2:
                colorText[0] = "blue";
                colorText[1] = "dark";
                break;
            default:
                colorText[0] = "green";
                colorText[1] = "light";
                break;
        }
        return colorText;
    }
}
