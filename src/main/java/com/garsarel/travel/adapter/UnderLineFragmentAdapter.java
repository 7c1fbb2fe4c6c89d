/*
 * Supplies a FragmentPagerAdapter with a caller-given list of BaseFragment pages, one page per
 * entry in list order, each with an empty title.
 */
package com.garsarel.travel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garsarel.travel.fragment.BaseFragment;

import java.util.List;

public class UnderLineFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public UnderLineFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Call this before the pager asks for pages: until then the list is null and getItem and
     * getCount throw. The list is held by reference.
     */
    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
