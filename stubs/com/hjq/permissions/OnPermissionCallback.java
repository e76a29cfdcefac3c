package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback (com.hjq.permissions, not served): onGranted gets the
 * granted permissions and whether all were, onDenied the refused ones and whether the system will
 * no longer ask for them.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
