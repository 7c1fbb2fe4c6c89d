/*
 * Shows a full-screen dialog with a title and a body text. An empty or null argument keeps the
 * layout's own text for that view. The cancel and view_cancel views both only dismiss. show
 * displays the dialog and then sets the window to MATCH_PARENT in both directions.
 */
package com.garsarel.travel.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garsarel.travel.R;

public class IntroDialog {
    private Dialog dialog;

    private Context context;

    public IntroDialog(Context context, String title, String introTxt) {
        this.context = context;
        dialog = new Dialog(context, R.style.introDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_intro, null);
        TextView intro = (TextView) v.findViewById(R.id.intro);
        TextView titleText = (TextView) v.findViewById(R.id.title);
        // TextUtils.isEmpty treats null and "" alike, so either leaves the inflated title
        // untouched.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(introTxt)) {
            intro.setText(introTxt);
        }

        // Two separate views close the dialog, and neither reports back to the caller.
        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        v.findViewById(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);

    }

    public void show() {
        dialog.show();
        adjustSize();
    }

    private void adjustSize() {
        Window w = dialog.getWindow();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();

        WindowManager.LayoutParams attr = w.getAttributes();
        // MATCH_PARENT lets the window follow its parent's size instead of fixed display pixel
        // counts.
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(attr);
    }
}
