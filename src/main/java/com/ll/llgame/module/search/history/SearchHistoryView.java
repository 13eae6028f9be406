/*
 * A search-history layout with two handlers, for deleting history and for fuzzy search, that
 * accept their events and do nothing.
 */
package com.ll.llgame.module.search.history;

import android.content.Context;
import android.widget.FrameLayout;
import com.ll.llgame.module.common.event.CommonEvents;

public class SearchHistoryView extends FrameLayout {
    public SearchHistoryView(Context context) {
        super(context);
    }

    public void onDeleteSearchHistoryEvent(CommonEvents.DeleteSearchHistoryEvent event) {
    }

    public void onFuzzySearchEvent(CommonEvents.FuzzySearchEvent event) {
    }
}
