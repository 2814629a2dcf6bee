// Stand-in for mukeshsolanki:android-otpview-pinview (not served): the OTP entry box.
package com.mukesh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field that underlines the code it holds in the line colour, which the screens switch to
 * show an error.
 */
public class OtpView extends AppCompatEditText {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(getCurrentTextColor());
        setBackground(null);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() - linePaint.getStrokeWidth();
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, linePaint);
    }
}
