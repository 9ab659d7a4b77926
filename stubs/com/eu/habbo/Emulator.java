/** Stand-in for the emulator, with its start. */
package com.eu.habbo;

import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.eu.habbo.plugin.events.marketplace.MarketPlaceItemOfferedEvent;
import com.eu.habbo.plugin.events.marketplace.MarketPlaceItemSoldEvent;
import com.pridaza.discordmarketplacelog.DiscordMarketplaceLog;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

public class Emulator
{
    public static boolean isReady;
    private static final Emulator INSTANCE = new Emulator();
    private final List<EventListener> listeners = new ArrayList<>();
    private final Properties values = new Properties();

    public static Emulator getPluginManager()
    {
        return INSTANCE;
    }

    public static Emulator getLogging()
    {
        return INSTANCE;
    }

    public static Emulator getConfig()
    {
        return INSTANCE;
    }

    public static Emulator getTexts()
    {
        return INSTANCE;
    }

    public void registerEvents(HabboPlugin plugin, EventListener listener)
    {
        listeners.add(listener);
    }

    public void fireEvent(Object event) throws Exception
    {
        for(EventListener listener : listeners)
        {
            for(Method method : listener.getClass().getMethods())
            {
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void logStart(String line)
    {
        System.out.println(line);
    }

    public void logShutdownLine(String line)
    {
        System.out.println(line);
    }

    public void register(String key, String value)
    {
        values.putIfAbsent(key, value);
    }

    public String getValue(String key)
    {
        return values.getProperty(key);
    }

    /**
     * The emulator's real entry point boots the hotel server, but this stub's main starts a local
     * HTTP receiver that prints each posted path and body. It points both webhook settings at that
     * receiver and replays each argument as a sale or listing event.
     */
    public static void main(String[] args) throws Exception
    {
        HttpServer discord = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        discord.createContext("/", exchange ->
        {
            System.out.println(exchange.getRequestURI().getPath() + " " + new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        discord.start();
        String address = "http://127.0.0.1:" + discord.getAddress().getPort();
        INSTANCE.register("discord.webhooks.marketplace.bought.url", address + "/bought");
        INSTANCE.register("discord.webhooks.marketplace.placed.url", address + "/placed");

        DiscordMarketplaceLog plugin = new DiscordMarketplaceLog();
        plugin.onEnable();
        isReady = true;
        INSTANCE.fireEvent(new EmulatorLoadedEvent());

        for(String arg : args)
        {
            String[] parts = arg.split(" ", 4);
            Habbo habbo = new Habbo(parts[1]);
            HabboItem item = parts.length > 3 ? new HabboItem(parts[3]) : null;
            int price = Integer.parseInt(parts[2]);
            INSTANCE.fireEvent(parts[0].equals("sold") ? new MarketPlaceItemSoldEvent(habbo, item, price) : new MarketPlaceItemOfferedEvent(habbo, item, price));
        }

        plugin.onDisable();
        discord.stop(0);
    }
}
