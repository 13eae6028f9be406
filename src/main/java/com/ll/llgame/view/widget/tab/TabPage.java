package com.ll.llgame.view.widget.tab;

import android.view.View;

import java.util.List;
import java.util.function.Consumer;

public class TabPage {

    public interface Item {
        String getTitle();

        boolean isSelected();

        View getView();
    }

    /** Loads a page's rows and hands them over on the main thread. */
    public interface Loader<T> {
        void load(Consumer<List<T>> onLoaded);
    }
}
