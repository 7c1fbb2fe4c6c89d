/*
 * Shows the about screen: a title bar whose left back icon closes the screen, and a text view
 * holding the installed version name with a "v" in front. Both views are filled in initData, which
 * the base class calls after binding them.
 */
package com.garsarel.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garsarel.travel.R;
import com.garsarel.travel.view.TitleBar;

public class AboutAsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;                //标题栏
    @BindView(R.id.version)
    TextView version;                //版本号

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_about_as);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle(getString(R.string.about_as));
        titleBar.setLeftImageResource(R.drawable.base_action_bar_back_bg_selector_gray);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Yields e.g. "v2.3" when the package manager reports version name 2.3, or "v1.0" when the
        // lookup fails.
        String versionName = "v" + getVersionName();
        version.setText(versionName);
    }

    @Override
    protected void handleClick(int id) {

    }

    @Override
    protected void onRequestFailed() {

    }

    /**
     * Reads the version name of this app's own package; any exception from the lookup is swallowed
     * and the preset "1.0" is returned instead.
     */
    private String getVersionName() {
        String versionName = "1.0";
        try {
            String pkName = getPackageName();
            // 获取当前版本的版本号
            versionName = getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }
}
