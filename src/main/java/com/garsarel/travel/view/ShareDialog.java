/*
 * Wraps a Dialog that shows a bottom share sheet with WeChat, WeChat Moments, Weibo and cancel
 * buttons. Each share button calls the matching ShareListener method, if one is set, and then
 * dismisses the dialog; cancel only dismisses. show resizes the window to the full display width
 * and a fixed height, pinned to the bottom, before showing it.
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

public class ShareDialog {

    private Context context;
    private Dialog dialog;
    private ShareListener shareListener;
    
    public ShareDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context, R.style.shareDialogSytle);
        // Inflated with no parent, so the sheet's size comes from the window settings made in
        // configureWindow.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // With no listener set, the button just closes the dialog.
                if(shareListener != null) {
                    shareListener.onWechatShare();
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.wechatmoments).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(shareListener != null) {
                    shareListener.onWechatMomentsShare();
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.sinaweibo).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(shareListener != null) {
                    shareListener.onWeiboShare();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
    }
    
    /**
     * Returns this so the listener can be set and show called in one chain.
     */
    public ShareDialog setShareListener(ShareListener shareListener){
        this.shareListener = shareListener;
        return this;
    }
    
    public void show(){
        // Window attributes are set on every show, right before the dialog appears.
        configureWindow();
        dialog.show();
    }
    
    private void configureWindow(){
        Window window = dialog.getWindow();  
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
        Display d = wm.getDefaultDisplay(); //为获取屏幕宽、高  
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        // Fixed height: 280 dp passed through ScreenUtil.dp2px.
        p.height = ScreenUtil.dp2px(280.0F);
        p.width = d.getWidth();
        // Pinned to the bottom edge and centred horizontally, spanning the display's width.
        p.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(p); 
    }
    
    public interface ShareListener{
        void onWechatShare();
        void onWechatMomentsShare();
        void onWeiboShare();
    }
    
}
