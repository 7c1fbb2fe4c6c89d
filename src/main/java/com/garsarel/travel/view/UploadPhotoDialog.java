/*
 * Shows a full-screen dialog that cannot be cancelled, whose progress bar fills on a timer rather
 * than from upload data, then closes itself and reports through DismissCallback. show() resets the
 * counter, sizes the window and posts progressRunnable; each run adds one step and reposts itself
 * every 10 ms until the bar reads 100, then dismisses the dialog, which reaches onDismiss and the
 * optional callback.
 */
package com.garsarel.travel.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.garsarel.travel.R;

public class UploadPhotoDialog implements DialogInterface.OnDismissListener {
	private final ProgressBar progressBar;
	private Dialog dialog;
	private DismissCallback dismissCallback;
	private Context context;
	 private static final int PROGRESS_STEP = 1;
	 private static final int DEFAULT_TIMEOUT_MS = 1000;
	 // 100 steps of PROGRESS_INTERVAL_MS each in the amount of DEFAULT_TIMEOUT_MS
	 private static final int MAX_PROGRESS = 100;
	 private static final int PROGRESS_INTERVAL_MS = 10;
	private int progress = 0;
	/**
	 * Created during field initialization, so it posts to the looper of the thread that constructs
	 * the dialog.
	 */
	private Handler handler = new Handler();
	  private Runnable progressRunnable = new Runnable() {
		    @Override
			public void run() {
		      try{
		      final int value = progressBar.getProgress();
		      // The bar's own value, not the progress field, decides when the chain stops.
		      if (value < MAX_PROGRESS) {
		        progress += PROGRESS_STEP;
		        handler.postDelayed(this, PROGRESS_INTERVAL_MS);
		        progressBar.setProgress(progress);
		      } else {
		        // Drops any other pending copy of this runnable, such as one queued by a second
		        // show() call, so no further step fires after dismissal.
		        handler.removeCallbacks(progressRunnable);
		        // Auto dismiss dialog
		        dialog.dismiss();
		      }
		      }catch(Exception e){
		      }
		    }
		  };
	public UploadPhotoDialog(Context context) {
		// 获取Dialog布局
		this.context = context;
		dialog = new Dialog(context, R.style.introDialog);
		View dlgView = LayoutInflater.from(context).inflate(R.layout.dialog_upload_photo, null);
		progressBar = (ProgressBar) dlgView.findViewById(R.id.update_progress);
		dialog.setContentView(dlgView);
		// Back presses and outside touches cannot close the dialog, so it stays up until the
		// progress chain dismisses it.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(this);
	}

	public void show() {
		dialog.show();
		setFullScreenSize();
		progress = 0;
        progressBar.setProgress(progress * PROGRESS_STEP);
		// start the simulated progress
		startProgress();
	}

	private void startProgress() {
		handler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS);
	}
	private void setFullScreenSize() {
		Window dialogWindow = dialog.getWindow();
		WindowManager m = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.height = d.getHeight(); // 高度设置为屏幕高度
		p.width = d.getWidth(); // 宽度设置为屏幕宽度
		dialogWindow.setAttributes(p);
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		if (dismissCallback!=null) {
			dismissCallback.onDismissed();
		}
	}
	public void setDismissCallback(DismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}
	public interface DismissCallback{
		void onDismissed();
	}
}
