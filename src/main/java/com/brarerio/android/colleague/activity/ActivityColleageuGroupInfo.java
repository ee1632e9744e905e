/*
 * Hosts a two-page ViewPager for a colleague group, with a chat tab and a contact tab above it, a
 * back button and a search button. The pager gets its pages from a GroupInfoPagerAdapter built
 * with this activity and the support fragment manager. Page changes go to a
 * GroupPageChangeListener that also receives this activity. selectChatTab and selectContactTab
 * swap the highlight colors between the two tabs, and onCreate binds views before setting the
 * adapter and listeners, since both need the bound ViewPager.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityColleageuGroupInfo extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;

    private ImageView backButton;
    private ImageView searchButton;

    private TextView chatTab;
    private TextView contactTab;

    List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Must run after initViews, because every view here would still be null before that; it also
     * runs after setupViewPager.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        chatTab.setOnClickListener(this);
        contactTab.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new GroupPageChangeListener(this));
    }

    private void initTabs() {

    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.img_group_info_back);
        searchButton = (ImageView) findViewById(R.id.img_search);
        viewPager = (ViewPager) findViewById(R.id.viewPager_group_info);
        chatTab = (TextView) findViewById(R.id.text_tab_group_info_chat);
        contactTab = (TextView) findViewById(R.id.text_tab_group_info_contact);
    }

    /**
     * Highlights the chat tab with a txColor background and white text, and returns the contact
     * tab to a white background with textColor2; selectContactTab is the mirror image.
     */
    final void selectChatTab() {
        chatTab.setBackgroundColor(getResources().getColor(R.color.txColor));
        chatTab.setTextColor(getResources().getColor(R.color.white));
        contactTab.setBackgroundColor(getResources().getColor(R.color.white));
        contactTab.setTextColor(getResources().getColor(R.color.textColor2));
    }

    final void selectContactTab() {
        chatTab.setBackgroundColor(getResources().getColor(R.color.white));
        chatTab.setTextColor(getResources().getColor(R.color.textColor2));
        contactTab.setBackgroundColor(getResources().getColor(R.color.txColor));
        contactTab.setTextColor(getResources().getColor(R.color.white));
    }

    public void setupViewPager() {
        GroupInfoPagerAdapter adapter = new GroupInfoPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_group_info_back:
                finish();
                break;

            // The chat tab maps to page 1 and the contact tab to page 0, so the adapter's page
            // order must keep contacts first.
            case R.id.text_tab_group_info_chat:
                viewPager.setCurrentItem(1);
                break;

            case R.id.text_tab_group_info_contact:
                viewPager.setCurrentItem(0);
                break;

            // Opens ActivityColleagueSearch with no extras.
            case R.id.img_search:
                Intent intent = new Intent(ActivityColleageuGroupInfo.this, ActivityColleagueSearch.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBar();
        setContentView(R.layout.activity_colleague_group_info);
        initViews();
        initTabs();
        setupViewPager();
        setListeners();
    }

}
