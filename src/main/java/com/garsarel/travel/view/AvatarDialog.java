/*
 * Shows a bottom sheet for choosing a photo source and forwards the camera or gallery choice to a
 * Listener. The dialog is built and wired once in the constructor; show sizes the window and
 * displays it. Only the cancel button closes the sheet itself. After a choice the caller must call
 * dismiss.
 */
package com.garsarel.travel.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garsarel.travel.R;
import com.garsarel.travel.utils.ScreenUtil;

/**
 * 类描述：照片选择对话框
 */
public class AvatarDialog {

    private Context context;
    private Dialog dialog;
    private Listener listener;


    public AvatarDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context, R.style.shareDialogSytle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_avatar, null);
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the camera and photo buttons do nothing.
                if (listener != null)
                    listener.onCameraSelected();
            }
        });
        inflate.findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPhotoSelected();
            }
        });
        dialog.setContentView(inflate);
    }


    public void show() {
        adjustWindow();
        dialog.show();
    }

    /**
     * 调整dialog窗口的位置和宽高
     */
    private void adjustWindow() {
        Window window = dialog.getWindow();
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // 226dp tall, full display width, anchored to the bottom.
        params.height = ScreenUtil.dp2px(226f);
        params.width = defaultDisplay.getWidth();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AvatarDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public interface Listener {
        void onPhotoSelected();

        void onCameraSelected();
    }
}
