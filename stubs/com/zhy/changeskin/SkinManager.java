package com.zhy.changeskin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for changeskin (com.zhy.changeskin), which no registry serves. A view whose tag is
 * "skin:NAME:ATTR" (ATTR one of background, textColor, src) takes the app's resource NAME_SUFFIX
 * (a colour, drawable or mipmap) for the current skin SUFFIX, or NAME itself when that skin has
 * none. The skin is applied to the registered activities when it changes and when they register,
 * and to any view passed to injectSkin; the chosen suffix is kept in preferences.
 */
public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();
    private static final String PREFS = "changeskin";
    private static final String KEY_SUFFIX = "suffix";

    private final List<Activity> activities = new ArrayList<>();
    private Context context;
    private String suffix = "";

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        suffix = prefs().getString(KEY_SUFFIX, "");
    }

    public void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
        // the activity may not have set its content yet
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> injectSkin(decor));
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void changeSkin(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        if (context != null) {
            prefs().edit().putString(KEY_SUFFIX, this.suffix).apply();
        }
        for (Activity activity : new ArrayList<>(activities)) {
            injectSkin(activity.getWindow().getDecorView());
        }
    }

    public void injectSkin(View view) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("skin:")) {
            String[] parts = ((String) tag).split(":");
            if (parts.length == 3) {
                apply(view, parts[1], parts[2]);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                injectSkin(group.getChildAt(i));
            }
        }
    }

    private void apply(View view, String name, String attr) {
        int id = suffix.isEmpty() ? 0 : find(view.getContext(), name + "_" + suffix);
        if (id == 0) {
            id = find(view.getContext(), name);
        }
        if (id == 0) {
            return;
        }
        if ("background".equals(attr)) {
            view.setBackgroundResource(id);
        } else if ("textColor".equals(attr) && view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColorStateList(view.getContext(), id));
        } else if ("src".equals(attr) && view instanceof ImageView) {
            ((ImageView) view).setImageResource(id);
        }
    }

    private static int find(Context context, String name) {
        Resources resources = context.getResources();
        for (String type : new String[]{"color", "drawable", "mipmap"}) {
            int id = resources.getIdentifier(name, type, context.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
