/*
 * Rotation animation that swings from a start angle to a peak angle, then to an end angle, then
 * back to the start, so it finishes where it began. The constructor resolves absolute pivots, and
 * initialize resolves every pivot type once the view and parent sizes are known.
 * applyTransformation then rotates about that pivot, scaled by the animation's scale factor.
 */
package com.brarerio.android.colleague.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕着某一个定点(中心点)旋转的动画
 */
public class RotationAnimation extends Animation {
    private int pivotXType = Animation.ABSOLUTE;
    private int pivotYType = Animation.ABSOLUTE;
    private float pivotXValue = 0.0f;
    private float pivotYValue = 0.0f;
    private float pivotX;
    private float pivotY;
    private float startAngle;
    private float peakAngle;
    private float endAngle;

    public RotationAnimation(float startAngle, float peakAngle, float endAngle, int pivotXType, float pivotXValue,
            int pivotYType, float pivotYValue) {
        this.startAngle = startAngle;
        this.peakAngle = peakAngle;
        this.endAngle = endAngle;

        this.pivotXValue = pivotXValue;
        this.pivotXType = pivotXType;
        this.pivotYValue = pivotYValue;
        this.pivotYType = pivotYType;

        resolvePivot();
    }

    private void resolvePivot() {
        if (pivotXType == Animation.ABSOLUTE) {
            pivotX = pivotXValue;
        }
        if (pivotYType == Animation.ABSOLUTE) {
            pivotY = pivotYValue;
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example with start 0, peak 30 and end -30: at 0.25 the angle is 30, at 0.5 it is 0, at
        // 0.75 it is -30, and at 1.0 it is back to 0.
        float angle;
        // 1.前25%的过程从起始角度转到峰值角度
        if (interpolatedTime <= 0.25f) {
            angle = startAngle + (peakAngle - startAngle) * interpolatedTime * 4;
        } else if (interpolatedTime > 0.25f && interpolatedTime < 0.75) {
            // 2.中间50%的过程从峰值角度转到结束角度
            angle = peakAngle + (endAngle - peakAngle) * ((interpolatedTime - 0.25f) * 2);
        } else {
            // 3.剩下的过程从结束角度转回起始角度
            angle = endAngle + (startAngle - endAngle) * (interpolatedTime - 0.75f) * 4;
        }
        float scaleFactor = getScaleFactor();
        // A pivot of exactly (0, 0) uses the one-argument setRotate, which also turns about the
        // origin, so both branches agree there.
        if (pivotX == 0.0f && pivotY == 0.0f) {
            t.getMatrix().setRotate(angle);
            // 以某点为中心点绕Z轴旋转
        } else {
            t.getMatrix().setRotate(angle, pivotX * scaleFactor, pivotY * scaleFactor);
        }

    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // resolveSize turns relative types into pixels. For example, RELATIVE_TO_SELF with 0.5 on
        // a 200-pixel-wide view gives 100.
        pivotX = resolveSize(pivotXType, pivotXValue, width, parentWidth);
        pivotY = resolveSize(pivotYType, pivotYValue, height, parentHeight);
    }

}
