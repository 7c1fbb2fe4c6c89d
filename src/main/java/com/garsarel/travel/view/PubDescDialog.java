/*
 * Wraps a PubDescView in a dialog pinned full-width to the bottom of the screen. Image taps inside
 * the description are passed on, with their index and image list, to the caller's listener. Taps
 * on the title or on the bottom view close the dialog.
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

import java.util.ArrayList;

/**发表页面描述Dialog**/
public class PubDescDialog {
    
    private final PubDescView descView;
    private final View bottomView;
    private final Dialog dialog;
    private OnImageClickListener listener;
    private final Context context;

    public PubDescDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.pubDescDialogSytle);  
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pub_desc, null);  
        descView = (PubDescView) view.findViewById(R.id.pub_dialog_content);
        descView.setOnImageClickListener(new PubDescView.OnImageClickListener() {
            
            @Override
            public void onImageClick(int index, ArrayList<String> imageUrls) {
                // The listener is read at tap time, so setOnImageClickListener may be called after
                // construction; with none set, taps are dropped.
                if(listener != null)listener.onImageClick(index, imageUrls);
            }
        });
        View title = view.findViewById(R.id.pub_dialog_title);
        title.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bottomView = view.findViewById(R.id.bottom);
        bottomView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
    }
    
    public void show() {
        // The window attributes are set before show: full display width, anchored to the bottom
        // and centred horizontally.
        layoutWindow();
        dialog.show();
    }
    
    private void layoutWindow() {
        Window window = dialog.getWindow();
        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = d.getWidth();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }
    
    public void setDescription(String description) {
        descView.loadDescriptionWithImages(description);
    }
    
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }
    
    public void hideBottom() {
        // Hiding the bottom view also removes it as a tap target for closing; the title still
        // closes the dialog.
        bottomView.setVisibility(View.GONE);
    }
    
    public interface OnImageClickListener {
        public void onImageClick(int selectedIndex, ArrayList<String> images);
    }
}
