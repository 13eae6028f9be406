/*
 * A horizontal row with two parts: a single-line EditText that takes all spare width, and a gray
 * text control that empties the field when tapped. Only the android:hint attribute is read from
 * XML and copied to the inner field. Callers reach the field through getEditText or setText.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xxlib.utils.ScreenUtils;

/** An EditText with a control beside it that empties it; android:hint goes to the EditText. */
public class EditTextWithClear extends LinearLayout {
    private final EditText editText;

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine();
        // Only the hint attribute is requested, so index 0 of the array is that attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        // The TypedArray has to be recycled once it has been read.
        a.recycle();
        // Zero width with weight 1 lets the field take the room the clear control leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clear = new TextView(context);
        clear.setText("清除");
        clear.setTextColor(Color.GRAY);
        int padding = ScreenUtils.dpToPx(context, 10);
        clear.setPadding(padding, padding, padding, padding);
        // Setting empty text clears the field but keeps the hint visible.
        clear.setOnClickListener(v -> editText.setText(""));
        addView(clear);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }
}
