/*
 * Tabbed screen that pages through four JobSpaceFragment pages whose arguments differ only in the
 * type code, 11 to 14. createFragment builds the fragment for a page and caches it in the
 * fragments array; the pager adapter and the page-change listener are both bound to this activity.
 * onCreate sets no layout and does not call initViews directly. Instead it schedules three tasks
 * on the inherited handler: the tab task after the menu-animation delay resource, the indicator
 * task 100 ms after that, and the pager task at a fixed 500 ms.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class ActivityShoucang extends BaseActivity2{
    /**
     * Taken from the "can_return" extra. It stays false when the extra or the whole bundle is
     * missing.
     */
    public boolean canReturn ;
    boolean panelShown = true;

    TextView tabLabel1;
    TextView tabLabel2;
    TextView tabLabel3;
    TextView tabLabel4;

    View underline1;
    View underline2;
    View underline3;

    View dot1;
    View dot2;
    View dot3;

    View bar1;
    View bar2;
    View bar3;

    View marker1;
    View marker2;
    View marker3;

    private ViewPager pager;
    ShoucangPagerAdapter pagerAdapter;

    private ImageButton backButton;

    /**
     * One slot per page. Its length also sets the pager's offscreen limit.
     */
    Fragment[] fragments = new Fragment[4];

    /**
     * Each call replaces the cached fragment for that position with a new instance whose title is
     * "1". Positions outside 0 to 3 match no case and then index the array directly, so only 0 to
     * 3 are valid.
     */
    final Fragment createFragment(int position){
        switch (position){
            case 0:{
                Bundle args = new Bundle();
                args.putString("title", "1");
                args.putInt("type", 11);
                fragments[position] = JobSpaceFragment.newInstance();
                fragments[position].setArguments(args);
                break;
            }

            case 1:{
                Bundle args = new Bundle();
                args.putString("title", "1");
                args.putInt("type", 12);
                fragments[position] = JobSpaceFragment.newInstance();
                fragments[position].setArguments(args);
                break;
            }

            case 2:{
                Bundle args = new Bundle();
                args.putString("title", "1");
                args.putInt("type", 13);
                fragments[position] = JobSpaceFragment.newInstance();
                fragments[position].setArguments(args);
                break;
            }

            case 3:{
                Bundle args = new Bundle();
                args.putString("title", "1");
                args.putInt("type", 14);
                fragments[position] = JobSpaceFragment.newInstance();
                fragments[position].setArguments(args);
                break;
            }
        }

        return fragments[position];
    }

    /**
     * Shows the three views of one tab's indicator together.
     */
    final void showIndicators(View underline1, View dot, View bar1){
        underline1.setVisibility(View.VISIBLE);
        dot.setVisibility(View.VISIBLE);
        bar1.setVisibility(View.VISIBLE);
    }

    /**
     * GONE removes the three views from the layout as well as hiding them, unlike INVISIBLE.
     */
    final void hideIndicators(View underline1, View dot, View bar){
        underline1.setVisibility(View.GONE);
        dot.setVisibility(View.GONE);
        bar.setVisibility(View.GONE);
    }

    final void initViews() {
        pager = (ViewPager) findViewById(R.id.vp_shoucang);
        backButton = (ImageButton) findViewById(R.id.ib_back);

        tabLabel1 = (TextView) findViewById(R.id.tv_1);
        tabLabel2 = (TextView) findViewById(R.id.tv_2);
        tabLabel3 = (TextView) findViewById(R.id.tv_3);
        tabLabel4 = (TextView) findViewById(R.id.tv_4);

        dot1 = findViewById(R.id.view_2);
        dot2 = findViewById(R.id.view_3);
        dot3 = findViewById(R.id.view_4);

        underline1 = findViewById(R.id.line_1);
        underline2 = findViewById(R.id.line_2);
        underline3 = findViewById(R.id.line_3);

        bar1 = findViewById(R.id.view_5);
        bar2 = findViewById(R.id.view_6);
        bar3 = findViewById(R.id.view_7);

        marker1 = findViewById(R.id.view_1);
        marker2 = findViewById(R.id.view_8);
        marker3 = findViewById(R.id.view_9);

        backButton.setOnClickListener(new ShoucangBackListener(this));

        pagerAdapter = new ShoucangPagerAdapter(this);
        // A limit of 4 on each side covers all four pages, so no page is destroyed while swiping.
        pager.setOffscreenPageLimit(fragments.length);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new ShoucangPageChangeListener(this));
    }

    public void readIntent(){
        Intent localIntent = getIntent();
        if(localIntent != null){
            Bundle localBundle = localIntent.getExtras();
            if(localBundle != null){
                canReturn = localBundle.getBoolean("can_return", false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int delay = getResources().getInteger(R.integer.delay_menu_animation);

        // With a delay of 300, for example, tabs run at 300 ms and indicators at 400 ms, but the
        // pager task always runs at 500 ms. A delay of 500 or more therefore lets the pager task
        // run before the tabs.
        handler.postDelayed(new DelayedShowTabsTask(this), delay);
        handler.postDelayed(new DelayedShowIndicatorsTask(this), delay + 100);
        handler.postDelayed(new DelayedShowPagerTask(this), 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
