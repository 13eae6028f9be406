/*
 * Binds one GameListItemData to an inflated row layout: icon, either a download button or a
 * web-play button, an optional discount label, name, info, server name and time, and up to three
 * coloured tag chips or a one-line description. setData fills the children right away, then
 * registers a one-shot pre-draw listener that, once widths are known, caps the name and
 * server-name widths and removes trailing tags that do not fit. tagsWidth is the state that
 * setData and that listener share, and it is reset on every bind.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.protocol.message.GameDetailMessage;
import com.veltevio.basic_lib.image.DisplayOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.main.model.GameListItemData;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.llgame.view.widget.download.DownloadTagBtn;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ScreenUtils;
import com.xxlib.utils.ViewUtils;
import com.xxlib.utils.color.ColorUtils;

/**
 * 游戏列表条目项View
 */
public class CommonGameListItemView extends FrameLayout {

    /**
     * initView inflates the layout and calls ButterKnife.bind; setData null-checks only some of
     * these views (icon, download button, name, bottom layout) and uses the rest directly, and
     * GameListItemHolder reads mItemIcon from outside the class.
     */
    CommonImageView mItemIcon;

    FlowLayout mItemBottomLayout;

    TextView mItemInfo;

    TextView mServerName;

    TextView mServerTime;

    TextView mH5Btn;

    DownloadTagBtn mItemBtn;

    TextView mItemName;

    LinearLayout mMidLayout;

    /**
     * Sum of the measured widths of the added tags plus the spacing between them, computed in
     * setData and read later by the pre-draw listener to decide trimming.
     */
    private int tagsWidth = 0;

    private Context context;

    DiscountLabelView mItemDiscount;

    /**
     * These styling constants are resolved once, at class load, through the application context,
     * so they follow that context's resources and density rather than the view's own context.
     */
    private static final int tagSpacing = ScreenUtils.dpToPx(AppContext.getContext(), 7);
    private static final int tagTextColor = AppContext.getContext().getResources().getColor(R.color.font_gray_999);
    private static final int tagBackgroundColor = Color.parseColor("#f2f2f2");
    private static final float tagTextSize = ScreenUtils.dpToPxFloat(AppContext.getContext(), 10);
    private static final int tagPadding = ScreenUtils.dpToPx(AppContext.getContext(), 3);
    private static final float tagCornerRadius = ScreenUtils.dpToPxFloat(AppContext.getContext(), 2);

    public CommonGameListItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CommonGameListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CommonGameListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the row layout with this FrameLayout as its root and binds the view fields; every
     * constructor calls it after storing context, which the inflater needs.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.common_widget_game_list_item, this);
        ButterKnife.bind(this);
    }

    /**
     * A null item is ignored and the previous content stays. Otherwise item.getSoftData() must be
     * non-null, since its game type and tags are read without a check. Each optional text is
     * cleared and hidden when empty, so a reused row never shows stale text.
     */
    public void setData(final GameListItemData item) {
        if (null == item) {
            return;
        }

        if (null != mItemIcon) {
            mItemIcon.loadImage(item.getIconUrl(), DisplayOptions.defaultOptions());
        }

        // Game type 103 shows mH5Btn with the item's H5 click listener and hides the download
        // button; any other type does the reverse and passes the soft data to the download button.
        if (item.getSoftData().getBase().getGameType() == 103) {
            mItemBtn.setVisibility(View.GONE);
            mH5Btn.setVisibility(VISIBLE);
            mH5Btn.setOnClickListener(item.getH5ClickListener());
        } else {
            mH5Btn.setVisibility(View.GONE);
            if (null != mItemBtn) {
                mItemBtn.setVisibility(View.VISIBLE);
                mItemBtn.setSoftData(item.getSoftData());
            }
        }

        // A discount of zero or less hides the label; the pre-draw listener repeats this test to
        // choose the name's width cap.
        if (item.getDiscount() > 0.0f) {
            mItemDiscount.setVisibility(View.VISIBLE);
            mItemDiscount.setDiscount(item.getDiscount());
        } else {
            mItemDiscount.setVisibility(View.GONE);
        }

        // The name stays hidden until the pre-draw listener has set its max width, so it is never
        // drawn at an uncapped width first.
        if (null != mItemName) {
            mItemName.setVisibility(View.GONE);
            mItemName.setText(item.getName());
        }

        if (!TextUtils.isEmpty(item.getInfo())) {
            mItemInfo.setVisibility(View.VISIBLE);
            mItemInfo.setText(item.getInfo());
        } else {
            mItemInfo.setText("");
            mItemInfo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getServerName())) {
            mServerName.setText(item.getServerName());
            mServerName.setVisibility(View.VISIBLE);
        } else {
            mServerName.setText("");
            mServerName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getServerTime())) {
            mServerTime.setText(item.getServerTime());
            mServerTime.setVisibility(View.VISIBLE);
        } else {
            mServerTime.setText("");
            mServerTime.setVisibility(View.GONE);
        }

        // Reset before rebuilding so that widths from an earlier bind are not carried over.
        tagsWidth = 0;
        if (null != mItemBottomLayout) {
            mItemBottomLayout.removeAllViews();
            // With no tags, the description takes their place as a single ellipsized 11dp line.
            if (0 >= item.getSoftData().getTagCount()) {
                TextView textView = new TextView(context);
                textView.setTextColor(context.getResources().getColor(R.color.font_gray_999));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPxFloat(context, 11));
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(item.getDescription());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mItemBottomLayout.addView(textView, params);
            } else {
                for (int loop = 0; loop < item.getSoftData().getTagCount(); ++loop) {
                    // Only the first three tags are added; five tags, for example, yield indexes
                    // 0, 1 and 2.
                    if (loop >= 3) {
                        break;
                    }
                    View view = createTagView(item.getSoftData().getTag(loop));
                    tagsWidth += ViewUtils.measureWidth(view);
                    // One tagSpacing per tag after the first. For example, tags 40, 50 and 60 px
                    // wide give a total of 150 + 2 × tagSpacing.
                    tagsWidth += loop > 0 ? tagSpacing : 0;    // 左右间距
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(context, 15));
                    mItemBottomLayout.addView(view, params);
                }
            }
        }

        // The width of mMidLayout and its children is only known after layout, so the sizing runs
        // just before the next draw. The listener removes itself first so it runs once; each
        // setData call registers a new one.
        mMidLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mMidLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                int maxWidth = mMidLayout.getWidth();

                if (item.getDiscount() > 0.0f) {
                    int discountWidth = mItemDiscount.getWidth();
                    int discountMarginLeft = ((LinearLayout.LayoutParams)mItemDiscount.getLayoutParams()).leftMargin;
                    // The name may use the row width minus the discount label and its left margin,
                    // e.g. 300 − 60 − 8 = 232 px.
                    mItemName.setMaxWidth(maxWidth - discountWidth - discountMarginLeft);
                } else {
                    // Without a discount, any cap left from an earlier bind is lifted.
                    mItemName.setMaxWidth(Integer.MAX_VALUE);
                }

                mItemName.setVisibility(View.VISIBLE);

                int infoWidth = mItemInfo.getWidth();
                // measure(0, 0) passes UNSPECIFIED specs, so serverTimeWidth is the text's natural
                // width even before layout.
                mServerTime.measure(0, 0);
                int serverTimeWidth = mServerTime.getMeasuredWidth();
                int dividerWidth = ((LinearLayout.LayoutParams)mItemInfo.getLayoutParams()).leftMargin + ((LinearLayout.LayoutParams)mItemInfo.getLayoutParams()).rightMargin
                        + ((LinearLayout.LayoutParams)mServerName.getLayoutParams()).leftMargin + ((LinearLayout.LayoutParams)mServerName.getLayoutParams()).rightMargin
                        + ((LinearLayout.LayoutParams)mServerTime.getLayoutParams()).leftMargin + ((LinearLayout.LayoutParams)mServerTime.getLayoutParams()).rightMargin;

                // The server name gets what is left after info, server time and all six horizontal
                // margins, e.g. 300 − 80 − 70 − 30 = 120 px.
                mServerName.setMaxWidth(maxWidth - infoWidth - serverTimeWidth - dividerWidth);

                trimOverflowTags(maxWidth, tagsWidth);
                // Returning true lets this frame go on to draw.
                return true;
            }
        });
    }

    //裁剪超出的标签
    private void trimOverflowTags(int maxWidth, int totalWidth) {
        // Removes the last child and subtracts its width plus one tagSpacing, repeating until the
        // total fits or no child is left. With maxWidth 120, tags of 40, 50 and 60 and a spacing
        // of 7, the total is 164; one removal gives 164 − 67 = 97, which fits. In the no-tag case
        // the total is 0, so the description is never removed.
        if (totalWidth > maxWidth && mItemBottomLayout.getChildCount() > 0) {
            int childWidth = ViewUtils.measureWidth(mItemBottomLayout.getChildAt(mItemBottomLayout.getChildCount() - 1));
            childWidth += tagSpacing;
            mItemBottomLayout.removeViewAt(mItemBottomLayout.getChildCount() - 1);
            trimOverflowTags(maxWidth, totalWidth - childWidth);
        }
    }

    /**
     * Each tag's text and background colours come from the tag message, with the class constants
     * passed to ColorUtils.parseColor as fallbacks; each tag gets its own rounded
     * GradientDrawable.
     */
    private View createTagView(GameDetailMessage.GameTag gameTag) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ColorUtils.parseColor(gameTag.getTextColor(), tagTextColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        textView.setSingleLine();
        textView.setPadding(tagPadding, 0, tagPadding, 0);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(gameTag.getName());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorUtils.parseColor(gameTag.getBackgroundColor(), tagBackgroundColor));
        drawable.setCornerRadius(tagCornerRadius);
        textView.setBackground(drawable);
        return textView;
    }

    /**
     * A null callback is ignored, so a callback set earlier on mItemBtn stays in place.
     */
    public void setDownloadClickCallback(DownloadProgressBar.DownloadClickCallback downloadClickCallback) {
        if (null != downloadClickCallback) {
            mItemBtn.setDownloadProgressBarClickCallback(downloadClickCallback);
        }
    }
}
