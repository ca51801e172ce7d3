/*
 * PermissionHelper reads the list and request code from here and calls back success or failure.
 */
package com.dralalix.juba.permission;

/**
 * What a screen that asks for runtime permissions supplies to PermissionHelper.
 */
public interface PermissionInterface {
    String[] getPermissions();

    void requestPermissionsFail();

    void requestPermissionsSuccess();

    int getPermissionsRequestCode();
}
