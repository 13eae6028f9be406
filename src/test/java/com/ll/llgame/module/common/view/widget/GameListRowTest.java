/*
 * Exercises CommonGameListItemView and GameListSpacingDecoration directly, without an activity.
 * bind sets the row's data, forces a width on the middle column and fires the pre-draw listeners.
 * That pass is where the bottom strip chooses between the description and tags, and drops tags
 * that do not fit. The game helper reuses LLMainActivityTest's record with its tags replaced by a
 * chosen count. The decoration test builds a two-row RecyclerView and checks that only the row of
 * view type 20002 gets a bottom offset.
 */
package com.ll.llgame.module.common.view.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.module.main.model.GameListItemData;
import com.protocol.message.GameDetailMessage;
import com.xxlib.utils.ScreenUtils;
import com.xxlib.utils.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameListRowTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static GameDetailMessage.GameDetailSoftData game(int type, int tags) {
        // clearTag is needed because the borrowed record already carries one tag; without it, a
        // request for zero tags would still yield one.
        GameDetailMessage.GameDetailSoftData.Builder b = com.ll.llgame.module.main.view.activity.LLMainActivityTest.game(1, "G", type).toBuilder().clearTag();
        for (int i = 0; i < tags; i++) {
            b.addTag(GameDetailMessage.GameTag.newBuilder().setName("tag" + i));
        }
        return b.build();
    }

    /** Binds the row and runs its pre-draw pass with the middle column as wide as given. */
    private CommonGameListItemView bind(GameDetailMessage.GameDetailSoftData softData, int midWidth) {
        CommonGameListItemView view = new CommonGameListItemView(context);
        view.setData(new GameListItemData().setSoftData(softData));
        // Layout without measure sets the width that the pre-draw pass reads. Dispatching pre-draw
        // by hand runs the trimming, which would otherwise wait for a frame.
        view.mMidLayout.layout(0, 0, midWidth, 100);
        view.mMidLayout.getViewTreeObserver().dispatchOnPreDraw();
        return view;
    }

    @Test
    public void tagsOrDescriptionAndTheirTrimming() {
        CommonGameListItemView noTags = bind(game(1, 0), 1000);
        assertEquals(1, noTags.mItemBottomLayout.getChildCount());
        assertEquals("desc G", ((TextView) noTags.mItemBottomLayout.getChildAt(0)).getText().toString());

        // Even with 10000 px of room, a five-tag game keeps only three children in the strip.
        CommonGameListItemView five = bind(game(1, 5), 10000);
        assertEquals(3, five.mItemBottomLayout.getChildCount());

        // three tags that fit with their two gaps stay; a row narrower than that loses the last
        int tags = 0;
        // The three widths are taken from the five-tag row, whose first three labels, tag0 to
        // tag2, match the three-tag rows. For example, tags of 60 px each and a gap of 14 px set
        // the limit at 208 px, so a 207 px column drops the last tag.
        for (int i = 0; i < 3; i++) {
            tags += ViewUtils.measureWidth(five.mItemBottomLayout.getChildAt(i));
        }
        int gap = ScreenUtils.dpToPx(context, 7);
        assertEquals(3, bind(game(1, 3), tags + 2 * gap).mItemBottomLayout.getChildCount());
        assertEquals(2, bind(game(1, 3), tags + 2 * gap - 1).mItemBottomLayout.getChildCount());
    }

    @Test
    public void webGameShowsPlayButtonOtherGamesDownload() {
        CommonGameListItemView web = bind(game(103, 1), 1000);
        assertEquals(View.VISIBLE, web.mH5Btn.getVisibility());
        assertEquals(View.GONE, web.mItemBtn.getVisibility());
        CommonGameListItemView download = bind(game(1, 1), 1000);
        assertEquals(View.GONE, download.mH5Btn.getVisibility());
        assertEquals(View.VISIBLE, download.mItemBtn.getVisibility());
    }

    @Test
    public void onlyGameRowsGetTheBottomGap() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(context)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                // Position 0 gets view type 20002 and position 1 gets type 1, so the two offsets
                // below show which type the decoration keys its gap on.
                return position == 0 ? 20002 : 1;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // Measuring and laying out makes the adapter create both children, so getChildAt returns
        // them with their holders' view types set.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 500);
        GameListSpacingDecoration decoration = new GameListSpacingDecoration();
        Rect game = new Rect();
        Rect other = new Rect();
        // A null state is passed, so the decoration has to decide from the child and the parent
        // alone.
        decoration.getItemOffsets(game, list.getChildAt(0), list, null);
        decoration.getItemOffsets(other, list.getChildAt(1), list, null);
        assertEquals(ScreenUtils.dpToPx(context, 10), game.bottom);
        assertEquals(0, other.bottom);
    }
}
