/*
 * Applies the saved skin to an activity and swaps its tab icons to match. The two-argument
 * constructor stores the activity and page type, then runs initData, which finds the tab
 * RadioButtons, reads the stored skin indexes through SharedPreferencesUtils, switches the
 * changeskin library's skin by name and sets each tab's top drawable from per-skin icon arrays.
 * Type 0 is the main page, type 2 the vendor home page, and type 1 only switches the skin. The
 * three-argument constructor stores its arguments and applies nothing.
 */
package com.calmeto.smartclient.ess.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.calmeto.smartclient.ess.R;
import com.zhy.changeskin.SkinManager;

public class SkinManage {
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    private RadioButton radio4;
    private RadioButton radio5;
    private Activity activity;
    private Resources rs;
    private int typeIndex;
    /**
     * 0 为主页皮肤替换，1，设置页皮肤，2，服务商首页皮肤
     * @param activity
     */
    public SkinManage(Activity activity,int typeIndex)
    {
        this.activity = activity;
        rs = activity.getResources();
        this.typeIndex = typeIndex;
        // The icon arrays and skinName are field initializers, which Java runs before this
        // constructor body, so they are filled when initData reads them.
        initData();
    }
    /**
     * Each tab array is indexed by the skin number 0, 1 or 2, in the same order as skinName; the
     * third icons come from another module's R class.
     */
    private int[] mainTab1 = new int[]{R.drawable.tab_main_device_default, R.drawable.tab_main_device_night_green,com.selrivia.frame10.R.drawable.tab_main_device_default_night_blue};
    private int[] mainTab2 = new int[]{R.drawable.tab_main_alarm_default, R.drawable.tab_main_alarm_night_green,com.selrivia.frame10.R.drawable.tab_main_alarm_default_night_blue};
    private int[] mainTab3 = new int[]{R.drawable.tab_main_me_default, R.drawable.tab_main_me_night_green,com.selrivia.frame10.R.drawable.tab_main_me_default_night_blue};

    private int[] venderTab1 = new int[]{R.drawable.tab_vender_home_default, R.drawable.tab_vender_home_night_green,R.drawable.tab_vender_home_lightblue};
    private int[] venderTab2 = new int[]{R.drawable.tab_vender_account_default, R.drawable.tab_vender_account_night_green,R.drawable.tab_vender_account_lightblue};
    private int[] venderTab3 = new int[]{R.drawable.tab_main_device_default, R.drawable.tab_main_device_night_green,com.selrivia.frame10.R.drawable.tab_main_device_default_night_blue};

    private String[] skinName = new String[]{"default","lightgreen","lightblue"};

    private boolean isChild;
    public SkinManage(Activity activity,int typeIndex,boolean isChild)
    {
        this.activity = activity;
        rs = activity.getResources();
        this.isChild = isChild;
        this.typeIndex = typeIndex;
    }
    private void initData()
    {
        if (typeIndex == 0)
        {
            radio1 = (RadioButton) activity.findViewById(R.id.main_rb1);

            radio2 = (RadioButton) activity.findViewById(R.id.main_rb2);

            radio3 = (RadioButton) activity.findViewById(R.id.main_rb3);

            radio4 = (RadioButton) activity.findViewById(R.id.main_rb4);

        }else if (typeIndex == 2)
        {
            // The vendor page has five tabs. Type 1 finds no buttons, and setDrawableImpl skips
            // null buttons.
            radio1 = (RadioButton) activity.findViewById(R.id.main_rb1);
            radio2 = (RadioButton) activity.findViewById(R.id.main_rb2);
            radio3 = (RadioButton) activity.findViewById(R.id.main_rb3);
            radio4 = (RadioButton) activity.findViewById(R.id.main_rb4);
            radio5 = (RadioButton) activity.findViewById(R.id.main_rb5);
        }
        SharedPreferencesUtils.getsum(activity,"type");
        String key;
        key = SharedPreferencesUtils.getData(activity,"skinData");

        String key1 = SharedPreferencesUtils.getData(activity,"venderSkinData");
        int skinRes = 0;
        // A "1" in either key wins over a "2" in either, and anything else stays 0. Example:
        // skinData "2" with venderSkinData "1" gives 1. getData returns "" for a missing entry, so
        // equals is never called on null here.
        if (!TextUtils.isEmpty(key) || !TextUtils.isEmpty(key1))
        {
            if (key.equals("1") || key1.equals("1"))
            {
                skinRes = 1;
            }else if (key.equals("2") || key1.equals("2"))
            {
                skinRes = 2;
            }
        }
        L.e("skin","上一次设置保存的皮肤"+key+"----"+key1);
        try {
            if (skinRes >= skinName.length)
            {
                skinRes = skinName.length - 3;
            }
            // Exceptions from the skin library are caught, so a failed switch still lets the tab
            // icons update below.
            SkinManager.getInstance().changeSkin(skinName[skinRes]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (typeIndex != 1)
        {
            if (typeIndex == 0)
            {
                setDrawableImpl(radio1,mainTab1[skinRes]);
                setDrawableImpl(radio2,mainTab2[skinRes]);
                setDrawableImpl(radio3,mainTab3[skinRes]);
            }else if (typeIndex == 2)
            {
                setDrawableImpl(radio1,venderTab1[skinRes]);
                setDrawableImpl(radio3,venderTab3[skinRes]);

                setDrawableImpl(radio2,venderTab2[skinRes]);

                // The vendor page reuses the main page's alarm and me icons for its fourth and
                // fifth tabs.
                setDrawableImpl(radio4,mainTab2[skinRes]);
                setDrawableImpl(radio5,mainTab3[skinRes]);
            }
        }

    }
    private void setDrawableImpl(RadioButton rb,int res)
    {
        if (rb == null)
        {
            return;
        }
        // Bounds are set from the drawable's minimum size because setCompoundDrawables draws with
        // the bounds it is given. The icon goes in the top slot, above the label.
        Drawable drawable = rs.getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rb.setCompoundDrawables(null, drawable, null, null);

    }
}
