/*
 * A BottomBar for the game detail page. It stores the app info before passing the data on to the
 * parent, and its download confirm text includes the game's name.
 */
package module.game_detail.widget;

import android.content.Context;

import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.widget.bottom.BottomBar;
import com.protocol.message.GameDetailMessage;

/** The app's bottom bar on the game detail page. */
public class GameDetailBottomWidget extends BottomBar {
    public GameDetailBottomWidget(Context context) {
        super(context);
    }

    @Override
    public void setSoftData(GameDetailMessage.GameDetailSoftData softData) {
        // Set before super.setSoftData, so gameInfo is already in place while the parent handles
        // the data.
        gameInfo = softData.getAppInfo();
        super.setSoftData(softData);
    }

    @Override
    protected CharSequence getDownloadConfirmContent() {
        return getContext().getString(R.string.detail_apk_tail_guide_dialog_content, softData.getBase().getAppName());
    }
}
