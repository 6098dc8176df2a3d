// Stand-in for speedviewlib's PointerSpeedometer (com.github.anastr:speedviewlib is not served): a plain gauge view that
// keeps its speed (0..maxSpeed) and draws it as an arc with the value in the middle.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class PointerSpeedometer extends View {
    public float maxSpeed = 10f;
    private float speed;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PointerSpeedometer(Context context) {
        this(context, null);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    /** Moves the pointer to speed at once (no animation). */
    public void setSpeedAt(float speed) {
        this.speed = Math.max(0f, Math.min(maxSpeed, speed));
        invalidateGauge();
    }

    public float getSpeed() {
        return speed;
    }

    /** Redraws after a change. */
    public void invalidateGauge() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        arcPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, size - stroke, size - stroke);
        canvas.drawArc(oval, 135f, 270f * speed / maxSpeed, false, arcPaint);
        textPaint.setTextSize(size / 6f);
        canvas.drawText(String.format(Locale.US, "%.1f", speed), size / 2f, size / 2f, textPaint);
    }
}
