/*
 * Drives FancifyNames end to end through StandInServer: each test loads the plug-in's code source,
 * with MultiverseCore when a test needs it, joins players, sends chat lines or commands, and then
 * checks display names, chat lines and the last message a sender got. Colours show as the section
 * sign followed by a ChatColor code character, so the expected strings spell out the exact codes
 * the plug-in must produce. Each test builds a fresh server from the field below, and that
 * server's printed output is thrown away.
 */
package com.dalvovex.fancifynames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.onarandombox.MultiverseCore.MVWorld;
import com.onarandombox.MultiverseCore.MultiverseCore;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import standin.Sender;
import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Loads the real plugin.yml and FancifyNames into the stand-in server. Name colours are kept by
 * player name for the whole run, so each test has players of its own.
 */
public class FancifyNamesTest {

    /**
     * The reply to every successful /changecolor; §3 is the DARK_AQUA code in ChatColor.
     */
    private static final String CHANGED = "§3Your name color has been changed.";
    /**
     * The refusal sent to a player without permission, listing only the names anyone may pick, in
     * ChatColor order; an operator's refusal, checked at the end of the admin test, lists every
     * name.
     */
    private static final String USABLE =
            "Color Must Be: dark_aqua gold gray blue green aqua red light_purple yellow white reset";
    /**
     * The names that need permission; each is a ChatColor constant in lower case, which the
     * operator loop turns back with valueOf.
     */
    private static final String[] ADMIN_COLORS = {"black", "dark_blue", "dark_green", "dark_purple",
        "dark_red", "dark_gray", "magic", "bold", "strikethrough", "underline", "italic"};

    /**
     * JUnit makes one instance per test method, so each test gets its own server; only message
     * lists and return values are checked.
     */
    private final StandInServer server = new StandInServer(new PrintStream(new ByteArrayOutputStream()));

    private void load(Class<?>... mains) throws Exception {
        URL[] sources = new URL[mains.length];
        for (int i = 0; i < mains.length; i++) {
            // The code source location is the jar or class folder holding the class, where
            // StandInServer.load looks for plugin.yml.
            sources[i] = mains[i].getProtectionDomain().getCodeSource().getLocation();
        }
        server.load(sources);
    }

    /**
     * Gives the newest message; a sender that got none makes get(-1) throw, which fails the test.
     */
    private static String last(Sender sender) {
        List<String> messages = sender.getMessages();
        return messages.get(messages.size() - 1);
    }

    @Test
    public void enableFindsMultiverseRoutesTheCommandAndColoursOnlinePlayersOnReload() throws Exception {
        // Both sources go into one load call, so Multiverse-Core is registered before FancifyNames
        // is enabled and can be found then.
        load(FancifyNames.class, MultiverseCore.class);
        FancifyNames plugin = (FancifyNames) server.getPlugin("FancifyNames");
        // The plug-in must keep the very object the server registered under that name.
        assertSame(server.getPlugin("Multiverse-Core"), plugin.getMvPlugin());
        StandInPlayer player = server.join("enabler", "world");
        String before = player.getDisplayName();
        // Reload fires no join event, so a changed display name shows that enabling itself
        // recolours players already online.
        server.reload();
        assertNotEquals(before, player.getDisplayName());
        // Command routing set up by load survives disable, so the command still reaches the
        // plug-in after reload.
        server.chat("enabler", "/changecolor");
        assertEquals(CHANGED, last(player));
    }

    @Test
    public void joinColoursDisplayAndListName() throws Exception {
        load(FancifyNames.class);
        Player player = server.join("joiner", "world");
        // The character class holds the eight codes a new colour may take, with §f after the name;
        // the second argument shows the actual name on failure.
        assertTrue(player.getDisplayName().matches("§[b37a6ced]joiner§f"), player.getDisplayName());
        assertEquals(player.getDisplayName(), player.getPlayerListName());
    }

    @Test
    public void chatIsPrefixedWithTheWorldName() throws Exception {
        load(FancifyNames.class);
        Player player = server.join("chatter", "world");
        // Without Multiverse, the plain world name is the prefix, in §3.
        assertEquals("§3world " + player.getDisplayName() + "§e: §fhello", server.chat("chatter", "hello"));
    }

    @Test
    public void chatIsPrefixedWithTheMultiverseAliasInItsColour() throws Exception {
        load(FancifyNames.class, MultiverseCore.class);
        Player player = server.join("traveller", "world");
        MultiverseCore multiverse = (MultiverseCore) server.getPlugin("Multiverse-Core");
        // MVWorldManager makes this MVWorld on first ask and keeps it per World, and the server
        // hands every player in "world" the same World, so the plug-in sees the alias and colour
        // set below.
        MVWorld world = multiverse.getMVWorldManager().getMVWorld(player.getWorld());
        world.setAlias("Lobby");
        world.setColor(ChatColor.GOLD);
        assertEquals("§6Lobby " + player.getDisplayName() + "§e: §fhello", server.chat("traveller", "hello"));
    }

    @Test
    public void changeColorNeverGivesBackTheColourThePlayerHad() throws Exception {
        load(FancifyNames.class);
        StandInPlayer player = server.join("changer", "world");
        // Fifty rounds make it likely that a repeat would show if the old colour could be picked
        // again.
        for (int i = 0; i < 50; i++) {
            String before = player.getDisplayName();
            server.chat("changer", "/changecolor");
            assertNotEquals(before, player.getDisplayName());
            assertTrue(player.getDisplayName().matches("§[b37a6ced]changer§f"));
            assertEquals(CHANGED, last(player));
        }
    }

    @Test
    public void changeColorTakesANameInAnyCaseAndAdminColoursOnlyWithPermission() throws Exception {
        load(FancifyNames.class);
        StandInPlayer player = server.join("namer", "world");
        // GoLd still picks gold (§6), so colour names match in any case.
        server.chat("namer", "/changecolor GoLd");
        assertEquals("§6namer§f", player.getDisplayName());
        assertEquals(CHANGED, last(player));
        // dark_red needs permission, so the name stays gold and the usable list is sent instead.
        server.chat("namer", "/changecolor dark_red");
        assertEquals("§6namer§f", player.getDisplayName());
        assertEquals(USABLE, last(player));
        // In the StandInServer, hasPermission answers with the op flag, so an operator gets the
        // admin colours.
        player.setOp(true);
        server.chat("namer", "/changecolor dark_red");
        assertEquals("§4namer§f", player.getDisplayName());
    }

    @Test
    public void everyAdminColourIsRefusedWithoutPermissionAndUnknownNamesChangeNothing() throws Exception {
        load(FancifyNames.class);
        StandInPlayer player = server.join("admin", "world");
        // aqua (§b) gives a known colour that each refusal must leave in place.
        server.chat("admin", "/changecolor aqua");
        for (String name : ADMIN_COLORS) {
            server.chat("admin", "/changecolor " + name);
            assertEquals("§badmin§f", player.getDisplayName(), name);
            assertEquals(USABLE, last(player));
        }
        player.setOp(true);
        for (String name : ADMIN_COLORS) {
            server.chat("admin", "/changecolor " + name);
            // ChatColor's toString gives the section sign and code, so BOLD, for example, gives
            // §l.
            assertEquals(ChatColor.valueOf(name.toUpperCase()) + "admin§f", player.getDisplayName());
        }
        // pink names no colour: the name keeps the last colour, italic (§o), and the operator gets
        // the full list.
        server.chat("admin", "/changecolor pink");
        assertEquals("§oadmin§f", player.getDisplayName());
        assertEquals("Color Must Be: black dark_blue dark_green dark_aqua dark_red dark_purple gold gray"
                + " dark_gray blue green aqua red light_purple yellow white magic bold strikethrough"
                + " underline italic reset", last(player));
    }

    @Test
    public void theConsoleCannotChangeColour() throws Exception {
        load(FancifyNames.class);
        // Console lines carry no slash; the console is an operator here, yet it is still refused.
        server.console("changecolor");
        assertEquals("§cSorry the console cannot change name color.", last(server.getConsole()));
    }
}
