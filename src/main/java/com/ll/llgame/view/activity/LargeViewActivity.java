/*
 * Shows the picture URLs from the launching intent as swipeable full-screen pages on a black
 * ViewPager, opening on the page index the intent carries. The anonymous PagerAdapter creates one
 * fit-centered image view per page when the pager asks for it and removes that view when the pager
 * lets it go.
 */
package com.ll.llgame.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltevio.basic_lib.image.DisplayOptions;
import com.veltevio.basic_lib.widget.CommonImageView;

import java.util.List;

/** Full-screen pictures in a pager, starting at the given one. */
public class LargeViewActivity extends BaseActivity {
    /**
     * Intent extra holding the URLs; it is read with getStringArrayListExtra, so it must be put as
     * a string ArrayList.
     */
    public static final String KEY_PICTURE_URLS = "KEY_PICTURE_URLS";
    /**
     * Intent extra with the zero-based index of the first page shown; a missing extra means page
     * 0.
     */
    public static final String KEY_PICTURE_POSITION = "KEY_PICTURE_POSITION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This list gives both the page count and each page's URL, so its order is the paging
        // order.
        List<String> urls = getIntent().getStringArrayListExtra(KEY_PICTURE_URLS);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the view itself, because instantiateItem returns the very
                // image view it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                CommonImageView imageView = new CommonImageView(LargeViewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The URL is picked by position; for example, position 2 shows the third URL.
                imageView.loadImage(urls.get(position), DisplayOptions.defaultOptions());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view that instantiateItem added keeps discarded pages from piling
                // up in the container.
                container.removeView((View) object);
            }
        });
        // This runs after the adapter is set because the pager needs a page count to jump to. For
        // example, index 3 with five URLs opens on the fourth picture.
        pager.setCurrentItem(getIntent().getIntExtra(KEY_PICTURE_POSITION, 0));
        setContentView(pager);
    }
}
