/*
 * Shows a full-screen dialog with a grid of icons for the non-extra visas and a hint counting the
 * completed ones. Each time it is shown, it plays a stamp animation onto one icon. The constructor
 * reads the visas from the application and builds one VisaIconView per visa, and the adapter hands
 * these same views to the grid. show stores the index to stamp, and onShow starts the animation,
 * which reloads the visa data into the existing icons half a second in. The left and right buttons
 * only forward taps to the caller's listeners.
 */
package com.garsarel.travel.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PassTaskDialog implements DialogInterface.OnShowListener, View.OnClickListener {

    private static final String TAG = "PassTaskDialog";

    private final Dialog dialog;

    private final View rootView;
    private final View contentView;
    private final TextView rightButton;
    private final TextView leftButton;
    private final View contentBgView;
    private final GridView gridView;
    private final ImageView stamperView;
    private final TextView hintView;

    private OnLeftClickListener leftListener;
    private OnRightClickListener rightListener;

    private Context context;
    /**
     * Index into visaIconViews that the next onShow stamps; set by show.
     */
    private int selectedIndex;
    private VisaAdapter adapter;
    /**
     * Built on the first refresh that finds visas, then reused; later refreshes only rebind data
     * to these views.
     */
    private List<VisaIconView> visaIconViews;
    private List<Visas> visas = new ArrayList<Visas>();

    /**
     * Recounted from zero on each refresh that gets past the empty check.
     */
    private int completedCount;
    private Handler handler = new Handler();

    /**
     * Posted by the stamp animation so that the icons reload their data as the stamp lands.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshVisas();
        }
    };

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }
    };

    public PassTaskDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.introDialog);
        // 获取Dialog视图
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pass_task, null);

        contentView = rootView.findViewById(R.id.content);
        // Content taps match no case in onClick, so they do nothing.
        contentView.setOnClickListener(this);

        // 右侧链接
        rightButton = (TextView) rootView.findViewById(R.id.right);
        rightButton.setOnClickListener(this);
        // 左侧链接
        leftButton = (TextView) rootView.findViewById(R.id.left);
        leftButton.setOnClickListener(this);

        dialog.setContentView(rootView);

        contentBgView = rootView.findViewById(R.id.content_bg);

        gridView = (GridView) rootView.findViewById(R.id.visa_grid_view);
        stamperView = (ImageView) rootView.findViewById(R.id.stamper);

        hintView = (TextView) rootView.findViewById(R.id.hint);

        // Builds the icons and the adapter now, so they exist before any show.
        refreshVisas();

        layoutContentBg();

        dialog.setOnShowListener(this);
    }

    private void refreshVisas() {
        visas.clear();
        List<Visas> allVisas = MainApplication.getInstance().getVisasList();
        if (allVisas != null) {
            // Extra visas are left out of both the grid and the completed count.
            for (Visas visas : allVisas) {
                if (visas.visa_type != Visas.VISAS_TYPE_EXTRA) {
                    this.visas.add(visas);
                }
            }
        }
        // With no visas nothing else runs. On the first call the icon list stays null and no
        // adapter is set; on later calls the old icons keep their data.
        if (visas.size() < 1) {
            return;
        }
        completedCount = 0;
        if (visaIconViews == null) {
            visaIconViews = new ArrayList<VisaIconView>();
            for (Visas visas : this.visas) {
                if (visas.status == Visas.VISAS_STATUS_COMPLETED) {
                    completedCount++;
                }
                VisaIconView visaIconView = new VisaIconView(context);
                visaIconView.setVisa(visas);
                visaIconViews.add(visaIconView);
            }
        } else {
            // A changed visa count leaves the icons, the hint and the grid untouched, because the
            // views were built for the old count.
            if (visaIconViews.size() != visas.size()) {
                // 数量不一致时不刷新
                return;
            }
            for (int i = 0; i < visaIconViews.size(); i++) {
                Visas visas = this.visas.get(i);
                if (visas.status == Visas.VISAS_STATUS_COMPLETED) {
                    completedCount++;
                }
                visaIconViews.get(i).setVisa(visas);
            }
        }
        // Picks the hint text. Example: 3 of 5 completed gives the uncompleted text with 3, and 5
        // of 5 gives the completed text with 5.
        if (completedCount<visaIconViews.size()) {
            hintView.setText(context.getString(R.string.passtask_hint_uncompleted, completedCount));
        }else {
            hintView.setText(context.getString(R.string.passtask_hint_completed, completedCount));
        }
        // The first refresh attaches the adapter; later ones only tell the grid to redraw the same
        // views.
        if (adapter == null) {
            adapter = new VisaAdapter();
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void layoutContentBg() {
        // The background is a fixed 460dp square, pulled 88dp outward on the left and right
        // through negative margins and set 54dp below the top.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ScreenUtil.dp2px(460), ScreenUtil.dp2px(460));
        lp.setMargins(-ScreenUtil.dp2px(88), ScreenUtil.dp2px(54), -ScreenUtil.dp2px(88), 0);
        contentBgView.setLayoutParams(lp);
    }

    public void setLeftButton(String text, OnLeftClickListener listener) {
        if (text != null && text.isEmpty() == false) {
            leftButton.setText(text);
        }
        leftListener = listener;
    }

    public void setRightButton(String text, OnRightClickListener listener) {
        if (text != null && text.isEmpty() == false) {
            rightButton.setText(text);
        }
        rightListener = listener;
    }

    public void show(int selectedIndex) {
        // Kept for onShow, which runs once the window is shown; it must be a valid index into the
        // icon list.
        this.selectedIndex = selectedIndex;
        adjustWindowSize();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void adjustWindowSize() {
        // 获取Dialog的窗口信息
        Window window = dialog.getWindow();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = display.getHeight();
        lp.width = display.getWidth();
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons act; other views registered here, such as the content area, fall
        // through.
        switch (v.getId()) {
            case R.id.left:
                if (leftListener != null) {
                    leftListener.onLeftClick();
                }
                break;
            case R.id.right:
                if (rightListener != null) {
                    rightListener.onRightClick();
                }
                break;
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        playStampAnimation(selectedIndex);
    }

    private void playStampAnimation(int position) {
        Log.d(TAG, "position = " + position);
        stamperView.setVisibility(View.VISIBLE);
        // Needs at least one visa to have been loaded, since the icon list exists only then, and
        // position must lie within that list.
        View selectedView = visaIconViews.get(position);

        Log.d(TAG, "visaGridView.getChildCount() = " + gridView.getChildCount());

        // These values are used as translation offsets added to the stamper's own layout position;
        // the animation starts them at the root's right and bottom edges.
        float startX = rootView.getRight();
        float startY = rootView.getBottom();

        // Aims the stamp at the selected icon's centre, offset by the grid and content positions
        // and shifted left and up by part of the stamper's size; half the icon width uses integer
        // division. Example: icon right 300 and width 100, grid left 20, content left 40, stamper
        // width 54 gives 300 + 20 + 40 - 50 - 20 = 290.
        float endX = selectedView.getRight() + gridView.getLeft() + contentView.getLeft() - selectedView.getWidth() / 2 - stamperView.getWidth() / 2.7f;
        float endY = selectedView.getBottom() + gridView.getTop() + contentView.getTop() - selectedView.getHeight() / 2 - stamperView.getHeight() / 1.2f;

        Log.d(TAG, "startX = " + startX + "\r\n" + "startY = " + startY + "\r\n" + "endX = " + endX + "\r\n" + "endY = " + endY);

        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(stamperView, "scaleX", 1.0f, 2.0f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(stamperView, "scaleY", 1.0f, 2.0f);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(stamperView, "scaleX", 2.0f, 1.0f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(stamperView, "scaleY", 2.0f, 1.0f);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(stamperView, "translationX", startX, endX);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(stamperView, "translationY", startY, endY);

        ObjectAnimator translationBackX = ObjectAnimator.ofFloat(stamperView, "translationX", endX, startX);
        ObjectAnimator translationBackY = ObjectAnimator.ofFloat(stamperView, "translationY", endY, startY);

        // All eight animators run in one set, and their start delays order them. From 0 to 500 ms
        // the stamp moves in and grows to double size, and from 500 to 600 ms it shrinks back as
        // the press. After a 200 ms pause it moves back out from 800 to 1300 ms, all at linear
        // speed.
        AnimatorSet set = new AnimatorSet();

        scaleUpX.setDuration(500);
        scaleUpY.setDuration(500);

        scaleDownX.setStartDelay(500);
        scaleDownX.setDuration(100);
        scaleDownY.setStartDelay(500);
        scaleDownY.setDuration(100);

        translationX.setDuration(500);
        translationY.setDuration(500);

        translationBackX.setDuration(500);
        translationBackX.setStartDelay(500 + 300);
        translationBackY.setDuration(500);
        translationBackY.setStartDelay(500 + 300);

        set.setInterpolator(new LinearInterpolator());
        set.addListener(animatorListener);
        set.playTogether(translationX, translationY, scaleUpX, scaleUpY, scaleDownX, scaleDownY, translationBackX, translationBackY);
        set.start();
        // 500毫秒后刷新签证数据
        handler.postDelayed(refreshRunnable, 500);
    }

    public interface OnLeftClickListener {
        public void onLeftClick();
    }

    public interface OnRightClickListener {
        public void onRightClick();
    }

    /**
     * Items are disabled, so the grid shows no selection or click state. Every count and lookup
     * reads visaIconViews, which must exist before the adapter is set on the grid.
     */
    private class VisaAdapter extends BaseAdapter {
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public int getCount() {
            return visaIconViews.size();
        }

        @Override
        public Object getItem(int position) {
            return getVisaIconView(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public VisaIconView getVisaIconView(int position) {
            return visaIconViews.get(position);
        }

        /**
         * Returns the prebuilt view for each position and ignores convertView, so each icon keeps
         * its own view and state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getVisaIconView(position);
        }
    }

}
