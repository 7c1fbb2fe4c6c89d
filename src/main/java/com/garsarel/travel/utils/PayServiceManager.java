/*
 * Decides whether a material can be played for the current user. When the user is logged in, it
 * asks ApiClient.playMaterial and hands a playable Material to the PayServiceListener. Otherwise
 * it shows a coupon dialog, a pay dialog, a login dialog or a toast, depending on the response and
 * the stored coupon count. A requesting flag admits one request at a time and is cleared by both
 * the success and the error callback. Choosing the coupon re-enters fetchMaterial with
 * needUseCoupon set, and the pay dialog starts PayActivity for a result.
 */
package com.garsarel.travel.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.activity.LoginActivity;
import com.garsarel.travel.activity.PayActivity;
import com.garsarel.travel.bean.Material;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.view.CouponDialog;
import com.garsarel.travel.view.CustomDialog;

public class PayServiceManager {

    private static final String TAG = "PayServiceManager";

    /**
     * Used for every dialog, string and started activity. The Fragment constructor copies it from
     * getActivity() only once, so the fragment should already be attached when the manager is
     * built.
     */
    private Activity activity;

    private ApiClient apiClient;

    private PayServiceListener listener;

    /**
     * True while a playMaterial call is outstanding; fetchMaterial ignores calls made during that
     * time instead of queuing them.
     */
    private boolean requesting;

    private Fragment fragment;

    /**
     * Server errcode values mapped to dialogs in handleError; session-expired and login-required
     * share the login dialog.
     */
    private static final int CODE_PAY_REQUIRED = 2001;
    private static final int CODE_LOGIN_REQUIRED = 2002;
    private static final int CODE_SESSION_EXPIRED = 1007;
    private static final int CODE_MATERIAL_MISSING_1 = 2003;
    private static final int CODE_MATERIAL_MISSING_2 = 2004;
    private static final int CODE_MATERIAL_MISSING_3 = 2005;

    public interface PayServiceListener {
        void onMaterialReady(Material material);
    }

    public PayServiceManager(Activity activity, PayServiceListener listener) {
        this.activity = activity;
        this.listener = listener;
        apiClient = ApiClient.getInstance();
    }

    public PayServiceManager(Fragment fragment, PayServiceListener listener) {
        this.fragment = fragment;
        activity = fragment.getActivity();
        this.listener = listener;
        apiClient = ApiClient.getInstance();
    }

    /**
     * When the user is not logged in, only the login dialog is shown and no request is sent.
     */
    public void requestPayMaterial(int materialType, int materialId) {
        if (isLoggedIn()) {
            fetchMaterial(false, materialType, materialId);
        } else {
            showLoginDialog();
        }
    }

    private void showLoginDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.dialog_title));
        builder.setMessage(activity.getString(R.string.message_login_dialog));
        builder.setNegativeButton(activity.getString(R.string.message_login_negative), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(activity.getString(R.string.dialog_confirm), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showAdDialog(int restAdCount, final int materialType, final int materialId) {
        // The coupon request uses the type and id from the server's Material, not the values first
        // passed to requestPayMaterial.
        CouponDialog adDialog = new CouponDialog(activity, restAdCount, new CouponDialog.CouponUseListener() {
            @Override
            public void onUseClicked() {
                fetchMaterial(true, materialType, materialId);
            }
        });
        adDialog.show();
    }

    private void showPayDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.dialog_title));
        builder.setMessage(activity.getString(R.string.pay_dialog_message));
        builder.setNegativeButton(activity.getString(R.string.dialog_cancel), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(activity.getString(R.string.dialog_confirm), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                Intent tmpIntent = new Intent(activity, PayActivity.class);
                if (fragment != null) {
                    // Request code 300 sends the PayActivity result to the fragment's
                    // onActivityResult when a fragment was given, otherwise to the activity's;
                    // nothing in this class reads it.
                    fragment.startActivityForResult(tmpIntent, 300);
                } else {
                    activity.startActivityForResult(tmpIntent, 300);
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * needUseCoupon is false for the first request and true only after the user accepts the coupon
     * dialog.
     */
    private void fetchMaterial(boolean needUseCoupon, final int materialType, final int materialId) {
        if (!requesting) {
            requesting = true;
            apiClient.playMaterial(needUseCoupon, materialType, materialId, new ApiClient.PlayListener() {
                @Override
                public void onPlay(Material material) {
                    Log.d(TAG, "material.is_can_play = " + material.is_can_play);
                    if (material.is_can_play) {
                        if (PayServiceManager.this.listener != null) {
                            Log.d(TAG, "mPayServiceListener != null");
                            PayServiceManager.this.listener.onMaterialReady(material);
                        } else {
                            Log.d(TAG, "mPayServiceListener == null");
                        }
                    } else {
                        // Not playable with errcode 0: a stored coupon count above 0, e.g. 2,
                        // opens the coupon dialog showing 2, while 0 or less opens the pay dialog.
                        if (material.errcode == 0) {
                            int restAdCount = getRemainingTimes();
                            if (restAdCount > 0) {
                                showAdDialog(restAdCount, material.type, material.id);
                            } else {
                                showPayDialog();
                            }
                        } else {
                            handleError(material.errcode);
                        }
                    }
                    requesting = false;
                }
            }, new ApiClient.ErrorListener() {
                @Override
                public void onError(int code) {
                    // API failures only clear the flag; no dialog or message is shown.
                    requesting = false;
                }
            });
        }
    }

    private void handleError(int errCode) {
        // Error codes not listed here produce no dialog or message.
        switch (errCode) {
            case CODE_SESSION_EXPIRED:
            case CODE_LOGIN_REQUIRED:
                showLoginDialog();
                break;
            case CODE_PAY_REQUIRED:
                showPayDialog();
                break;
            case CODE_MATERIAL_MISSING_1:
            case CODE_MATERIAL_MISSING_2:
            case CODE_MATERIAL_MISSING_3:
                Toast.makeText(activity, activity.getString(R.string.material_null), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private boolean isLoggedIn() {
        return MainApplication.getInstance().getSpUtil().isLogin();
    }

    private boolean isPurchased() {
        return MainApplication.getInstance().getSpUtil().isUserPayment();
    }

    private int getRemainingTimes() {
        // The coupon count comes from locally stored user data, not from the playMaterial
        // response.
        return MainApplication.getInstance().getSpUtil().getUserCoupon();
    }
}
