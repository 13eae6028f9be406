/*
 * A DownloadProgressBar for game rows that can be inflated from XML. It also offers an alias
 * method that sets the same download click callback.
 */
package com.ll.llgame.view.widget.download;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The download button of a game row.
 */
public class DownloadTagBtn extends DownloadProgressBar {
    public DownloadTagBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownloadProgressBarClickCallback(DownloadClickCallback callback) {
        setDownloadClickCallback(callback);
    }
}
