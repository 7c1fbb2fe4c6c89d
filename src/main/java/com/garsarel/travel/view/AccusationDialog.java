/*
 * Shows a bottom report sheet and sends the id stored by the latest show call through the shared
 * ApiClient's setFlag when the report button is pressed. The constructor builds and wires the
 * dialog once. Each show stores the id, sizes the window, then displays it. The server reply
 * arrives in ReportCallback, which shows a toast and closes the sheet only on success.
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
import android.widget.Toast;

import com.garsarel.travel.R;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.utils.ScreenUtil;

/**
 * 类描述：底部的举报弹出框
 */
public class AccusationDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Set by each show call and read when the report button is pressed, so a reused dialog reports
     * the item it was last shown for.
     */
    private int accusationId;
    private ApiClient apiClient = ApiClient.getInstance();

    public AccusationDialog(Context context) {
        this.context = context;
        // The dialog is built once per instance and reused, so show can be called again with
        // another id.
        this.dialog = new Dialog(context, R.style.shareDialogSytle);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_accusation, null);
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.accusation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAccusation();
            }
        });
        dialog.setContentView(inflate);
    }

    /**
     * Sends whichever id the latest show call stored. Before any show call it is the int default
     * of 0.
     */
    private void submitAccusation() {
        apiClient.setFlag(accusationId, new ReportCallback());
    }

    public void show(int accusationId) {
        this.accusationId = accusationId;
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
        // The sheet is 170dp tall, converted to pixels for the current screen, and spans the full
        // display width at the bottom.
        params.height = ScreenUtil.dp2px(170f);
        params.width = defaultDisplay.getWidth();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
    }

    /**
     * Handles the setFlag reply for the whole dialog instance.
     */
    private class ReportCallback implements ApiClient.FlagListener {

        @Override
        public void onFlag(boolean success) {
            // The failure text is the default and is replaced only on success.
            String text = "举报失败";
            if (success){
                // On failure the sheet stays open, so the user can press report again.
                dialog.dismiss();
                text = "举报成功";
            }
            Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
        }
    }
}
