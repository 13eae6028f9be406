// Stand-in for the list library (outside code): the page-state helper (loading, no network, failed, content).
package com.chad.library.a.a.d;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class a_2 {
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_NET = 3;
    public static final int STATE_FAILED = 4;

    private TextView stateView;
    private View content;
    private b_2.a_2 listener;
    private int state;

    /** Puts the state line into root, beside the content view. */
    public void a(ViewGroup root, int contentId) {
        content = root.findViewById(contentId);
        stateView = new TextView(root.getContext());
        stateView.setGravity(Gravity.CENTER);
        stateView.setPadding(0, 48, 0, 48);
        stateView.setVisibility(View.GONE);
        stateView.setOnClickListener(v -> {
            if (state == STATE_NO_NET || state == STATE_FAILED) {
                listener.a(state);
            }
        });
        root.addView(stateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void a(b_2.a_2 listener) {
        this.listener = listener;
    }

    /** Shows a state: 1 loading, 3 no network, 4 failed. */
    public void a(int state) {
        this.state = state;
        stateView.setText(state == STATE_LOADING ? "加载中…" : state == STATE_NO_NET ? "网络不可用，点击重试" : "加载失败，点击重试");
        stateView.setVisibility(View.VISIBLE);
    }

    /** Shows the content. */
    public void a() {
        state = 0;
        stateView.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }
}
