/*
 * Builds a tab page whose view is a FrameLayout holding a RecyclerView and, centered over it, a
 * text with the empty tips. The nested Builder creates the adapter by reflection, wires the views
 * and starts the loader in its constructor. The loader's callback fills the adapter and shows the
 * tips only when no rows came. The chained setters set layout, background, decoration, tips, title
 * and selection on the page that build returns.
 */
package com.ll.llgame.view.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.a.a.b;

/** A tab page: a list filled from its loader, or the empty tips when the loader gives no rows. */
public class TabPageBuilder implements TabPage.Item {
    private String title;
    private boolean selected;
    private FrameLayout view;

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
        /**
         * The page is created at once so the constructor can give it its view. build returns this
         * same instance.
         */
        private final TabPageBuilder page = new TabPageBuilder();
        private final RecyclerView list;
        private final TextView emptyView;

        /** Starts loading the rows, which arrive later on the main thread. */
        public Builder(Context context, TabPage.Loader<T> loader, Class<? extends b<T>> adapterClass) {
            b<T> adapter;
            try {
                // The adapter class needs an accessible no-argument constructor. A failed
                // instantiation is rethrown as IllegalArgumentException.
                adapter = adapterClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            list = new RecyclerView(context);
            list.setAdapter(adapter);
            emptyView = new TextView(context);
            emptyView.setTextColor(Color.GRAY);
            // Stays hidden until the loader reports an empty list, so the tips do not appear
            // before the data arrives.
            emptyView.setVisibility(View.GONE);
            page.view = new FrameLayout(context);
            page.view.addView(list);
            page.view.addView(emptyView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loader.load(rows -> {
                // Each callback replaces the adapter's rows and decides the tips again. For
                // example, 0 rows shows the tips and 3 rows hides them.
                adapter.setNewData(rows);
                emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }

        public Builder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            // A RecyclerView lays out no rows without a layout manager, so callers need to set one
            // for the list to show anything.
            list.setLayoutManager(layoutManager);
            return this;
        }

        public Builder<T> setBackgroundColor(int color) {
            page.view.setBackgroundColor(color);
            return this;
        }

        public Builder<T> setItemDecoration(RecyclerView.ItemDecoration decoration) {
            // Decorations are added, not replaced, so calling this twice stacks two decorations.
            list.addItemDecoration(decoration);
            return this;
        }

        public Builder<T> setEmptyTips(String tips) {
            emptyView.setText(tips);
            return this;
        }

        public Builder<T> setTitle(String title) {
            page.title = title;
            return this;
        }

        public Builder<T> setSelected(boolean selected) {
            page.selected = selected;
            return this;
        }

        public TabPageBuilder build() {
            return page;
        }
    }
}
