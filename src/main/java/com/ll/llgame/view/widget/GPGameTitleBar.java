/*
 * A white horizontal bar whose parts are, from left to right: an icon, the title filling the spare
 * width, a second right icon, a right icon and a right text. Every side control starts GONE and
 * takes no room. A setter gives it content and a click listener and makes it visible. No setter
 * hides a control again.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xxlib.utils.ScreenUtils;

/**
 * The pages' title bar: a left icon, the title, and on the right two icons and a text.
 */
public class GPGameTitleBar extends LinearLayout {
    private final ImageView leftImage;
    private final TextView title;
    private final ImageView secondRightIcon;
    private final ImageView rightIcon;
    private final TextView rightText;

    public GPGameTitleBar(Context context) {
        this(context, null);
    }

    public GPGameTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Every icon is a square of this size, and the title and right text share the height. For
        // example, if dpToPx gives 144 px here, the right text's side padding size / 4 is 36 px.
        int size = ScreenUtils.dpToPx(context, 48);
        // Each child is added in display order, so the order of these calls fixes the
        // left-to-right positions.
        leftImage = addIcon(size);
        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        title.setSingleLine();
        // Zero width with weight 1 stretches the title between the left icon and the right-hand
        // controls.
        addView(title, new LayoutParams(0, size, 1));
        title.setGravity(Gravity.CENTER_VERTICAL);
        secondRightIcon = addIcon(size);
        rightIcon = addIcon(size);
        rightText = new TextView(context);
        rightText.setTextColor(Color.DKGRAY);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(size / 4, 0, size / 4, 0);
        rightText.setVisibility(GONE);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
    }

    private ImageView addIcon(int size) {
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setVisibility(GONE);
        addView(icon, new LayoutParams(size, size));
        return icon;
    }

    /**
     * The three icon setters share this helper: it sets the image and listener, then makes the
     * icon visible.
     */
    private static void show(ImageView icon, int resId, OnClickListener listener) {
        icon.setImageResource(resId);
        icon.setOnClickListener(listener);
        icon.setVisibility(VISIBLE);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftImage(int resId, OnClickListener listener) {
        show(leftImage, resId, listener);
    }

    public void setRightIcon(int resId, OnClickListener listener) {
        show(rightIcon, resId, listener);
    }

    public void setSecondRightIcon(int resId, OnClickListener listener) {
        show(secondRightIcon, resId, listener);
    }

    /**
     * The text sits at the far right, after both right icons, and takes only the width its words
     * need.
     */
    public void setRightText(int resId, OnClickListener listener) {
        rightText.setText(resId);
        rightText.setOnClickListener(listener);
        rightText.setVisibility(VISIBLE);
    }
}
