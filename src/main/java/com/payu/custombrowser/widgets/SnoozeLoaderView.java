/*
 * Draws three dots side by side, each in the paint its field holds; startAnimation sets the flag
 * and runs a DelayedActionTask for this view on a timer, and cancelAnimation clears the flag.
 */
package com.payu.custombrowser.widgets;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Timer;

/** Three dots that light up in turn while the custom browser waits. */
public class SnoozeLoaderView extends View {
    public final Activity activity;

    public final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint firstDotPaint;

    public Paint secondDotPaint;

    public Paint thirdDotPaint;

    public int animationStep;

    /**
     * volatile, so the value cancelAnimation writes is seen at once by other threads.
     */
    public volatile boolean isAnimating;

    private Timer timer;

    public SnoozeLoaderView(Activity activity) {
        super(activity);
        this.activity = activity;
        defaultPaint.setColor(Color.LTGRAY);
        highlightPaint.setColor(Color.rgb(0, 150, 136));
        // All three dots share the default paint until a field is pointed at another paint.
        firstDotPaint = secondDotPaint = thirdDotPaint = defaultPaint;
    }

    public void startAnimation() {
        isAnimating = true;
        timer = new Timer();
        // The first run comes at once, and then one every 300 ms at a fixed rate.
        timer.scheduleAtFixedRate(new DelayedActionTask(this, 0), 0, 300);
    }

    public void cancelAnimation() {
        isAnimating = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 300 by 40 view, the radius is min(50, 20) = 20 and the centers sit at x = 50, 150
        // and 250; when the width sets the radius, neighboring dots just touch.
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
        canvas.drawCircle(getWidth() / 6f, getHeight() / 2f, radius, firstDotPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, secondDotPaint);
        canvas.drawCircle(getWidth() * 5 / 6f, getHeight() / 2f, radius, thirdDotPaint);
    }
}
