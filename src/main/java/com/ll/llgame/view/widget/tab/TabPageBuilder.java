package com.ll.llgame.view.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.a.a.b;

/**
 * A tab page: a list filled from its loader, or the empty tips when the loader gives no rows.
 */
public class TabPageBuilder implements TabPage.Item {
    private final String title;
    private final boolean selected;
    private final FrameLayout view;

    private TabPageBuilder(Builder<?> builder) {
        title = builder.title;
        selected = builder.selected;
        view = new FrameLayout(builder.context);
        view.setBackgroundColor(builder.backgroundColor);
        view.addView(builder.list);
        view.addView(builder.emptyView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public View getView() {
        return view;
    }

    public static class Builder<T> {
        private final Context context;
        private final TabPage.Loader<T> loader;
        private final b<T> adapter;
        private final RecyclerView list;
        private final TextView emptyView;
        private int backgroundColor = Color.TRANSPARENT;
        private String title;
        private boolean selected;

        public Builder(Context context, TabPage.Loader<T> loader, Class<? extends b<T>> adapterClass) {
            this.context = context;
            this.loader = loader;
            try {
                adapter = adapterClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            list = new RecyclerView(context);
            list.setAdapter(adapter);
            emptyView = new TextView(context);
            emptyView.setTextColor(Color.GRAY);
            emptyView.setVisibility(View.GONE);
        }

        public Builder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            list.setLayoutManager(layoutManager);
            return this;
        }

        public Builder<T> setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder<T> setItemDecoration(RecyclerView.ItemDecoration decoration) {
            list.addItemDecoration(decoration);
            return this;
        }

        public Builder<T> setEmptyTips(String tips) {
            emptyView.setText(tips);
            return this;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        /** Makes the page and starts loading its rows. */
        public TabPageBuilder build() {
            TabPageBuilder page = new TabPageBuilder(this);
            loader.load(rows -> {
                adapter.setNewData(rows);
                emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            });
            return page;
        }
    }
}
