/*
 * Builds one JSON message from the content, username and avatar URL fields and POSTs it to the
 * webhook URL given at construction.
 */
package com.pridaza.discordmarketplacelog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one message to a Discord webhook.
 */
public class DiscordWebhook
{
    private final String url;
    private String content;
    private String username;
    private String avatarUrl;

    public DiscordWebhook(String url)
    {
        this.url = url;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public void execute() throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("User-Agent", "DiscordMarketplaceLog");
        // A field left null makes quote throw NullPointerException, so every setter must run
        // before execute.
        connection.getOutputStream().write(("{\"content\":" + quote(content) + ",\"username\":" + quote(username) + ",\"avatar_url\":" + quote(avatarUrl) + "}").getBytes("UTF-8"));
        // Reading the response makes the request go out and complete; an error status makes
        // getInputStream throw IOException.
        connection.getInputStream().close();
    }

    private static String quote(String value)
    {
        // Backslashes are escaped first so that the backslashes added for quotes and line breaks
        // aren't doubled; Rubber "Duck" becomes "Rubber \"Duck\"".
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
    }
}
