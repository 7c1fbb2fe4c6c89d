/*
 * Shows the user's visas in a grid with one action button whose label and behaviour depend on the
 * visas' statuses. Each resume takes the visa list from the application cache, or fetches and
 * caches it. refreshUi then picks a display state and fills the grid. Tapping a normal visa opens
 * TaskInfoActivity by list index, while an extra-type visa opens CyclingActivity. A failed request
 * opens a network screen, and that screen's refresh result reloads the list.
 */
package com.garsarel.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.adapter.VisaGridViewAdapter;
import com.garsarel.travel.bean.Visas;
import com.garsarel.travel.network.ApiClient;
import com.garsarel.travel.view.CustomDialog;
import com.garsarel.travel.view.TitleBar;

import java.util.List;

public class TaskListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

  private static final String TAG = "TaskListActivity";
  /**
   * Keeps onResume from starting a second load while one is pending; refreshUi clears it. The
   * retry paths in onActivityResult call loadVisas directly.
   */
  private boolean loadingVisas;

  @BindView(R.id.content)
  View content;
  @BindView(R.id.titleBar)
  TitleBar mTitleBar;
  @BindView(R.id.hint)
  TextView hint;
  @BindView(R.id.visa_grid_view)
  GridView mVisaGridView;
  @BindView(R.id.use)
  TextView use;

  private List<Visas> visaList;

  private VisaGridViewAdapter visaAdapter;

  /**
   * Holds 0 until refreshUi sees a non-empty list, then 1, 2 or 3 from computeDisplayState.
   * handleClick acts only on 1 and 2.
   */
  private int displayState;

  @Override protected void initLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_task_list);
  }

  @Override protected void initViews() {
    mVisaGridView.setOnItemClickListener(this);
    use.setOnClickListener(this);
  }

  @Override protected void initData() {
    setupTitleBar();
  }

  @Override protected void onResume() {
    super.onResume();
    Log.d(TAG, "onResume");
    if (!loadingVisas) {
      loadVisas();
    }
  }

  private void loadVisas() {
    loadingVisas = true;

    // A cached list skips the network call and refreshes at once.
    visaList = app.getVisasList();
    if (visaList == null) {
      showLoading(getResources().getString(R.string.progress_loading));

      apiClient.getVisas(new ApiClient.VisasListener() {
        @Override public void onVisas(List<Visas> visas) {
          hideLoading();

          visaList = visas;
          app.setVisasList(visas);
          refreshUi();
        }
      }, new RequestErrorHandler());
    } else {
      refreshUi();
    }
  }

  private void refreshUi() {
    loadingVisas = false;
    // With no visas the method returns before the grid is filled or the content is made visible.
    if (visaList == null || visaList.size() <= 0) {
      return;
    }

    displayState = computeDisplayState();
    switch (displayState) {
      case 1:
        use.setText("前往完成");
        use.setEnabled(true);
        hint.setText("点击按钮可完成剩余任务");
        break;

      case 2:
        use.setText("立即抽奖");
        use.setEnabled(true);
        hint.setText("点击按钮可前往抽奖");
        break;

      case 3:
        use.setText("已抽奖");
        use.setEnabled(false);
        hint.setText("您已领取奖品，可在礼券界面查看");
        break;
    }

    if (visaAdapter == null) {
      visaAdapter = new VisaGridViewAdapter(this, visaList);
      mVisaGridView.setAdapter(visaAdapter);
    } else {
      visaAdapter.setVisas(visaList);
    }

    content.setVisibility(View.VISIBLE);
  }

  /**
   * Returns true when no extra-type visa is still uncompleted, including when there are no extra
   * visas at all.
   */
  private boolean isCyclingComplete() {
    for (Visas v : visaList) {
      if (v.visa_type == Visas.VISAS_TYPE_EXTRA && v.status == Visas.VISAS_STATUS_UNCOMPLETED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Non-extra visas are checked in list order, and the first one that is uncompleted or exchanged
   * decides the state. So statuses [exchanged, uncompleted] give 3, while [uncompleted, exchanged]
   * give 1. State 2 results only when no non-extra visa has either status.
   */
  private int computeDisplayState() {
    // state:
    // 1 显示"前往完成"
    // 2 显示抽奖
    // 3 显示"已抽奖"

    for (Visas v : visaList) {
      if (v.visa_type == Visas.VISAS_TYPE_EXTRA) {
        continue;
      }
      if (v.status == Visas.VISAS_STATUS_UNCOMPLETED) {
        return 1;
      } else if (v.status == Visas.VISAS_STATUS_EXCHANGE) {
        return 3;
      }
    }
    return 2;
  }

  private void setupTitleBar() {
    mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
    mTitleBar.setLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    mTitleBar.setTitle("通关文碟");
  }

  /**
   * In state 3 the button is disabled. In state 2 the choice depends on whether the extra stage is
   * done.
   */
  @Override protected void handleClick(int viewId) {
    if (viewId == use.getId()) {
      switch (displayState) {
        case 1:
          startActivity(new Intent(this, RecommendedRouteActivity.class));
          break;
        case 2: {
          if (isCyclingComplete()) {
            showUnopened();
          } else {
            showCyclingDialog();
          }
        }
          break;
      }
    }
  }

  private void showUnopened() {
        showToast(getString(R.string.unopened));
  }

  private void showCyclingDialog() {
    CustomDialog.Builder builder = new CustomDialog.Builder(this);
    builder.setTitle("提示").setMessage("是否前往附加关")
        .setNegativeButton("继续抽奖", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            showUnopened();
          }
        }).setPositiveButton("前往完成", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        startActivity(new Intent(TaskListActivity.this, CyclingActivity.class));
      }
    });
    builder.create().show();
  }

  @Override protected void onRequestFailed() {
    Intent intent = new Intent(appContext, NetworkUnavailableActivity.class);
    startActivityForResult(intent, MainApplication.NETWORK_ACTIVITY_REQUEST_CODE);
  }

  /**
   * TaskInfoActivity resolves the passed index against the application's cached list, which is the
   * list shown in this grid.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (visaList != null) {
      Visas visa = visaList.get(position);
      Log.d(TAG, visa.toString());
      if (visa.visa_type == Visas.VISAS_TYPE_EXTRA) {
        startActivity(new Intent(this, CyclingActivity.class));
        return;
      }
    }

    Intent intent = new Intent(this, TaskInfoActivity.class);
    intent.putExtra("visaIndex", position);
    startActivity(intent);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A network screen result with the refresh code reloads directly. Any other outcome closes the
    // screen.
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case MainApplication.NETWORK_ACTIVITY_REQUEST_CODE:
        if (resultCode == RESULT_OK) {
          int result = data.getIntExtra("result", 0);
          if (result != MainApplication.ACTIVITY_RESULT_CODE_REFRESH) {
            finish();
          } else {
            loadVisas();
          }
        } else {
          finish();
        }
        break;

      case MainApplication.LOGIN_ACTIVITY_REQUEST_CODE:
        // A user who is still logged out after the login screen cannot see the list, so the screen
        // closes.
        if (!spUtil.isLogin()) {
          finish();
        } else {
          loadVisas();
        }
        break;
    }
  }
}
