package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for Bukkit's Server: what a plug-in asks of the server that runs it.
 */
public interface Server {
    public PluginManager getPluginManager();

    public Collection<? extends Player> getOnlinePlayers();
}
