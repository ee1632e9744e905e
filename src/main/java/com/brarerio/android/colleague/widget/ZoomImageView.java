/*
 * Image view that draws a bitmap through its own matrix and lets the user drag it with one finger
 * or scale and rotate it with two. onDraw fits the bitmap to screen width once after setBitmap.
 * Each move then rebuilds the matrix from the copy taken when the gesture started, so moves
 * replace rather than add up. On release, a drag is clamped to the edges along the axes it may
 * move, while a pinch has its scale reversed, its rotation snapped to a right angle and is
 * recentered.
 */
package com.brarerio.android.colleague.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {
    private Bitmap bitmap;
    /**
     * Matrix that onDraw draws with. Every gesture ends by copying its result here.
     */
    private Matrix imageMatrix;
    // 手势过程中使用的临时矩阵
    private Matrix tempMatrix;
    // 手势开始时的矩阵
    private Matrix startMatrix;
    /**
     * Pivot for two-finger scale and rotation, set when the second finger goes down and kept for
     * the rest of the gesture.
     */
    private PointF midPoint;
    private GestureDetector gestureDetector;
    private final static float DEFAULT_MAX_SCALE = 5.0f;
    private final static float DEFAULT_MIN_SCALE = 0.5f;
    private float maxScale;
    private float minScale;
    /**
     * Inverse of the current two-finger scale (old distance over new), applied on release.
     */
    private float scaleRatio;
    private float baseScale;
    // 设定一个初始化标记
    private boolean needInitialFit;
    // 触摸点数量
    private int touchMode;
    // 按下时的触摸坐标
    private float downX, downY;
    // 手机屏幕高度
    private int screenHeight;
    private int screenWidth;
    private float oldDistance;
    private float rotationDelta;
    private float oldAngle;
    private float currentAngle;
    /**
     * Set during a qualifying one-finger move and read by constrainTranslation on release, so
     * edges are enforced only along axes where the image is large enough to move.
     */
    boolean allowVertical, allowHorizontal;

    protected ZoomImageView() {
        super(null);
        imageMatrix = new Matrix();
        tempMatrix = new Matrix();
        startMatrix = new Matrix();
        midPoint = new PointF();
    }

    /**
     * 获得两点之间连线的角度
     */
    private float angleBetween(MotionEvent event) {
        // atan2 of the vector from pointer 1 to pointer 0, in degrees from -180 to 180. For
        // example, pointers at (100, 100) and (0, 0) give 45. With one pointer, getX(1) throws and
        // the result is 0.
        float x, y;
        double angle = 0f;
        try {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
            angle = Math.atan2(y, x);
        } catch (IllegalArgumentException e) {
            // 触点不足时按0度处理
        }
        return (float) Math.toDegrees(angle);
    }

    /*
     * 旋转到0 90 180 270 360度
     */
    private void rotateToRightAngle() {
        // Both angles come from atan2, so rotationDelta lies between -360 and 360. Each 45-degree
        // band posts the rotation to the nearest multiple of 90 about midPoint. For example, 100
        // gets -10 and ends at 90, while 60 gets +30.
        if (rotationDelta < -315f) {
            tempMatrix.postRotate(-360f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < -270f) {
            tempMatrix.postRotate(-270f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < -225f) {
            tempMatrix.postRotate(-270f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < -180f) {
            tempMatrix.postRotate(-180f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < -135f) {
            tempMatrix.postRotate(-180f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < -90f) {
            tempMatrix.postRotate(-90f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < -45f) {
            tempMatrix.postRotate(-90f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < 0f) {
            tempMatrix.postRotate(0f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < 45f) {
            tempMatrix.postRotate(0f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < 90f) {
            tempMatrix.postRotate(90f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < 135f) {
            tempMatrix.postRotate(90f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < 180f) {
            tempMatrix.postRotate(180f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < 225f) {
            tempMatrix.postRotate(180f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < 270f) {
            tempMatrix.postRotate(270f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < 315f) {
            tempMatrix.postRotate(270f - rotationDelta, midPoint.x, midPoint.y);
        } else if (rotationDelta < 360f) {
            tempMatrix.postRotate(360f - rotationDelta, midPoint.x, midPoint.y);
        }
    }

    /**
     * 计算两个触点间的中点
     */
    private void calcMidPoint(PointF point, MotionEvent event) {
        try {
            // Averages the first two pointers. With one pointer the exception is caught and point
            // keeps its previous value.
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    // 获得两点之间的距离
    private float distanceBetween(MotionEvent event) {
        // Euclidean distance between the first two pointers: (0, 0) and (30, 40) give 50. With one
        // pointer it returns 0.
        float x = 0, y = 0;
        try {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
        } catch (IllegalArgumentException e) {
            // 触点不足时按0处理
        }
        return (float) Math.sqrt(x * x + y * y);
    }

    // 移动时进行边界判断，不允许出界
    private void constrainTranslation() {
        Log.i("TGA", "拖动时" + this.getHeight() + "  " + this.getWidth());
        // After a move, imageMatrix equals tempMatrix, so this measures the dragged image. A gap
        // at any edge becomes a shift back to the view's edge. The right and bottom checks run
        // last, so they win when both opposite sides show gaps. For example, with a view 1080 wide
        // and an image spanning 50 to 1200, deltaX is -50.
        RectF rectF = this.getMatrixRectF();
        float deltaX = 0, deltaY = 0;
        if (rectF.left > 0 && allowHorizontal) {
            deltaX = -rectF.left;
        }
        if (rectF.right < this.getWidth() && allowHorizontal) {
            deltaX = this.getWidth() - rectF.right;
        }
        if (rectF.top > 0 && allowVertical) {
            deltaY = -rectF.top;
        }
        if (rectF.bottom < this.getHeight() - 0 && allowVertical) {
            deltaY = this.getHeight() - rectF.bottom;
        }
        this.tempMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 根据当前图片的Matrix获得图片的范围
     */
    private RectF getMatrixRectF() {
        // Maps the drawable's intrinsic bounds through imageMatrix. A 100x50 drawable under scale
        // 2 and then translate (10, 0) gives 10, 0, 210, 100. With no drawable it returns an empty
        // rect at the origin.
        Matrix matrix = this.imageMatrix;
        RectF rectF = new RectF();

        Drawable d = this.getDrawable();
        if (d != null) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // MAPRECT
            matrix.mapRect(rectF);
        }

        return rectF;
    }

    /**
     * 按需在水平或垂直方向居中图片
     *
     * @param horizontal 是否处理水平方向
     * @param vertical   是否处理垂直方向
     */
    protected void centerImage(boolean horizontal, boolean vertical) {
        // Example: an image 800 high with top 100 on a 1920-pixel screen gets deltaY
        // (1920-800)/2-100 = 460, so it spans 560 to 1360. Taller images only have a gap at the
        // top or bottom removed.
        float deltaX = 0, deltaY = 0;

        RectF rectF = getMatrixRectF();
        float height = rectF.height();
        float width = rectF.width();

        // 上下居中
        if (vertical) {
            // 图片小于屏幕大小，则居中显示。大于屏幕，上方留空则往上移，下方留空则往下移
            if (height < screenHeight) {
                deltaY = (screenHeight - height) / 2 - rectF.top;
            } else if (rectF.top > 0) {
                deltaY = -rectF.top;
            } else if (rectF.bottom < screenHeight) {
                deltaY = getHeight() - rectF.bottom;
            }
        }
        // 左右居中
        if (horizontal) {
            if (width < screenWidth) {
                deltaX = (screenWidth - width) / 2 - rectF.left;
            } else if (rectF.left > 0) {
                deltaX = -rectF.left;
            } else if (rectF.right < screenWidth) {
                deltaX = screenWidth - rectF.right;
            }
        }
        this.imageMatrix.postTranslate(deltaX, deltaY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 初始化时需要调整大小适应屏幕并居中图片
        if (this.needInitialFit) {
            // needInitialFit is set true only with a non-null bitmap. Example: a 540x400 bitmap on
            // a 1080x1920 screen gets scale 2 and moves down 960 - 400 = 560, which centers it
            // vertically.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            int bitmapWidth = this.bitmap.getWidth();
            int bitmapHeight = this.bitmap.getHeight();
            float fitScale = (float) screenWidth / bitmapWidth;
            this.baseScale = fitScale; // 保存初始缩放比例
            // 缩放比例确定以后再居中
            this.imageMatrix.postScale(fitScale, fitScale);
            this.imageMatrix.postTranslate(0, screenHeight / 2 - bitmapHeight * fitScale / 2);
            this.needInitialFit = false;
        }
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, this.imageMatrix, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取屏幕宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Records the display size for centerImage and the touch checks. The view's own size still
        // comes from the measure specs through getDefaultSize.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        this.setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // ACTION_MASK strips the pointer index bits, so the pointer-down and pointer-up cases
        // match whichever finger triggered them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Log.i("TAG", "ACTION_DOWN");
                // 设置为单指触摸
                touchMode = 1;
                // 记录触摸屏开始时x，y坐标
                downX = event.getX();
                downY = event.getY();
                // 设置被标记开始的矩阵
                startMatrix.set(this.imageMatrix);
                break;
            case MotionEvent.ACTION_MOVE:
                // Scale and angle are measured against the values captured at ACTION_POINTER_DOWN.
                // For example, fingers moving from 200 to 300 pixels apart give scale 1.5 and
                // scaleRatio about 0.667.
                if (touchMode == 2) {
                    tempMatrix.set(startMatrix); // 先初始化，此时的移动是和初始化值的改变，否则会一直累加
                    // 获取当前两指间的角度
                    currentAngle = angleBetween(event);
                    // When the angle crosses the atan2 wrap, the delta can go past ±180. For
                    // example, 170 to -170 gives -340, which rotateToRightAngle snaps to -360.
                    rotationDelta = currentAngle - oldAngle;
                    // 获取当前两指间的距离
                    float newDistance = distanceBetween(event);
                    // 获取缩放倍数(相对手势开始时)
                    float scale = newDistance / oldDistance;
                    scaleRatio = oldDistance / newDistance;
                    tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    // 围绕中心自定义旋转
                    tempMatrix.postRotate(rotationDelta, midPoint.x, midPoint.y);
                    this.imageMatrix.set(tempMatrix);
                    this.setImageMatrix(this.imageMatrix);

                } else if (touchMode == 1) {
                    // 获取相对按下点的偏移量
                    tempMatrix.set(startMatrix);
                    float changeX = event.getX() - downX;
                    float changeY = event.getY() - downY;
                    double distance = Math.sqrt(changeX * changeX + changeY * changeY);
                    // 当手指有迟钝时，屏蔽它
                    if (distance > 20) {
                        // Moves of 20 pixels or less from the down point leave the matrix as it
                        // was. For example, (12, 16) is exactly 20 and is ignored.
                        allowVertical = true;
                        allowHorizontal = true;
                        RectF rectF = this.getMatrixRectF();
                        // An axis along which the image is smaller than the screen is locked: its
                        // offset is zeroed and constrainTranslation will not clamp along it.
                        if (rectF.width() < screenWidth) {
                            allowHorizontal = false;
                            changeX = 0;
                        }
                        if (rectF.height() < screenHeight) {
                            allowVertical = false;
                            changeY = 0;
                        }
                        // 该点移动了，但是并不需要累加，而是重新计算
                        tempMatrix.postTranslate(changeX, changeY);
                        this.imageMatrix.set(tempMatrix);
                        this.setImageMatrix(this.imageMatrix);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // 如果缩放
                if (touchMode == 2) {
                    // Scaling and rotating about the same midpoint commute, so this undoes the
                    // pinch's scale and leaves the rotation for rotateToRightAngle to snap.
                    tempMatrix.postScale(scaleRatio, scaleRatio, midPoint.x, midPoint.y);
                    rotateToRightAngle();
                    this.imageMatrix.set(tempMatrix);
                    centerImage(true, true);
                    this.setImageMatrix(this.imageMatrix);
                    tempMatrix.reset();
                    // 如果是移动
                } else if (touchMode == 1) {
                    // 移动时进行边界判断，不允许出界
                    constrainTranslation();
                    this.imageMatrix.set(tempMatrix);
                    this.setImageMatrix(this.imageMatrix);
                    tempMatrix.reset();
                }
                // ACTION_POINTER_UP also ends the gesture, so after one of two fingers lifts,
                // further moves change nothing until a new down event.
                touchMode = 0;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Captures the start distance, angle, matrix and midpoint that every following
                // two-finger move is measured against.
                touchMode = 2;
                // 计算双指之间的距离
                oldDistance = distanceBetween(event);
                // 计算角度
                oldAngle = angleBetween(event);
                // 设置被标记开始的矩阵
                startMatrix.set(this.imageMatrix);
                calcMidPoint(midPoint, event);
                break;
            default:
        }
        // Returning true for every action keeps this view receiving the rest of each gesture.
        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap clears the fit flag, so onDraw neither fits nor draws anything.
        this.needInitialFit = bitmap != null;
    }


    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        // Values above DEFAULT_MAX_SCALE are capped, so 8 becomes 5.
        if (this.maxScale > DEFAULT_MAX_SCALE) {
            this.maxScale = DEFAULT_MAX_SCALE;
        }
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        // Values below DEFAULT_MIN_SCALE are raised, so 0.2 becomes 0.5.
        if (this.minScale < DEFAULT_MIN_SCALE) {
            this.minScale = DEFAULT_MIN_SCALE;
        }
    }
}
