/*
 * Holds the state shared by an image view's touch handler and its hide task: the view, context,
 * top and bottom bar layouts, an optional tag and the bars' visibility flag. Each constructor
 * installs an ImageScaleTouchListener on the view, which posts hideTask through this object's
 * handler; the second constructor sets a tag and leaves topLayout null. Its own onTouch returns
 * false.
 */
package com.brarerio.android.colleague.count;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoTouchToggle implements View.OnTouchListener{

    ImageView imageView;
    Context context;
    RelativeLayout topLayout, bottomLayout;
    String tag;
    boolean visible = true;

    Handler handler = new Handler();
    /**
     * A single task instance, so the listener's removeCallbacks can cancel what it posted.
     */
    Runnable hideTask = new ToggleVisibilityTask(this);


    public PhotoTouchToggle(ImageView imageView, Context context, RelativeLayout topLayout, RelativeLayout bottomLayout){
        this.imageView = imageView;
        imageView.setOnTouchListener(new ImageScaleTouchListener(this));
        this.context = context;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        initTouch(imageView);
    }

    public PhotoTouchToggle(ImageView imageView, Context context, RelativeLayout bottomLayout, String tag){
        this.imageView = imageView;
        imageView.setOnTouchListener(new ImageScaleTouchListener(this));
        this.context = context;
        this.tag = tag;
        this.bottomLayout = bottomLayout;
        initTouch(imageView);
    }

    private void initTouch(ImageView imageView) {

    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return false;
    }

}
