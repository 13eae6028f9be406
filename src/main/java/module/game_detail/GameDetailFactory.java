/*
 * Supplies the parts of the game detail screen: one bottom widget, a list of four content widgets
 * and a list of four info items. Each call builds new objects and keeps nothing between calls. The
 * lists come back in the order the items are added.
 */
package module.game_detail;

import android.content.Context;

import com.protocol.message.GameDetailMessage;
import com.ll.llgame.module.game_detail.adapter.model.GameDetailInfoData;
import com.ll.llgame.module.game_detail.factory.GameDetailInfoFactory;
import com.ll.llgame.module.game_detail.factory.GameDetailModuleFactory;
import com.ll.llgame.module.game_detail.widget.DetailWidgets;
import com.ll.llgame.module.game_detail.widget.GameDetailMediaList;
import com.ll.llgame.module.game_detail.widget.WishTipsView;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.ServerVoucherDiscountWidget;

import java.util.ArrayList;
import java.util.List;

import module.game_detail.widget.GameDetailBottomWidget;
import module.game_detail.widget.GameDetailContentWidget;

public class GameDetailFactory implements GameDetailModuleFactory {

    @Override
    public DetailWidgets.BottomWidget createBottomWidget(Context context) {
        return new GameDetailBottomWidget(context);
    }

    @Override
    public List<DetailWidgets.Widget> createWidgets(Context context) {
        // Every widget gets the same Context, and the order of the add calls is the order the
        // caller receives.
        List<DetailWidgets.Widget> widgets = new ArrayList<>();
        widgets.add(new GameDetailMediaList(context));
        widgets.add(new GameDetailContentWidget(context));
        widgets.add(new WishTipsView(context));
        widgets.add(new ServerVoucherDiscountWidget(context));
        return widgets;
    }

    @Override
    public List<GameDetailInfoData> createInfoItems(GameDetailMessage.GameDetailSoftData softData) {
        // GameDetailInfoFactory.create is called with 1 to 4 and the same softData each time, so
        // the list always holds four entries in that order.
        List<GameDetailInfoData> list = new ArrayList<>();
        list.add(GameDetailInfoFactory.create(1, softData));
        list.add(GameDetailInfoFactory.create(2, softData));
        list.add(GameDetailInfoFactory.create(3, softData));
        list.add(GameDetailInfoFactory.create(4, softData));
        return list;
    }
}
