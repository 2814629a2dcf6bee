// Stand-in for com.github.chrisbanes:PhotoView (not served): an image view that zooms.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its image scaled about the view's centre. Double taps go to the listener set with
 * {@link #setOnDoubleTapListener}, and only while zooming is enabled.
 */
public class PhotoView extends AppCompatImageView {
    private final GestureDetector gestureDetector;
    private boolean zoomable = true;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(null);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            setScale(1f, false);
        }
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    public float getScale() {
        return scale;
    }

    /** Scales the image about the view's centre; the change is applied at once either way. */
    public void setScale(float scale, boolean animate) {
        this.scale = scale;
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        Matrix matrix = new Matrix();
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            float fit = Math.min(getWidth() / (float) getDrawable().getIntrinsicWidth(),
                    getHeight() / (float) getDrawable().getIntrinsicHeight());
            matrix.setScale(fit, fit);
            matrix.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * fit) / 2f,
                    (getHeight() - getDrawable().getIntrinsicHeight() * fit) / 2f);
        }
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
