package com.onarandombox.MultiverseCore;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Multiverse-Core plug-in, which can't be had here: it keeps a Multiverse world
 * for each Bukkit world.
 */
public class MultiverseCore extends JavaPlugin {
    private final MVWorldManager worldManager = new MVWorldManager();

    public MVWorldManager getMVWorldManager() {
        return worldManager;
    }
}
