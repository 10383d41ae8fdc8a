/*
 * Pages a list of fragments with a title for each, answering the count and each entry by position.
 */
package com.cyrotec.TravelTicketing.modules.messageCenter.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MessageCenterAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private List<String> titles;

    protected MessageCenterAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles and fragments are read by the same index, so both lists must have the same
        // length.
        return titles.get(position);
    }
}
