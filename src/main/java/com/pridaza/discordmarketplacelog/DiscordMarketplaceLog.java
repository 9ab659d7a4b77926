/*
 * Posts a Discord webhook message whenever a marketplace item is offered or sold. On enable, the
 * plugin stores itself in a static instance and registers its static event handlers. Its config
 * and text keys are registered right away if the emulator is ready, or otherwise when the
 * emulator-loaded event arrives. Each marketplace handler reads the URL, avatar, username and
 * title template for its event, fills the template from the event, and sends it, printing any
 * failure instead of throwing.
 */
package com.pridaza.discordmarketplacelog;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.eu.habbo.plugin.events.marketplace.MarketPlaceItemOfferedEvent;
import com.eu.habbo.plugin.events.marketplace.MarketPlaceItemSoldEvent;

public class DiscordMarketplaceLog extends HabboPlugin implements EventListener
{
    /**
     * Lets the static event handlers reach the plugin object; it is set in onEnable.
     */
    public static DiscordMarketplaceLog INSTANCE = null;

    @Override
    public void onEnable()
    {
        // Assigned before events are registered so it is already set when onEmulatorLoaded can
        // first run.
        INSTANCE = this;

        Emulator.getPluginManager().registerEvents(this, this);

        // If the emulator is already ready, the keys are registered now; otherwise
        // onEmulatorLoaded registers them later.
        if(Emulator.isReady)
        {
            checkDatabase();
        }

        Emulator.getLogging().logStart("[DiscordMarketplaceLog] Started Discord Marketplace Log Plugin!");
    }
    @Override
    public void onDisable()
    {
        Emulator.getLogging().logShutdownLine("[DiscordMarketplaceLog] Stopped Discord Marketplace Log Plugin!");
    }
    @EventHandler
    public static void onEmulatorLoaded(EmulatorLoadedEvent event)
    {
        INSTANCE.checkDatabase();
    }
    @Override
    public boolean hasPermission(Habbo habbo, String s)
    {
        // Denies every permission check.
        return false;
    }
    /**
     * Registers, each with a default, the config and text keys the two marketplace handlers read;
     * the title texts carry the %username%, %itemname% and %price% tokens.
     */
    private void checkDatabase()
    {
        Emulator.getConfig().register("discord.webhooks.marketplace.bought.url", "https://discord.com/api/webhooks/WEBHOOK_ID/WEBHOOK_TOKEN");
        Emulator.getConfig().register("discord.webhooks.marketplace.bought.avatar.url", "https://i.imgur.com/O5kafm9.png");
        Emulator.getTexts().register("discord.webhooks.marketplace.bought.username", "Webhooks!");
        Emulator.getTexts().register("discord.webhooks.marketplace.bought.title", "%username% bought %itemname% for %price% diamonds from the marketplace");

        Emulator.getConfig().register("discord.webhooks.marketplace.placed.url", "https://discord.com/api/webhooks/WEBHOOK_ID/WEBHOOK_TOKEN");
        Emulator.getConfig().register("discord.webhooks.marketplace.placed.avatar.url", "https://i.imgur.com/O5kafm9.png");
        Emulator.getTexts().register("discord.webhooks.marketplace.placed.username", "Webhooks!");
        Emulator.getTexts().register("discord.webhooks.marketplace.placed.title", "%username% placed %itemname% for %price% diamonds on the marketplace");
    }
    @EventHandler
    public static void onMarketplaceItemSold(MarketPlaceItemSoldEvent event)
    {
        // Without a purchaser or an item there is no name to fill in, so no message is sent.
        if(event.purchaser == null)
            return;

        if(event.item == null)
            return;

        DiscordWebhook webhook = new DiscordWebhook(Emulator.getConfig().getValue("discord.webhooks.marketplace.bought.url"));

        webhook.setAvatarUrl(Emulator.getConfig().getValue("discord.webhooks.marketplace.bought.avatar.url"));

        webhook.setUsername(Emulator.getTexts().getValue("discord.webhooks.marketplace.bought.username"));
        // Tokens are replaced in the order item name, price, username; with the default title,
        // item "Throne", price 50 and user "Ann", the message reads "Ann bought Throne for 50
        // diamonds from the marketplace".
        webhook.setContent(Emulator.getTexts().getValue("discord.webhooks.marketplace.bought.title").replace("%itemname%", event.item.getBaseItem().getFullName()).replace("%price%", event.price+"").replace("%username%", event.purchaser.getHabboInfo().getUsername()));

        // Send errors are printed and swallowed so a failed post does not reach the event's
        // caller.
        try
        {
            webhook.execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @EventHandler
    public static void onMarketPlaceItemOfferedEvent(MarketPlaceItemOfferedEvent event)
    {
        // Same checks as the sold handler, using the seller in event.habbo.
        if(event.habbo == null)
            return;

        if(event.item == null)
            return;

        DiscordWebhook webhook = new DiscordWebhook(Emulator.getConfig().getValue("discord.webhooks.marketplace.placed.url"));

        webhook.setAvatarUrl(Emulator.getConfig().getValue("discord.webhooks.marketplace.placed.avatar.url"));

        webhook.setUsername(Emulator.getTexts().getValue("discord.webhooks.marketplace.placed.username"));
        // Built the same way as the sold message, but from the placed title and the seller's name.
        webhook.setContent(Emulator.getTexts().getValue("discord.webhooks.marketplace.placed.title").replace("%itemname%", event.item.getBaseItem().getFullName()).replace("%price%", event.price+"").replace("%username%", event.habbo.getHabboInfo().getUsername()));

        try
        {
            webhook.execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Entry point only prints a notice; the plugin's work starts from onEnable.
     */
    public static void main(String[] args)
    {
        System.out.println("Don't run this seperately");
    }
}
