/*
 * Shows a help dialog with two phone numbers: tapping a number opens the dialer with it filled in,
 * and tapping the background dismisses the dialog. show() first displays the dialog, then
 * stretches its window to the full display and narrows the content box to 75% of the display
 * width, so taps around the box land on dialog_bg.
 */
package com.garsarel.travel.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarel.travel.R;

/**
 * HelpDialog
 * 帮助对话框
 */

public class HelpDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private final View contentView;
    private final TextView call1View;
    private final TextView call2View;

    public HelpDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.introDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_help, null);
        contentView = root.findViewById(R.id.content);

        View dialogBg = root.findViewById(R.id.dialog_bg);
        dialogBg.setOnClickListener(this);

        call1View = (TextView) root.findViewById(R.id.call1);
        call1View.setOnClickListener(this);

        call2View = (TextView) root.findViewById(R.id.call2);
        call2View.setOnClickListener(this);

        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
        resizeWindow();
    }

    /**
     * ACTION_DIAL only opens the dialer with a tel: URI such as tel:12345; it does not place the
     * call.
     */
    private void dial(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNum));
        context.startActivity(intent);
    }

    /**
     * 缩放对话框到指定大小
     */
    private void resizeWindow(){
        Window window = dialog.getWindow();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        // 缩放内容框大小至屏幕大小的75%
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView
                .getLayoutParams();
        // E.g. a display 1080 pixels wide gives a content box 810 pixels wide.
        layoutParams.width = (int)(display.getWidth() * 0.75);
        contentView.setLayoutParams(layoutParams);

        // 缩放window到屏幕大小，使触摸事件能够监听全屏
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = display.getHeight();
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_bg:
                dialog.dismiss();
                break;
            case R.id.call1:
                // The number dialled is whatever text the view shows, so changing the layout text
                // changes the number.
                dial((String) call1View.getText());
                break;
            case R.id.call2:
                dial((String) call2View.getText());
                break;
            default:
                break;
        }
    }
}
