/*
 * Asks a server whether a newer app version exists and, if so, walks the user through dialogs that
 * download the APK to external storage and hand it to the system installer. checkUpdate stores the
 * listener and calls ApiClient; VersionCheckCallback keeps the response and either reports no
 * update or shows the update dialog, whose confirm button calls startDownload. startDownload shows
 * a progress dialog and starts DownloadThread, which writes the file and posts progress, install
 * or error messages to the handler. The handler runs installApk, which checks the signature first,
 * or shows an error dialog that offers a retry. versionResponse must be set by the version check
 * before any dialog or download runs, since they read its url and is_supported fields.
 */
package com.garsarel.travel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garsarel.travel.R;
import com.garsarel.travel.bean.NetworkNewVersionResponse;
import com.garsarel.travel.network.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class UpdateManager {

    private static final String TAG = "UpdateManager";

    private Activity activity;

    /**
     * Every download overwrites this same file under apkDir, which installApk and
     * isDownloadedVersion read back.
     */
    private static final String APK_NAME = "travel.apk";
    /**
     * Computed once when the class loads, from the external storage root.
     */
    private static final String apkDir = Environment.getExternalStorageDirectory() + "/travel";

    private NetworkNewVersionResponse versionResponse;


    private ProgressBar progressBar;
    private TextView progressText;
    private Dialog progressDialog;

    /**
     * Written by the download thread and read when the handler runs, so each progress message
     * shows the latest value, not the value at send time.
     */
    private int progress;

    private DownloadThread downloadThread;

    private UpdateListener listener;

    private static final int MSG_PROGRESS = 1;
    private static final int MSG_INSTALL = 2;
    private static final int MSG_ERROR = 3;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs this UpdateManager;
     * since it touches views and dialogs, that must be the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    progressBar.setProgress(progress);
                    // Values below 10 are zero-padded, so 7 shows as "07%".
                    if( progress < 10 )
                        progressText.setText("0"+progress+"%");
                    else
                        progressText.setText(progress + "%");
                    break;

                case MSG_INSTALL:
                    // The progress dialog is closed before installApk may open the installer or an
                    // error dialog.
                    progressDialog.dismiss();

                    installApk();
                    break;

                case MSG_ERROR:
                    progressDialog.dismiss();

                    // Stops further writes by the thread, which has already set its own flag
                    // before posting this message.
                    if (downloadThread != null) {
                        downloadThread.cancel();
                    }

                    showDownloadError();
                    break;

                default:
                    break;
            }
        }
    };

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public interface UpdateListener {
        void onNoUpdate();
        void onUpdateConfirmed();
        void onUpdateDeferred();
    }

    private class ErrorCallback implements ApiClient.ErrorListener {
        @Override
        public void onError(int error) {
            // A failed version check is reported through onUpdateConfirmed rather than onNoUpdate,
            // and the error code is not used.
            listener.onUpdateConfirmed();
        }
    }

    private class VersionCheckCallback implements ApiClient.VersionListener {
        @Override
        public void onVersion(NetworkNewVersionResponse response) {
            // Kept for the dialogs and the download thread, which read is_supported and url from
            // it later.
            versionResponse = response;

            if (!versionResponse.has_new) {
                listener.onNoUpdate();
            } else {
                showUpdateDialog();
            }
        }
    }

    public void checkUpdate(UpdateListener listener) {
        this.listener = listener;

        // Sends the installed versionName, or "1.0" if it cannot be read; the callbacks then drive
        // the rest of the flow.
        ApiClient.getInstance().checkVersion(
                getCurrentVersionName(),
                new VersionCheckCallback(), new ErrorCallback());
    }

    /**
     * Offers to install an already downloaded APK; the later button exists only when is_supported
     * is true, and setCancelable(false) stops back from dismissing the dialog.
     */
    private void showInstallPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.soft_update_title);
        builder.setMessage("新版本已下载，请点击安装");

        builder.setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 安装APK文件
                installApk();
            }
        });

        if( versionResponse.is_supported ){
            builder.setNegativeButton("以后安装", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if( listener != null )
                        listener.onUpdateDeferred();
                }
            });
        }

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * True only when the fixed APK file exists, parses as an archive, and its versionName equals
     * the given string; a missing or unreadable file gives false.
     */
    private boolean isDownloadedVersion(String version){
        boolean ret = false;
        File apk = new File(apkDir, APK_NAME);
        if (!apk.exists()) {
            Log.d(TAG, "不存在");
        } else {
            PackageManager pm = activity.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_ACTIVITIES);
            if (info != null) {
                String downloadedVersion = info.versionName;
                Log.d(TAG, downloadedVersion);
                ret = downloadedVersion.equals(version);
            } else {
                Log.d(TAG, "info为空");
            }
        }
        return ret;
    }

    private String getCurrentVersionName() {
        String versionName = "1.0";
        try {
            // Looks up this app's own package; if that throws, the "1.0" default is returned.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.soft_update_title);
        builder.setMessage(R.string.soft_update_info);

        builder.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startDownload();
            }
        });

        // When the installed version is not supported there is no later button and the dialog
        // cannot be cancelled, so starting the download is the only choice.
        if( versionResponse.is_supported ){
            builder.setNegativeButton(R.string.soft_update_later, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if( listener != null )
                        listener.onUpdateDeferred();
                }
            });
        }

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Each call inflates a new progress dialog and starts a new DownloadThread, replacing the
     * stored references, which lets the retry in showDownloadError call it again.
     */
    public void startDownload() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.soft_updating);

        final LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
        progressText = (TextView) v.findViewById(R.id.progress_num);
        builder.setView(v);

        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        startDownloadThread();
    }

    private void startDownloadThread() {
        downloadThread = new DownloadThread();
        downloadThread.start();
    }

    public void cancelDownload() {
        if (downloadThread != null) {
            downloadThread.cancel();
        }
    }

    private void showDownloadError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_prompt);
        builder.setMessage(R.string.error_download_loading);

        builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startDownload();
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // With an unsupported installed version, cancelling shows a toast and finishes the
                // activity; otherwise the listener gets onUpdateDeferred.
                if( !versionResponse.is_supported ){
                    Toast.makeText( activity,activity.getString(R.string.no_supported),Toast.LENGTH_SHORT ).show();
                    activity.finish();
                    return;
                }
                if( listener != null )
                    listener.onUpdateDeferred();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    private void installApk() {
        File apkfile = new File(apkDir, APK_NAME);
        if (!apkfile.exists()) {
            return;
        }

        // The file is installed only if it is the same package and carries the same signature set
        // as the running app; on a mismatch it is deleted and a retry is offered.
        if (!isSignedLikeThisApp(apkfile)) {
            Log.d(TAG, "apk signature mismatch");
            apkfile.delete();
            showDownloadError();
            return;
        }

        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        Uri data;

        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", apkfile);
            i.setDataAndType(data, "application/vnd.android.package-archive");
        } else {
            data = Uri.fromFile(apkfile);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setDataAndType(data, "application/vnd.android.package-archive");
        }

        activity.startActivity(i);
        // 关闭当前Activity
        activity.finish();
    }

    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo downloaded = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            // Rejects archives that cannot be parsed, have no signatures, or declare a different
            // package name.
            if (downloaded == null || downloaded.signatures == null || downloaded.signatures.length == 0
                    || !activity.getPackageName().equals(downloaded.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores order but needs identical signers on both sides, so an
            // extra or missing signature fails the check.
            Set<Signature> expected = new HashSet<Signature>(Arrays.asList(installed.signatures));
            Set<Signature> actual = new HashSet<Signature>(Arrays.asList(downloaded.signatures));
            return expected.equals(actual);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private class DownloadThread extends Thread {

        /**
         * volatile so that cancel() called from the main thread is seen by the download loop.
         */
        private volatile boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            try {
                // Downloads only when external storage is mounted; otherwise a toast is shown and
                // no handler message is sent.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Log.d(TAG, apkDir);

                    URL url = new URL(versionResponse.url);

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // Length from the response header, used as the denominator for progress.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();

                    File file = new File(apkDir);
                    if (!file.exists()) {
                        Log.d(TAG, "文件目录不存在");
                        file.mkdirs();
                    }

                    File apkFile = new File(apkDir, APK_NAME);

                    Log.d(TAG, apkFile.getPath());

                    FileOutputStream fos = new FileOutputStream(apkFile);

                    int count = 0;
                    byte[] buffer = new byte[1024];

                    while (true) {
                        int numread = is.read(buffer);
                        count += numread;

                        // Bytes read so far over total length: 512,000 of 1,024,000 bytes gives
                        // 50.
                        progress = (int) ((float) count / length * 100);
                        handler.sendEmptyMessage(MSG_PROGRESS);

                        // read returns -1 at end of stream, which ends the loop and posts
                        // MSG_INSTALL so the handler installs the file.
                        if (numread <= 0) {
                            handler.sendEmptyMessage(MSG_INSTALL);
                            break;
                        }

                        fos.write(buffer, 0, numread);

                        // Checked after each 1 KB chunk is written, so a cancelled download stops
                        // without posting MSG_INSTALL.
                        if (cancelled) {
                            break;
                        }
                    }
                    fos.close();
                    is.close();
                } else {
                    // The download thread has no looper, so the toast is shown on the main thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "手机内存空间不足", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (MalformedURLException e) {
                // A bad URL here, or any I/O failure in the next catch, stops the thread and posts
                // MSG_ERROR, which closes the progress dialog and offers a retry.
                e.printStackTrace();
                cancelled = true;
                handler.sendEmptyMessage(MSG_ERROR);
            } catch (IOException e) {
                e.printStackTrace();
                cancelled = true;
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }
    }
}
