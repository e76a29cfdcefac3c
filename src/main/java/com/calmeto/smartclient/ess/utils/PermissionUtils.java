package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 运行时权限的检查与申请。
 */
public class PermissionUtils {

    public interface IPermissionListener {
        void permissionGranted();

        void permissionDenied();
    }

    /**
     * true when every permission is held.
     */
    public static boolean verifyPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for the permissions that are missing (context is the activity that asks) and tells the
     * listener whether all of them are held.
     */
    public static void requestPermission(Context context, IPermissionListener listener, String... permissions) {
        if (verifyPermissions(context, permissions)) {
            listener.permissionGranted();
            return;
        }
        new RxPermissions((FragmentActivity) context).request(permissions).subscribe(granted -> {
            if (granted) {
                listener.permissionGranted();
            } else {
                listener.permissionDenied();
            }
        });
    }
}
