/*
 * A vertical block for the game detail page with a fixed heading and a description, padded 15 dp
 * on each side. setSoftData copies the game's description into the text. getView and
 * getViewLayoutParams give the host this view at full width and wrapped height, with 15 dp below
 * it. setHost ignores the host it is given.
 */
package module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.widget.DetailWidgets;
import com.protocol.message.GameDetailMessage;
import com.xxlib.utils.ScreenUtils;

/** The game's description under a heading. */
public class GameDetailContentWidget extends LinearLayout implements DetailWidgets.Widget {
    private final TextView descriptionView;

    public GameDetailContentWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = ScreenUtils.dpToPx(context, 15);
        setPadding(padding, 0, padding, 0);
        TextView titleView = new TextView(context);
        titleView.setText(R.string.game_detail_content_title);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(16);
        addView(titleView);
        descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.parseColor("#666666"));
        // The 8 dp top padding sets the gap between the heading and the description.
        descriptionView.setPadding(0, ScreenUtils.dpToPx(context, 8), 0, 0);
        addView(descriptionView);
    }

    @Override
    public void setSoftData(GameDetailMessage.GameDetailSoftData data) {
        // Each call replaces the text, so new data overwrites the old description.
        descriptionView.setText(data.getBase().getDescription());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public LayoutParams getViewLayoutParams() {
        // A new params object is built on every call, so changing one does not affect another.
        LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.bottomMargin = ScreenUtils.dpToPx(getContext(), 15);
        return layout;
    }

    @Override
    public void setHost(DetailWidgets.WidgetHost host) {
    }
}
