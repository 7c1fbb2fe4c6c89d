/*
 * Shows the user agreement in one of two modes, chosen by the boolean "is_show" extra. When the
 * extra is true, the screen is read-only and the decision row is hidden. When it is false, a
 * countdown posted on the Handler must finish before both buttons are enabled. Accepting stores
 * the choice through spUtil and returns RESULT_OK. Declining only finishes, which leaves the
 * default canceled result.
 */
package com.garsarel.travel.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class UserAgreementActivity extends BaseActivity {

  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_no_pass)
  TextView tvNoPass;
  @BindView(R.id.tv_pass)
  TextView tvPass;
  @BindView(R.id.ll_pass_layout)
  LinearLayout llPassLayout;

  /**
   * Seconds left before the buttons unlock; countdownTask subtracts one on each tick.
   */
  private int secondsLeft = 15;
  Handler handler = new Handler();
  Runnable countdownTask = new Runnable() {

    @Override
    public void run() {
      // 还剩的时间-1
      secondsLeft--;

      // Trace: starting at 15, the first tick one second in shows "14s". The fifteenth tick
      // reaches 0 and does not post again, so the chain ends by itself.
      if (secondsLeft == 0) {
        // 时间为0时
        // 1. 隐藏倒计时，按钮变可点击
        tvTime.setVisibility(View.GONE);
        tvNoPass.setEnabled(true);
        tvPass.setEnabled(true);
      } else {
        // 时间非0时
        // 1. 重新设置倒计时的文字
        tvTime.setText(secondsLeft + "s");
        // 2. 延时1秒再次执行
        handler.postDelayed(this, 1000);
      }
    }
  };

  @Override
  protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_user_agreement);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initViews() {
    setupTitleBar();
    // Read-only mode registers no listeners and starts no countdown, so handleClick never receives
    // these two buttons in that mode.
    boolean is_show= getIntent().getBooleanExtra("is_show", false);
    if (is_show){
      llPassLayout.setVisibility(View.GONE);
    }else {
      tvNoPass.setOnClickListener(this);
      tvPass.setOnClickListener(this);
      tvTime.setText(secondsLeft + "s");
      // The label first shows the full "15s", and the first tick runs one second later.
      handler.postDelayed(countdownTask, 1000);
    }

  }

  private void setupTitleBar() {
    mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
    mTitleBar.setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mTitleBar.setTitle("用户协议及隐私策略");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // A countdown still running stops with the screen.
    handler.removeCallbacks(countdownTask);
  }

  @Override
  protected void onRequestFailed() {

  }

  @Override
  protected void handleClick(int viewId) {
    switch (viewId){
      case R.id.tv_no_pass:
        finish();
        break;
      case R.id.tv_pass:
        // Acceptance is stored before RESULT_OK tells the starting screen that the user agreed.
        spUtil.acceptAgreement();
        setResult(RESULT_OK, null);
        finish();
        break;
    }

  }
}
