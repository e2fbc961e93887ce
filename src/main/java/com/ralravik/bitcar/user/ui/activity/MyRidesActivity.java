/*
 * Shows ride history as two swipeable tabs backed by a pager adapter, with completed rides first
 * and upcoming rides second. onCreate binds views, sets the header title, builds the tabs and then
 * logs the history screen to analytics.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.TripPagerAdapter;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.ui.fragments.RideCompletedFragment;
import com.ralravik.bitcar.user.ui.fragments.RideUpcomingFragment;

import java.util.ArrayList;
import java.util.List;

public class MyRidesActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rides);
        bindViews();
        setupHeader();

        CarApplication.getInstance().getAnalyticsTracker().trackScreen(this, ScreenEvents.historyScreen);
    }

    public void setupHeader() {
        TextView title = findViewById(R.id.cards_all);
        title.setText(R.string.my_rides);
        setupTabs();
    }

    private void setupTabs() {
        // setupWithViewPager is called before the adapter is set. TabLayout listens for adapter
        // changes on the pager and fills its tabs once the adapter arrives.
        tabLayout.setupWithViewPager(viewPager);
        List<android.support.v4.app.Fragment> fragmentList = new ArrayList<>();
        // List order sets tab order: index 0 holds completed rides and index 1 holds upcoming
        // rides.
        fragmentList.add(new RideCompletedFragment());
        fragmentList.add(new RideUpcomingFragment());
        TripPagerAdapter tripPagerAdapter = new TripPagerAdapter(getSupportFragmentManager(), fragmentList, this);
        viewPager.setAdapter(tripPagerAdapter);
    }
}
