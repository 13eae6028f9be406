// Stand-in for the basic_lib widget library (outside code): ImageView that loads images from URLs.
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veltevio.basic_lib.image.DisplayOptions;
import com.veltevio.basic_lib.image.loader.BitmapCallback;
import com.veltevio.basic_lib.image.loader.ImageLoader;

public class CommonImageView extends ImageView {

    private String url;

    public CommonImageView(Context context) {
        super(context);
    }

    public CommonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(final String url, DisplayOptions options) {
        setImageResource(DisplayOptions.getPlaceholderResId());
        this.url = url;
        ImageLoader.getInstance().loadBitmap(url, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (TextUtils.equals(CommonImageView.this.url, url)) {
                    setImageBitmap(bitmap);
                }
            }
        });
    }
}
