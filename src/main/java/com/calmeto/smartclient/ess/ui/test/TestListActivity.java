/*
 * Debug menu with two labelled rows. Tapping a row starts the activity at the same index in
 * intentClass.
 */
package com.calmeto.smartclient.ess.ui.test;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.base.BaseActivity;

public class TestListActivity extends BaseActivity {
    ListView listView;
    private String[] texts = new String[]{
            "登入管理员调试","Debug设置"
    };
    /**
     * Must match texts in length and order. For example, row 1, "Debug设置", opens
     * DeveloperSettingActivity.
     */
    private Class[] intentClass = new Class[]{
            TestActivity.class,
            DeveloperSettingActivity.class
    };
    private void findViewId() {

        listView = findViewById(R.id.setting_list);
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_test_list_layout;
    }

    @Override
    protected void initData() {
        findViewId();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, texts);
        listView.setAdapter(adapter);

        // position indexes intentClass directly, so a label without a matching class would throw.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            startActivity(new Intent(this, intentClass[position]));
        });

    }

}
