/*
 * Single-method callback that hands the affected View to onInterClick.
 */
package com.garsarel.travel.utils;

import android.view.View;

public interface InterClickListener {

    void onInterClick(View view);
}
