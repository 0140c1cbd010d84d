package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's AsyncPlayerChatEvent. The format takes the display name and the message.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
    private String format = "<%1$s> %2$s";

    public AsyncPlayerChatEvent(Player player) {
        super(player);
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
