/*
 * Declares far fewer methods than Bukkit's Player.
 */
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's Player.
 */
public interface Player extends CommandSender {
    public String getDisplayName();

    public void setDisplayName(String name);

    public String getPlayerListName();

    public void setPlayerListName(String name);

    public World getWorld();
}
