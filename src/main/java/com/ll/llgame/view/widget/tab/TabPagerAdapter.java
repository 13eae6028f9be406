/*
 * Shows a list of TabPage.Item as pager pages. Each page is the item's own view, added when the
 * pager asks for it and removed when the pager lets it go. The item's title serves as the tab
 * title. The constructor listens for adapter changes on the pager, so the pager moves to the
 * selected item once this adapter is set.
 */
package com.ll.llgame.view.widget.tab;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** The items' views as pages, their titles as tabs; once set on the pager, opens the selected item. */
public class TabPagerAdapter extends PagerAdapter {
    private final List<TabPage.Item> items;

    public TabPagerAdapter(List<TabPage.Item> items, ViewPager viewPager) {
        this.items = items;
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
            // The newAdapter check limits the jump to the moment this adapter is set. If several
            // items are selected, the last one wins, since each match calls setCurrentItem in
            // turn.
            for (int i = 0; newAdapter == this && i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    pager.setCurrentItem(i);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The item's existing view is reused, not created, so it must have no parent when the
        // pager adds it.
        View view = items.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }
}
