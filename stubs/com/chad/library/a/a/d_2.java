// Stand-in for the list library (outside code): the holder of one list row.
package com.chad.library.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class d_2<T> extends RecyclerView.ViewHolder {
    protected Context b_4;
    /** The adapter that made this holder. */
    protected b<T> c;

    public d_2(View itemView) {
        super(itemView);
        b_4 = itemView.getContext();
    }

    /** Binds one entry. */
    public void a(T data) {
    }
}
