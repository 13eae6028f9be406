// Stand-in for the basic_lib image library (outside code): bitmap load callback.
package com.veltevio.basic_lib.image.loader;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);
}
