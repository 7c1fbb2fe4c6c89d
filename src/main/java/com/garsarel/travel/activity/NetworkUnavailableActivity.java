/*
 * Shown when a load fails; tells its caller through the activity result whether to retry. The
 * refresh button finishes with RESULT_OK and a "result" extra set to the refresh code. The title
 * bar's back button finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.garsarel.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garsarel.travel.MainApplication;
import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class NetworkUnavailableActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.network_refresh)
    TextView mRefresh;

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_network_unavailable);

    }

    @Override
    protected void initViews() {

        mRefresh.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        mTitleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        mTitleBar.setTitle("加载失败");

    }

    @Override
    protected void handleClick(int viewId) {

        if (viewId == R.id.network_refresh) {

            Intent intent = new Intent();
            // LuckDrawActivity stays open and reloads only when it reads this exact value back.
            intent.putExtra("result", MainApplication.ACTIVITY_RESULT_CODE_REFRESH);
            setResult(RESULT_OK, intent);

            finish();
        }
    }

    @Override
    protected void onRequestFailed() {

    }

}
