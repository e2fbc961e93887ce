/*
 * Feeds a ViewPager a fixed list of fragments and two titles read from string resources. The page
 * count is the list size, and getItem returns the fragment at the same index, so the list order
 * decides which page shows which fragment.
 */
package com.ralravik.bitcar.user.adapter;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ralravik.bitcar.user.R;

import java.util.List;

public class TripPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private Context context;

    public TripPagerAdapter(FragmentManager fm,
                            List<Fragment> fragments,
                            Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets the completed title; position 1 and any higher position are
        // labelled upcoming.
        return position == 0 ? context.getString(R.string.completed) :
                context.getString(R.string.upcoming);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
