// Stand-in for the basic_lib widget library (outside code): ImageView that loads images from URLs.
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veltevio.basic_lib.image.DisplayOptions;
import com.veltevio.basic_lib.image.loader.ImageLoader;

public class CommonImageView extends ImageView {

    private String url;

    public CommonImageView(Context context) {
        super(context);
    }

    public CommonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url, DisplayOptions options) {
        setImageResource(DisplayOptions.getPlaceholderResId());
        this.url = url;
        ImageLoader.getInstance().loadBitmap(url, bitmap -> {
            if (TextUtils.equals(this.url, url)) {
                setImageBitmap(bitmap);
            }
        });
    }
}
