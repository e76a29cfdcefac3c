package com.selrivia.frame10.frame;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrivia.frame10.util.LocaleHelper;

/**
 * Base of the frame's screens: shows them in the app's language, keeps them on AppManager's stack
 * while they live, and gives them a log tag and short helpers for logs and toasts. Each screen
 * sets its own content view.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public String TAG = getClass().getSimpleName();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The i18n value is "language_country"; without both parts the system language stays.
        String i18n = FrameApplication.getI18n();
        String[] languages = TextUtils.isEmpty(i18n) ? new String[0] : i18n.split("_");
        super.attachBaseContext(languages.length < 2 ? newBase : LocaleHelper.applyLocale(newBase, languages[0], languages[1]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeFromStack(this);
    }

    public void showLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** The text of a field, trimmed. */
    public String getContent(EditText editText) {
        return editText.getText().toString().trim();
    }
}
