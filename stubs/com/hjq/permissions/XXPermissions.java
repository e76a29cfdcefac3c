package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves. It asks Android's own
 * permission API: the permissions held already count as granted, the others are requested from the
 * system through the activity's result registry, and the callback gets the granted and the refused
 * ones when the system answers. A refused permission counts as refused for good ("never") when the
 * system would not show its rationale any more.
 */
public class XXPermissions {
    private static final AtomicInteger requests = new AtomicInteger();

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.activity = (ComponentActivity) context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /** The stand-in makes no checks of how the app uses it, which is what the callers' false asks. */
    public static void setCheckMode(boolean mode) {
    }

    /** Opens the system's settings page of this app, where the user can grant the permissions. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("xxpermissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    answer(missing, result, callback);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private void answer(List<String> asked, Map<String, Boolean> result, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(permissions);
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : asked) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
                granted.remove(permission);
                denied.add(permission);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
