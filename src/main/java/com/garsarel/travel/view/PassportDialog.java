/*
 * Shows a full-screen dialog whose content card is three quarters of the screen wide, with a
 * go-to-see action and two ways to close. Every close reaches the listener through
 * onPassportDismiss, whatever its cause. The go-to-see button calls onGoToSee first and then
 * dismisses, so the listener gets both calls in that order.
 */
package com.garsarel.travel.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.garsarel.travel.R;

public class PassportDialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    private Context context;
    private final Dialog dialog;
    private final View contentView;
    private OnPassportListener listener;

    public PassportDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.introDialog);  
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_passport, null);  
        contentView = view.findViewById(R.id.content);
        // Content taps match no case in onClick and do nothing.
        contentView.setOnClickListener(this);
        view.findViewById(R.id.go_to_see).setOnClickListener(this);
        view.findViewById(R.id.dialog_bg).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        dialog.setContentView(view);
        dialog.setOnDismissListener(this);
    }
    
    public void show(){
        dialog.show();
        updateWindowSize();
    }

    private void updateWindowSize() {
        // 获取Dialog的窗口信息
        Window dialogWindow = dialog.getWindow();

        // 获取屏幕大小，作为设置宽度的参考
        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // 设置内容宽度
        RelativeLayout.LayoutParams plp = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // Card width, e.g. 0.75 of a 1080-pixel-wide screen is 810 pixels; the cast needs the
        // card's parent to be a RelativeLayout.
        int width = (int) (d.getWidth() * 0.75);
        plp.width = width;
        contentView.setLayoutParams(plp);

        // 充满父视图
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = d.getHeight();
        lp.width = d.getWidth();
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_see:
                if(listener != null){
                    listener.onGoToSee();
                }
                dialog.dismiss();
                break;
            case R.id.cancel:
            // Cancel and background taps share the same plain dismiss, which still triggers
            // onPassportDismiss.
            case R.id.dialog_bg:
                dialog.dismiss();
                break;
        }
    }

    public void setOnPassportListener(OnPassportListener listener) {
        this.listener = listener;
    }
    
    public interface OnPassportListener {
        public void onPassportDismiss();

        public void onGoToSee();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is read at dismiss time, so it may be set or replaced after construction;
        // with none set, the close is silent.
        if (listener != null) {
            listener.onPassportDismiss();
        }
    }
}
