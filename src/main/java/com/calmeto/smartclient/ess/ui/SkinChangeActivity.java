/*
 * Lets the user pick one of three skins and applies that choice across the app. On entry, initData
 * reads the role, the owner-login flag and the stored skin keys. It applies the matching skin to
 * QDSkinManager and the BLE SDK and marks the current grid cell. A grid click updates the
 * selection and writes skinData and venderSkinData. It also recolors the status bar, applies the
 * skin through three skin systems, sends a broadcast and posts EventBus events. The QMUI skin
 * manager is registered between onStart and onStop.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.calmeto.blesdk.base.shik.BleSdkResourceManager;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.MessageEvent;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.utils.SkinResUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.selrivia.frame10.skin.QDSkinManager;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SkinChangeActivity extends BaseActivity {

    /**
     * Drawable ids for the three preview images, filled in getData in grid position order.
     */
    private int[] skinImg = null;
    /**
     * Grid position of the selected skin: 0 day, 1 green night, 2 blue night; getView uses it to
     * choose each cell's selection icon.
     */
    private int skinIndex = 0;

    /**
     * Read from the VENDER_LOGIN_OWNER preference; when true, an owner's click also writes
     * venderSkinData in the role-specific step.
     */
    private boolean isLoginChild = false;

    private Context context;
    ImageView btnBack;
    TextView titleTv;
    GridView skinChange;
    private SkinChangeAdapter adapter;
    private ArrayList<SkinBean> list = new ArrayList<>();
    String[] skinText;
    private String skin = "";
    private String skinVender = "";
    /**
     * Account role from the ems_role preference: 0 is owner and other non-negative values are
     * admin, as the log line shows. A negative value skips applying the stored skin on entry and
     * skips the skin-change event on click.
     */
    private int type;

    private void findViewId() {
        skinChange = findViewById(R.id.skin_gridview);
        btnBack = findViewById(R.id.title_left_iv);
        titleTv = findViewById(R.id.title_center_title_tv);
        skinText = getResources().getStringArray(R.array.skin_text_night);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_skin_change;
    }

    @Override
    protected void initData() {
        findViewId();
        context = this;
        btnBack.setVisibility(View.VISIBLE);
        titleTv.setText(getStringRes(R.string.me_change_skin));


        type = SharedPreferencesUtils.getsum(context, "ems_role");
        L.e("TAG", "帐号类别：" + type + "---" + ((type == 0) ? "电站业主" : "管理员"));
        isLoginChild = SharedPreferencesUtils.getSplash(context, "VENDER_LOGIN_OWNER");
        skin = SharedPreferencesUtils.get(context, "skinData");

        skinVender = SharedPreferencesUtils.get(context, "venderSkinData");

        // A stored "1" maps to skin id 2, "2" to skin id 3 and anything else to 1, so the skin id
        // is the stored position plus one. The "1" test runs first across both keys, so skinData
        // "2" with venderSkinData "1" applies skin 2.
        if (type >= 0) {

            if (type == 0) {  //电站业主

                if (isLoginChild) {
                    SharedPreferencesUtils.get(context, "venderSkinData");
                }

                L.e("skin", "获取上次保存皮肤skinData:" + skin);
                if (skin.equals("1") || skinVender.equals("1")) {
                    QDSkinManager.changeSkin(2);
                    changeSkinBle(2);
                } else if (skin.equals("2") || skinVender.equals("2")) {
                    QDSkinManager.changeSkin(3);
                    changeSkinBle(3);
                } else {
                    QDSkinManager.changeSkin(1);
                    changeSkinBle(1);
                }

            } else {  //管理员

                // Admins get the same mapping and precedence as owners.
                if (skin.equals("1") || skinVender.equals("1")) {
                    QDSkinManager.changeSkin(2);
                    changeSkinBle(2);
                } else if (skin.equals("2") || skinVender.equals("2")) {
                    QDSkinManager.changeSkin(3);
                    changeSkinBle(3);
                } else {
                    QDSkinManager.changeSkin(1);
                    changeSkinBle(1);
                }
            }
        }

        // Uses the same precedence as the mapping above; for example, empty skinData with
        // venderSkinData "2" selects position 2. It runs even when the role is negative.
        if (TextUtils.isEmpty(skin) && TextUtils.isEmpty(skinVender)) {
            skinIndex = 0;
        } else {
            if (skin.equals("1") || skinVender.equals("1")) {
                skinIndex = 1;
            } else if (skin.equals("2") || skinVender.equals("2")) {
                skinIndex = 2;
            } else {
                skinIndex = 0;
            }
        }


        // The list is filled before the adapter is attached, since getCount reads its size.
        getData();
        adapter = new SkinChangeAdapter();
        skinChange.setAdapter(adapter);

        initListener();
    }

    private void getData() {
        skinImg = new int[]{com.selrivia.frame10.R.drawable.skin_zh_daytime, com.selrivia.frame10.R.drawable.skin_zh_night_green,com.selrivia.frame10.R.drawable.skin_zh_night_blue};
        // The loop bound is the length of skinStrRes, so skinImg (three entries) and skinText need
        // at least that many items or this throws; each call appends, so the list would hold
        // duplicates if this ran twice.
        for (int i = 0; i < SkinResUtils.skinStrRes.length; i++) {
            SkinBean bean = new SkinBean();
            bean.setSkinPhoto(skinImg[i]);
            bean.setSkinTitle(skinText[i]);
            list.add(bean);
        }

    }

    private void initListener() {
        skinChange.setOnItemClickListener(this::onItemClick);

        btnBack.setOnClickListener(view -> finish());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        super.onCreate(savedInstanceState);
        // The factory is set before super.onCreate inflates views; skinManager is then used by
        // onStart and onStop.
        skinManager = QMUISkinManager.defaultInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wraps the BLE SDK skin switch and catches any exception, so a failure there does not stop
     * the app-side skin change.
     */
    private void changeSkinBle(int i) {
        try {
            BleSdkResourceManager.getInstance().changeSkin(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so skin changes restyle this screen while it is visible.
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    private QMUISkinManager skinManager;

    @Override
    protected void onStop() {
        super.onStop();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
    }

    private class SkinChangeAdapter extends BaseAdapter {
        /**
         * Only updates skinIndex; the caller must call notifyDataSetChanged to redraw the
         * selection icons.
         */
        void setSelected(int index) {
            skinIndex = index;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is ignored, so each cell gets
            // fresh views and a fresh holder.
            ViewHolder mHolder = new ViewHolder();
            View mView = LayoutInflater.from(context).inflate(R.layout.skin_gridview_layout,
                    null);
            mHolder.skinChange = mView.findViewById(R.id.skin_change_layout);
            mHolder.skinPhoto = mView.findViewById(R.id.skin_img);
            mHolder.skinTitle = mView.findViewById(R.id.skin_name);
            mHolder.skinIv = mView.findViewById(R.id.night_green_iv);
            mView.setTag(mHolder);


            SkinBean bean = null;
            // A position outside the list leaves bean null, and the cell is returned with only its
            // selection icon set.
            try {
                bean = list.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // 需要不断设置选中背景
            if (skinIndex == position) {
                // The icon is set as a skin attribute rather than a fixed drawable, so QMUI
                // resolves it again when the skin changes; the builder comes from a pool and is
                // released after use.
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.src(com.selrivia.frame10.R.attr.SuccessIcon1);
                QMUISkinHelper.setSkinValue(mHolder.skinIv, builder);
                builder.release();

            } else {
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.src(com.selrivia.frame10.R.attr.SuccessIcon2);
                QMUISkinHelper.setSkinValue(mHolder.skinIv, builder);
                builder.release();

            }

            if (bean != null) {
                mHolder.skinPhoto.setImageResource(bean.getSkinPhoto());
                mHolder.skinTitle.setText(bean.getSkinTitle());
            }

            return mView;
        }

        class ViewHolder {

            LinearLayout skinChange;
            ImageView skinPhoto;
            TextView skinTitle;
            ImageView skinIv;
        }

    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection is updated first so that notifyDataSetChanged below moves the selected icon to
        // the clicked cell.
        adapter.setSelected(position);

        // The skin id is the position plus one, and both keys store the position as text; for
        // example, clicking position 2 stores "2" and applies skin 3.
        if (position == 1) {  //绿色
            QDSkinManager.changeSkin(2);
            changeSkinBle(2);
            SharedPreferencesUtils.setData(context, "skinData", "" + position);
            SharedPreferencesUtils.setData(context, "venderSkinData", "" + position);
        } else if(position == 2){
            QDSkinManager.changeSkin(3);
            changeSkinBle(3);
            SharedPreferencesUtils.setData(context, "skinData", "" + position);
            SharedPreferencesUtils.setData(context, "venderSkinData", "" + position);
        } else { //白天皮肤
            QDSkinManager.changeSkin(1);
            changeSkinBle(1);
            SharedPreferencesUtils.setData(context, "skinData", "" + position);
            SharedPreferencesUtils.setData(context, "venderSkinData", "" + position);
        }

        // The role-specific writes store the same position again; the ESS_SKIN_INDEX_CHANGE event
        // carrying the position is posted only for non-negative roles.
        if (type >= 0) {
            if (type == 0) { //电站业主
                L.e("skin", "保存本次换肤skinData:" + position);
                SharedPreferencesUtils.setData(context, "skinData", "" + position);

                if (isLoginChild) {
                    SharedPreferencesUtils.setData(context, "venderSkinData", String.valueOf(position));
                }
            } else { //管理员
                L.e("skin", "保存本次换肤venderSkinData:" + position);
                SharedPreferencesUtils.setData(context, "venderSkinData", "" + position);
            }

            EventBus.getDefault().post(new MessageEvent("ESS_SKIN_INDEX_CHANGE", String.valueOf(position)));
        }

        //ImmersionBar沉浸式
        int colorStatus = SkinResUtils.colorSkinRes[position];
        try {
            ImmersionBar.with(this).statusBarColor(colorStatus).init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter.notifyDataSetChanged();

        // Reads back skinData, which the writes above have just set to the position, so this
        // applies the same skin id as the first block.
        skin = SharedPreferencesUtils.get(context, "skinData");
        if(skin.equals("1")){
            QDSkinManager.changeSkin(2);
            changeSkinBle(2);
        }else if(skin.equals("2")){
            QDSkinManager.changeSkin(3);
            changeSkinBle(3);
        }else {
            QDSkinManager.changeSkin(1);
            changeSkinBle(1);
        }

        //广播皮肤切换
        Intent intent = new Intent("com.calmeto.skinChange");
        // The extra is the position followed by "#0", for example "2#0" for the third skin.
        intent.putExtra("skinName", position + "#0");
        sendBroadcast(intent);

        // The changeskin library receives the skinStrRes name at the same position.
        SkinManager.getInstance().changeSkin(SkinResUtils.skinStrRes[position]);

        EventBus.getDefault().post(new MessageEvent("H5_WEBVIEW_REFRESH"));

    }

    /**
     * Holds the preview drawable id and the title for one grid cell.
     */
    public class SkinBean {
        int skinPhoto;
        String skinTitle;
        int skinStatus;

        int getSkinPhoto() {
            return skinPhoto;
        }

        void setSkinPhoto(int skinPhoto) {
            this.skinPhoto = skinPhoto;
        }

        String getSkinTitle() {
            return skinTitle;
        }

        void setSkinTitle(String skinTitle) {
            this.skinTitle = skinTitle;
        }

        public int getSkinStatus() {
            return skinStatus;
        }

        public void setSkinStatus(int skinStatus) {
            this.skinStatus = skinStatus;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
