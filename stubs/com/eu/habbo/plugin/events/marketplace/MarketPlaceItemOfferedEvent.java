/** Stand-in for the emulator's marketplace listing event. */
package com.eu.habbo.plugin.events.marketplace;

import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;

public class MarketPlaceItemOfferedEvent
{
    public final Habbo habbo;
    public final HabboItem item;
    public final int price;

    public MarketPlaceItemOfferedEvent(Habbo habbo, HabboItem item, int price)
    {
        this.habbo = habbo;
        this.item = item;
        this.price = price;
    }
}
