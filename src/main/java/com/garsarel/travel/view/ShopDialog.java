/*
 * Wraps a Dialog that shows one Hotspot's name and description, with a background that dismisses
 * it and a go-to-see button. The constructor inflates dialog_shop once and keeps its views.
 * setHotspot fills the texts, and showDialog sizes the layout against the default display before
 * showing it. A tap on the background only dismisses the dialog. A tap on go_to_see dismisses it
 * and passes the stored hotspot to the registered OnShopClickListener; that hotspot may be null if
 * none was set.
 */
package com.garsarel.travel.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarel.travel.R;
import com.garsarel.travel.bean.Hotspot;

public class ShopDialog implements View.OnClickListener {

	private TextView titleView;
	private TextView descView;
	private Dialog dialog;
	private Context context;
	private final View content;

	public ShopDialog(Context context) {
		this.context = context;
		dialog = new Dialog(context, R.style.introDialog);
		View layout = LayoutInflater.from(context).inflate(
				R.layout.dialog_shop, null);
		content = layout.findViewById(R.id.content);
		layout.findViewById(R.id.dialog_bg).setOnClickListener(this);
		titleView = (TextView) layout.findViewById(R.id.title);
		descView = (TextView) layout.findViewById(R.id.desc);
		layout.findViewById(R.id.go_to_see).setOnClickListener(this);
		dialog.setContentView(layout);
	}

	private Hotspot hotspot;

	public void setHotspot(Hotspot hotspot) {
		this.hotspot = hotspot;
		// A null hotspot clears the field but leaves the previous texts on screen.
		if (hotspot != null) {
			titleView.setText(hotspot.name);
			descView.setText(hotspot.desc);
		}
	}

	public void showDialog() {
		resizeWindow();
		this.dialog.show();
	}

	private void resizeWindow() {
		Window dialogWindow = dialog.getWindow();
		WindowManager m = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
		Display d = m.getDefaultDisplay(); // 获取屏幕宽度
		// The cast requires the content view's parent in dialog_shop to be a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content
				.getLayoutParams();
		// Content takes three quarters of the display width, truncated by the int cast: 1080 px
		// gives 810, and 1081 px gives 810 from 810.75.
		layoutParams.width = (int) (d.getWidth() * 0.75);
		content.setLayoutParams(layoutParams);

		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.height = d.getHeight(); // 屏幕高度
		p.width = d.getWidth(); // 屏幕宽度
		dialogWindow.setAttributes(p);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_bg:
			dialog.dismiss();
			break;
		case R.id.go_to_see:
			dialog.dismiss();
			if (listener != null) {
				listener.onClick(hotspot);
			}
			break;
		}
	}

	private OnShopClickListener listener;

	public void setOnShopClickListener(OnShopClickListener listener) {
		this.listener = listener;
	}

	public interface OnShopClickListener {
		void onClick(Hotspot hotspot);
	}
}
