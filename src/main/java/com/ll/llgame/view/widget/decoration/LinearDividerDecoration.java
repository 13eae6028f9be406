/*
 * Draws a line of a given color and height below rows of a vertical RecyclerView. getItemOffsets
 * reserves that height under each row that gets a line, and onDraw paints into the gap. Both ask
 * hasLine, so the reserved space and the drawing stay in step. The Builder always makes a
 * decoration with no line under the last row. Subclasses pass underLast through the protected
 * constructor.
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xxlib.utils.ScreenUtils;

/** A line under the rows of a vertical list, the last row's too when underLast. */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final boolean underLast;

    protected LinearDividerDecoration(Context context, int color, float heightDp, boolean underLast) {
        paint.setColor(color);
        // The pixel height never drops below 1, so a thin value such as 0.5 dp still gives a
        // visible line on a low-density screen.
        height = Math.max(1, ScreenUtils.dpToPx(context, heightDp));
        this.underLast = underLast;
    }

    private boolean hasLine(View child, RecyclerView parent, RecyclerView.State state) {
        // When underLast is false, a row gets a line only if its adapter position is before the
        // last. For example, with 5 items, positions 0 to 3 get lines and 4 does not.
        return underLast || parent.getChildAdapterPosition(child) < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasLine(view, parent, state)) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent, state)) {
                // The line spans the list's width inside its horizontal padding and fills the gap
                // just below the child.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * If setColor is never called, this stays 0, which draws a transparent line.
         */
        private int color;
        private float heightDp = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setHeight(float dp) {
            heightDp = dp;
            return this;
        }

        public LinearDividerDecoration build() {
            return new LinearDividerDecoration(context, color, heightDp, false);
        }
    }
}
