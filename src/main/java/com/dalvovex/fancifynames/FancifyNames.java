/*
 * Plugin entry point: it looks up Multiverse-Core, then registers the changecolor command, colors
 * the names of players already online, since no join event comes for them, and then listens for
 * later joins and chat.
 */
package com.dalvovex.fancifynames;

import com.dalvovex.fancifynames.modwizbase.bukkit.base.AbstractBukkitPlugin;
import com.onarandombox.MultiverseCore.MultiverseCore;

import org.bukkit.entity.Player;

public class FancifyNames extends AbstractBukkitPlugin {

    private MultiverseCore mvplugin;

    @Override
    public void preOnEnable() {
        // Null when that plugin is not installed, a case the chat formatter checks before using
        // it.
        mvplugin = (MultiverseCore) getServer().getPluginManager().getPlugin("Multiverse-Core");
    }

    @Override
    public void postOnEnable() {
        commandHandler.register(new RandomCommands(this));
        for (Player player : getServer().getOnlinePlayers()) {
            PlayerListener.fancifyPlayer(player);
        }
        getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
    }

    public MultiverseCore getMvPlugin() {
        return mvplugin;
    }
}
