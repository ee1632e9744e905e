/*
 * Shows photos passed in the intent in a full-screen pager, opening at the given index. onCreate
 * finds the top and bottom bars, reads the list and start index, and builds one fragment per
 * photo, each given both bars. It then attaches the adapter and shows the starting photo. On each
 * page change, the "n/total" counter and the description are updated, with a default message when
 * a description is empty.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoWall;

import java.util.ArrayList;

/**
 * 查看图片
 */
public class ActivityResumeShowImage extends FragmentActivity implements ViewPager.OnPageChangeListener {

    //图片描述
    private TextView descriptionText;
    //图片的张数
    private TextView indexText;
    //顶部布局,底部布局
    private RelativeLayout topLayout, bottomLayout;
    //关闭
    private TextView closeText;
    private ViewPager pager;
    //图像的数据
    private ArrayList<PhotoWall> photos = new ArrayList<>();
    /**
     * Filled by createFragments in photo order before bindViews sets the adapter.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    //当前的图片
    private int currentPosition = 0;

    //读取意图
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // This replaces the default empty list; if the extras have no "photo" entry, the
                // list becomes null, which createFragments skips. The start index defaults to 0.
                photos = (ArrayList<PhotoWall>) bundle.getSerializable("photo");
                currentPosition = bundle.getInt("position");
            }
        }
    }

    /**
     * 创建碎片
     */
    private void createFragments() {
        if (photos != null) {
            for (int i = 0; i < photos.size(); i++) {
                PhotoWallFragment fragment = PhotoWallFragment.newInstance(
                        photos.get(i),
                        topLayout,
                        bottomLayout
                );
                fragments.add(fragment);
            }
        }
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        pager = (ViewPager) findViewById(R.id.vp_resume_show);
        pager.setAdapter(new ShowImagePagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(this);
        indexText = (TextView) findViewById(R.id.tv_resume_show_index);
        descriptionText = (TextView) findViewById(R.id.tv_resume_show_description);
        closeText = (TextView) findViewById(R.id.tv_resume_show_close);
        closeText.setOnClickListener(new ShowImageCloseClickListener(this));
    }

    /**
     * 显示图片
     */
    private void showCurrentPhoto() {
        // Nothing is shown for an empty list. Otherwise, for example, index 2 of 5 photos shows
        // "3/5".
        if (photos.size() > 0) {
            pager.setCurrentItem(currentPosition);
            indexText.setText((currentPosition + 1) + "/" + photos.size());
            String text = photos.get(currentPosition).photodescription;
            descriptionText.setText(text.isEmpty() ? "主人还没留下描述哦......" : text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_showimage);
        // The bars are found before createFragments, which hands them to every fragment.
        topLayout = (RelativeLayout) findViewById(R.id.rl_resume_show_top);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_resume_show_bottom);
        readIntent();
        createFragments();
        bindViews();
        showCurrentPhoto();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The counter is one-based, so the first page reads "1/total".
        indexText.setText((position + 1) + "/" + photos.size()); // 设置当前第几张照片
        String text = photos.get(position).photodescription; // 设置当前照片的内容
        descriptionText.setText(text.isEmpty() ? "主人还没留下描述哦......" : text);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
