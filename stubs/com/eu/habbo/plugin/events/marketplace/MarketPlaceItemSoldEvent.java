/** Stand-in for the emulator's marketplace sale event. */
package com.eu.habbo.plugin.events.marketplace;

import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;

public class MarketPlaceItemSoldEvent
{
    public final Habbo purchaser;
    public final HabboItem item;
    public final int price;

    public MarketPlaceItemSoldEvent(Habbo purchaser, HabboItem item, int price)
    {
        this.purchaser = purchaser;
        this.item = item;
        this.price = price;
    }
}
