/*
 * Asks for a fixed set of three runtime permissions on behalf of an Activity and calls the
 * PermissionCallback once all of them are granted. If any is still denied after the system prompt,
 * it shows a non-cancelable dialog naming the denied ones; its buttons either open this app's
 * settings page or finish the Activity. requestPermissions must run first, since it stores the
 * Activity that the other methods use, and the host must forward its permission result here. After
 * the user returns from settings, another requestPermissions call is needed to check again, and
 * that call dismisses any dialog still shown.
 */
package com.garsarel.travel.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.garsarel.travel.R;
import com.garsarel.travel.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class PermissionManager {

    public interface PermissionCallback {
        void onPermissionsGranted();
    }

    private Activity activity;
    private PermissionCallback callback;
    private CustomDialog dialog;

    /**
     * Rebuilt on every matching result and read by buildPermissionMessage to name the missing
     * permissions.
     */
    private List<String> deniedPermissions = new ArrayList<>();

    private static final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * Keys are the permissions requested, and values are the names shown in the dialog. HashMap
     * order is unspecified, so the order in the request and in the message is not fixed.
     */
    private static final HashMap<String, String> PERMISSION_NAMES = new HashMap<String, String>() {
        {
            put(Manifest.permission.READ_PHONE_STATE,"电话权限");
            put(Manifest.permission.ACCESS_FINE_LOCATION,"位置权限");
            put(Manifest.permission.READ_EXTERNAL_STORAGE,"存储权限");
        }
    };

    public void requestPermissions(Activity act) {
        activity = act;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        String[] permissions = findUngrantedPermissions();
        // null means everything is already granted, so the callback runs at once without a system
        // prompt; the callback must be set before this call.
        if (permissions != null) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_PERMISSIONS);
        } else {
            if (callback != null) {
                callback.onPermissionsGranted();
            }
        }
    }

    /**
     * Must be forwarded from the Activity. It re-checks the real status of every permission in
     * PERMISSION_NAMES with checkSelfPermission, instead of reading the arrays, which an
     * interrupted request leaves empty, and ignores other request codes.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            deniedPermissions.clear();
            for (String permission : PERMISSION_NAMES.keySet()) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.size() > 0) {
                showRationaleDialog(buildPermissionMessage());
            } else {
                if (callback != null) {
                    callback.onPermissionsGranted();
                }
            }
        }
    }

    private void showRationaleDialog(String message) {
        // Kept in a field so that the next requestPermissions call can dismiss it.
        dialog = new CustomDialog.Builder(activity)
                .setTitle(activity.getString(R.string.permission_dialog_title))
                .setMessage(message)
                .setNegativeButton(activity.getString(R.string.permission_dialog_negative), negativeListener)
                .setPositiveButton(activity.getString(R.string.permission_dialog_positive), positiveListener)
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private String[] findUngrantedPermissions() {
        Set<String> permissions = PERMISSION_NAMES.keySet();
        List<String> ungrantedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissions.add(permission);
            }
        }
        // Returns null instead of an empty array when nothing is missing.
        if (ungrantedPermissions.size() > 0) {
            String[] tempPermissions = new String[ungrantedPermissions.size()];
            for (int i = 0; i < ungrantedPermissions.size(); i++) {
                tempPermissions[i] = ungrantedPermissions.get(i);
            }
            return tempPermissions;
        } else {
            return null;
        }
    }

    private String buildPermissionMessage() {
        String permissionMessage = "";
        for (String permission : deniedPermissions) {
            permissionMessage += "\"" + PERMISSION_NAMES.get(permission) + "\"、";
        }
        // Drops the trailing "、", so names A and B become "A"、"B". This is only reached with at
        // least one denied permission, so the string is never empty here.
        permissionMessage = permissionMessage.substring(0, permissionMessage.length() - 1);
        return activity.getString(R.string.permission_dialog_message, permissionMessage);
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI makes the details screen open for this app.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    private DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Declining finishes the Activity, and the callback is never called on this path.
            activity.finish();
        }
    };

    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only opens settings; nothing re-checks the permissions when the user comes back.
            openAppSettings();
            dialog.dismiss();
        }
    };
}
