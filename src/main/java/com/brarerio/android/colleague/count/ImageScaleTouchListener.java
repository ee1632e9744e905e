/*
 * Turns touches on the owner's ImageView into matrix transforms: one finger drags, two fingers
 * pinch-zoom around their midpoint, a double tap toggles zoom, and a short single tap posts the
 * owner's hideTask. At each gesture start the view's current image matrix is copied into
 * savedMatrix, and every move rebuilds drawMatrix from that copy, so offsets count from where the
 * gesture began. drawMatrix is pushed to the view after an event only while scale is above 1, so
 * dragging at normal size changes nothing on screen.
 */
package com.brarerio.android.colleague.count;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class ImageScaleTouchListener implements View.OnTouchListener {

    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private long previousTapTime;// 上一次手指离开屏幕的时间
    private long lastTapTime;// 最近一次点击的时间
    /**
     * Times of the latest ACTION_DOWN and ACTION_UP, compared to tell a short tap from a press.
     */
    private long lastDownTime, lastUpTime;
    private PointF downPoint, midPoint;
    private Matrix savedMatrix, drawMatrix;
    private float scale,
            startSpacing;// 图片总缩放比例,第二个手指按下时两指间的距离
    private boolean scaled;// 一次缩放行为是否结束
    /**
     * 0 means no gesture; moves are ignored until the next ACTION_DOWN or second finger sets DRAG
     * or ZOOM.
     */
    private int mode; // 当前操作模式

    final PhotoTouchToggle owner;

    ImageScaleTouchListener(PhotoTouchToggle owner) {
        this.owner = owner;
        mode = 0;
        downPoint = new PointF();
        drawMatrix = new Matrix();
        savedMatrix = new Matrix();
        lastTapTime = 0;
        scaled = false;//一次缩放行为是否结束
        scale = 1;
    }

    @SuppressWarnings("deprecation")
    private float spacing(MotionEvent event) {
        // Distance between pointers 0 and 1, valid only while two fingers are down.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return FloatMath.sqrt(x * x + y * y);
    }

    private PointF midPoint(MotionEvent event) {
        float x = (event.getX(1) + event.getX(0)) / 2;
        float y = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(x, y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        ImageView view = this.owner.imageView;// 获取图片显示组件
        // Set on every touch so the matrices below take effect instead of the view's own scaling.
        view.setScaleType(ImageView.ScaleType.MATRIX);// 让图片显示组件通过Matrix来进行缩放
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN://第一个手指触屏

                mode = DRAG;// 拖曳图片
                lastDownTime = System.currentTimeMillis();
                savedMatrix.set(this.owner.imageView.getImageMatrix());// 保存图片的当前状态　
                // downPoint记录手指按下时的屏幕坐标.
                downPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:// 最后一个手指离开屏幕
                previousTapTime = lastTapTime;
                lastTapTime = System.currentTimeMillis();
                lastUpTime = System.currentTimeMillis();
                // Two ups less than 400 ms apart count as a double tap, e.g. ups at 1000 and 1300
                // ms; the very first up compares against 0 and never matches.
                if (lastTapTime - previousTapTime < 400) {
                    //双击时，在放大到2倍与缩小一半之间切换
                    if (scale < 2) {
                        scale = 2;
                        drawMatrix.postScale(scale, scale, event.getX(), event.getY());
                    } else {
                        scale = 0.5f;
                        drawMatrix.postScale(scale, scale, event.getX(), event.getY());
                    }
                    view.setImageMatrix(drawMatrix);
                    // Cancels any hideTask still pending from the first tap, so a double tap does
                    // not also toggle the bars.
                    this.owner.handler.removeCallbacks(this.owner.hideTask);
                } else {
                    // A press released within 200 ms, e.g. down at 5000 and up at 5150, schedules
                    // hideTask 200 ms later, leaving time for a second tap to cancel it.
                    if (lastUpTime - lastDownTime < 200) {
                        this.owner.handler.postDelayed(this.owner.hideTask, 200);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN://第二个手指触屏

                mode = ZOOM;// 缩放
                //startSpacing记录手指按下时第一个手指和第二个手指之间的两时间间距
                startSpacing = spacing(event);
                // 当两个手指的距离大于10时才记录中点和当前图片状态
                if (startSpacing > 10f) {
                    midPoint = midPoint(event);// 获取两个手指之间的中点
                    savedMatrix.set(this.owner.imageView.getImageMatrix());// 保存当前图片状态
                }
                break;
            case MotionEvent.ACTION_POINTER_UP://第二个手指离开屏幕
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE://一个手指滑动

                //mode = DRAG:表示当前图片是非缩放状态，即默认状态
                if (mode == DRAG) {
                    float transX = event.getX() - downPoint.x;// 手指不动,坐标值不变
                    float transY = event.getY() - downPoint.y;// 手指不动,坐标值不变
                    drawMatrix.set(savedMatrix);// 恢复上一次的matrix
                    drawMatrix.postTranslate(transX, transY);// 平移图片

                } else if (mode == ZOOM) {
                    float endSpacing = spacing(event);// 结束距离
                    if (endSpacing > 10f) {

                        // Ratio to the spacing at second-finger-down, applied only if it keeps
                        // scale between 1 and 2 inclusive: with scale 1 and spacings 100 then 150,
                        // tempScale is 1.5, 1.5 is at most 2, so the image scales and scale
                        // becomes 1.5.
                        float tempScale = endSpacing / startSpacing;
                        // 缩放比例过小时不进行缩放，缩小到1就不缩小
                        if ((tempScale > 1 &&
                                ((this.scale * tempScale < 2) || (this.scale * tempScale == 2)))
                                || (tempScale < 1 &&
                                ((this.scale * tempScale > 1) || (this.scale * tempScale == 1)))) {
                            drawMatrix.set(savedMatrix);// 恢复缩放前的图片
                            // 进行缩放，scale为宽高缩放的比例，第2，3个参数为缩放中心，这里选择以两个手指的中心点为缩放中心。
                            drawMatrix.postScale(tempScale, tempScale, midPoint.x, midPoint.y);
                            //scale为原始比例基础上的总缩放比例
                            scale *= tempScale;
                        }
                    }
                }
                break;
        }
        if (scale > 1) {
            view.setImageMatrix(drawMatrix);//设置ImageView的Matrix
        }
        return true;// 用于将触屏屏幕交给系统识别为拖拽事件
    }

}
