/*
 * Colors player names and formats chat. Each join picks a random palette color that differs from
 * the one last given to that name, and sets both the display name and the tab-list name. The
 * changecolor command reuses the same static state. Each chat line starts with the sender's world
 * name, which uses Multiverse-Core's alias and color when that plugin was found.
 */
package com.dalvovex.fancifynames;

import com.dalvovex.fancifynames.modwizbase.base.NeedsPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener, NeedsPlugin<FancifyNames> {

    private FancifyNames plugin;
    
    public PlayerListener(FancifyNames plugin) {
        this.plugin = plugin;
    }

    @Override
    public FancifyNames getPlugin() {
        return plugin;
    }
    
    private static final Random random = new Random();
    /**
     * Holds the last color given to each player name and is shared by all instances. Entries are
     * never removed, so a player who rejoins still gets a color different from the previous one.
     */
    private static final Map<String, ChatColor> colorMap = new HashMap<>();
    private static final ChatColor[] NAME_COLORS = new ChatColor[]{
        ChatColor.AQUA, ChatColor.DARK_AQUA, ChatColor.GRAY, ChatColor.GREEN, 
        ChatColor.GOLD, ChatColor.RED, ChatColor.YELLOW, ChatColor.LIGHT_PURPLE};
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        fancifyPlayer(event.getPlayer());
    }
    
    public static void fancifyPlayer(Player player) {
        String playerName = player.getName();
        ChatColor playerColor = NAME_COLORS[random.nextInt(NAME_COLORS.length)];
        // Redraws while the pick equals the previous color, so a random recolor always changes the
        // color. A custom previous color from outside the palette never matches, so no redraw
        // happens.
        if (colorMap.containsKey(playerName)) {
            while (playerColor == colorMap.get(playerName)) {
                playerColor = NAME_COLORS[random.nextInt(NAME_COLORS.length)];
            }
        }
        colorMap.put(playerName, playerColor);
        player.setDisplayName(playerColor + playerName + ChatColor.WHITE);
        player.setPlayerListName(player.getDisplayName());
    }
    
    public static void fancifyCustom(Player player, ChatColor color) {
        String playerName = player.getName();
        colorMap.put(playerName, color);
        player.setDisplayName(color + playerName + ChatColor.WHITE);
        player.setPlayerListName(player.getDisplayName());
    }
    
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        String worldName = event.getPlayer().getWorld().getName();
        ChatColor worldColor = ChatColor.DARK_AQUA;
        if (getPlugin().getMvPlugin() != null) {
            worldName = getPlugin().getMvPlugin().getMVWorldManager().getMVWorld(event.getPlayer().getWorld()).getAlias();
            worldColor = getPlugin().getMvPlugin().getMVWorldManager().getMVWorld(event.getPlayer().getWorld()).getColor();
        }
        // %%s survives String.format as %s, the two slots Bukkit fills with display name and
        // message. For example, world "nether" in dark aqua gives the color code, "nether %s",
        // yellow ": ", then white "%s". The & codes, including any in the alias, become
        // section-sign codes.
        event.setFormat(ChatColor.translateAlternateColorCodes('&', 
                String.format("%s%s %%s&e: &f%%s", worldColor, worldName)));
    }
    
}
