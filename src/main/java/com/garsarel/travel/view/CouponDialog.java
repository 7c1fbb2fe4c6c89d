/*
 * Builds a coupon popup from an inflated layout and closes it on a background tap or a use-button
 * tap. The constructor wires the views and click handlers. setCouponType swaps the labels, and
 * show displays the dialog and then resizes it. The window is stretched to the full display size
 * while the inner content panel gets 75% of the display width. The use button notifies the
 * optional listener before dismissing; a background tap dismisses without any callback.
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

public class CouponDialog {
    /**
     * The only values setCouponType recognises; any other type leaves every label as the layout
     * inflated it.
     */
    public static final int TYPE_COUPON = 0x01;
    public static final int TYPE_DISCOUNT = 0x02;

    private Dialog dialog;

    private Context context;

    private final View content;
    private final TextView useButton;
    private final TextView nameText;
    private final TextView hintLeft;
    private final TextView hintRight;

    /**
     * couponNum is shown as its decimal string, so 3 displays "3"; listener may be null.
     */
    public CouponDialog(Context context, int couponNum,
                        final CouponUseListener listener) {
        this.context = context;
        dialog = new Dialog(context, R.style.introDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_coupon,
                null);
        TextView number = (TextView) v.findViewById(R.id.coupon_num);
        content = v.findViewById(R.id.content);

        v.findViewById(R.id.dialog_bg).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        number.setText("" + couponNum);

        useButton = (TextView) v.findViewById(R.id.go_to_use);
        useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, and the dialog closes whether or not a
                // listener was given.
                if (listener != null) {
                    listener.onUseClicked();
                }
                dialog.dismiss();
            }
        });

        nameText = (TextView) v.findViewById(R.id.coupon_name);

        hintLeft = (TextView) v.findViewById(R.id.hint_left);

        hintRight = (TextView) v.findViewById(R.id.hint_right);


        dialog.setContentView(v);

    }

    /**
     * Changes only text on views found in the constructor, so it works before or after show; a
     * repeated call just overwrites the same four labels.
     */
    public void setCouponType(int type) {
        switch (type) {
            case TYPE_COUPON:
                nameText.setText("优惠券");
                useButton.setText("去使用");
                hintLeft.setText("您还有");
                hintRight.setText("张优惠券");
                break;
            case TYPE_DISCOUNT:
                nameText.setText("折扣券");
                useButton.setText("去查看");
                hintLeft.setText("恭喜您获得");
                hintRight.setText("张折扣券");
                break;
        }
    }

    /**
     * Sizing follows show, so every show call reapplies the panel and window sizes.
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

        // The cast requires the content view's parent to be a RelativeLayout, or it throws
        // ClassCastException; a 1080px-wide display gives a 810px panel.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) content.getLayoutParams();
        lp.width = (int) (d.getWidth() * 0.75);
        content.setLayoutParams(lp);


        // The window takes the display's full pixel size, for example 1080x1920.
        WindowManager.LayoutParams attr = w.getAttributes();
        attr.height = d.getHeight();
        attr.width = d.getWidth();
        w.setAttributes(attr);
    }


    /**
     * Fired once per use-button tap, just before the dialog is dismissed.
     */
    public interface CouponUseListener {
        void onUseClicked();
    }
}
