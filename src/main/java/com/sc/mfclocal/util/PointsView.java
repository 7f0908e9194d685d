/*
 * Custom view that draws dotCount filled circles on its vertical middle, spaced dotSpacing apart
 * and centred as a group. In the layout preview it shows five dots with the second one selected.
 */
package com.sc.mfclocal.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ashokvarma.bottomnavigation.a_2;
import com.sc.mfckomi.R;

/**
 * A row of dots centered in the view; the dot at the selected index uses the accent color.
 */
public final class PointsView extends View {
    public final int grayColor;
    public final int accentColor;
    /**
     * Assigning dotCount or selectedIndex does not redraw; a caller must invalidate the view
     * afterwards.
     */
    public int dotCount;
    public int selectedIndex;
    public final float dotRadius;
    public final float dotSpacing;
    public final Paint dotPaint;

    public PointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = this.getResources();
        this.grayColor = a_2.p(resources, R.color.text_gray);
        resources = this.getResources();
        this.accentColor = a_2.p(resources, R.color.colorAccent);
        resources = this.getResources();
        this.dotRadius = a_2.L(resources, 4);
        resources = this.getResources();
        this.dotSpacing = a_2.L(resources, 16);
        // One Paint serves every dot; onDraw sets its color before each circle.
        Paint dpPaint = new Paint();
        dpPaint.setStyle(Paint.Style.FILL);
        dpPaint.setAntiAlias(true);
        this.dotPaint = dpPaint;
        if (this.isInEditMode()) {
            this.selectedIndex = 1;
            this.dotCount = 5;
            this.invalidate();
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        float centerX = (float) this.getWidth() / 2.0F;
        float centerY = (float) this.getHeight() / 2.0F;
        // totalWidth spans from the first centre to the last. Example: five dots with spacing s
        // give totalWidth 4s, so centres run from centerX - 2s to centerX + 2s and dot 2 lands on
        // centerX.
        float totalWidth = (float) (this.dotCount - 1) * this.dotSpacing;
        int i = 0;

        for(int count = this.dotCount; i < count; ++i) {
            Paint paint = this.dotPaint;
            int color;
            // A selectedIndex outside 0 to dotCount - 1 leaves every dot gray.
            if (i == this.selectedIndex) {
                color = this.accentColor;
            } else {
                color = this.grayColor;
            }

            paint.setColor(color);
            float x = (float) i * this.dotSpacing - totalWidth / 2.0F + centerX;
            canvas.drawCircle(x, centerY, this.dotRadius, this.dotPaint);
        }

    }
}
