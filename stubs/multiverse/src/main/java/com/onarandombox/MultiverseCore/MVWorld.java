package com.onarandombox.MultiverseCore;

import org.bukkit.ChatColor;
import org.bukkit.World;

/**
 * Part of the Multiverse-Core stand-in: a world's alias, its name until set, and its colour,
 * white until set.
 */
public class MVWorld {
    private String alias;
    private ChatColor color = ChatColor.WHITE;

    MVWorld(World world) {
        alias = world.getName();
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public ChatColor getColor() {
        return color;
    }

    public void setColor(ChatColor color) {
        this.color = color;
    }
}
