/*
 * Rounds the corners of everything the children draw by clipping, in dispatchDraw, to a round rect
 * the size of the view. setRadius stores the corner radius and redraws; the radius defaults to 0,
 * which gives square corners.
 */
package com.ll.llgame.view.widget.roundlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.RelativeLayout;

/** RelativeLayout that clips its children to a rounded rect. */
public class RCRelativeLayout extends RelativeLayout {
    /**
     * Reused on every draw and reset first, so no new Path is allocated per frame.
     */
    private final Path clipPath = new Path();
    private int radius;

    public RCRelativeLayout(Context context) {
        super(context);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipPath.reset();
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        // save and restore keep the clip limited to the children's drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
