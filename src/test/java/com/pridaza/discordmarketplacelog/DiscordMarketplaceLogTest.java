/*
 * Runs the emulator entry point with three marketplace commands while capturing standard output,
 * then checks the exact lines printed by its local webhook receiver.
 */
package com.pridaza.discordmarketplacelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.eu.habbo.Emulator;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class DiscordMarketplaceLogTest
{
    @Test
    public void postsEachSaleAndListingWithAnItemToItsWebhook() throws Exception
    {
        PrintStream standardOutput = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output));
        // "offered bob 5" has no fourth part, so its event carries a null item, and the expected
        // output holds no /placed line for it.
        Emulator.main(new String[]{"sold alice 50 Throne", "offered bob 5", "offered bob 7 Rubber \"Duck\""});
        System.setOut(standardOutput);

        // The trailing newline comes from the receiver's println after each request body.
        String sender = ",\"username\":\"Webhooks!\",\"avatar_url\":\"https://i.imgur.com/O5kafm9.png\"}\n";
        assertEquals("[DiscordMarketplaceLog] Started Discord Marketplace Log Plugin!\n"
                + "/bought {\"content\":\"alice bought Throne for 50 diamonds from the marketplace\"" + sender
                + "/placed {\"content\":\"bob placed Rubber \\\"Duck\\\" for 7 diamonds on the marketplace\"" + sender
                + "[DiscordMarketplaceLog] Stopped Discord Marketplace Log Plugin!\n", output.toString());
        assertFalse(DiscordMarketplaceLog.INSTANCE.hasPermission(null, "any"));
    }
}
