/*
 * Runtime-permission flow for one screen: requestPermissions filters the screen's list down to
 * those not yet granted and either succeeds at once or asks the system, and the screen must pass
 * its onRequestPermissionsResult arguments to requestPermissionsResult to get the outcome.
 */
package com.dralalix.juba.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the screen names that are not granted yet, and turns the answer into
 * requestPermissionsSuccess (all granted) or requestPermissionsFail.
 */
public class PermissionHelper {
    private Activity mActivity;
    private PermissionInterface mPermissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        mActivity = activity;
        mPermissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissionInterface.getPermissions()) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // With every permission already granted, or an empty list, success is called synchronously
        // and no system dialog appears.
        if (denied.isEmpty()) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]),
                    mPermissionInterface.getPermissionsRequestCode());
        }
    }

    /**
     * Returns true when the result belongs to this helper's request and has been handled.
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mPermissionInterface.getPermissionsRequestCode()) {
            return false;
        }
        // Starting from length > 0 makes an empty result, which the system gives when the request
        // is interrupted, count as failure; one denied entry among several also fails the whole
        // request.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            mPermissionInterface.requestPermissionsFail();
        }
        return true;
    }
}
