/*
 * Offers a choice between two routes in a popup. Tapping route1 reports 0 and route2 reports 1 to
 * the optional listener, and the dialog then dismisses. A background tap dismisses without a
 * callback. show displays the dialog and then sizes the content panel to 75% of the display width
 * and the window to the full display.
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

import com.garsarel.travel.R;

public class RouteDialog {
    private Dialog dialog;

    private Context context;

    private final View content;

    /**
     * listener may be null; the route taps then only close the dialog.
     */
    public RouteDialog(Context context, final RouteSelectListener listener) {
        this.context = context;
        dialog = new Dialog(context, R.style.introDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_boot_route, null);
        content = v.findViewById(R.id.content);

        v.findViewById(R.id.dialog_bg).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        // First route maps to index 0; the callback precedes dismiss.
        v.findViewById(R.id.route1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRouteSelected(0);
                }
                dialog.dismiss();
            }
        });

        // Second route maps to index 1.
        v.findViewById(R.id.route2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRouteSelected(1);
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(v);

    }

    /**
     * Resizing happens after show, so each show reapplies the sizes.
     */
    public void show() {
        dialog.show();
        adjustSize();
    }

    private void adjustSize() {
        Window w = dialog.getWindow();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用

        // Cast needs a RelativeLayout parent; a 720px display width gives a 540px panel.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) content.getLayoutParams();
        lp.width = (int) (d.getWidth() * 0.75);
        content.setLayoutParams(lp);


        // Window spans the whole display, for example 720x1280.
        WindowManager.LayoutParams attr = w.getAttributes();
        attr.height = d.getHeight();
        attr.width = d.getWidth();
        w.setAttributes(attr);
    }


    /**
     * route is 0 or 1, matching route1 or route2.
     */
    public interface RouteSelectListener {
        void onRouteSelected(int route);
    }
}
