package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's Plugin, the type that PluginManager answers with.
 */
public interface Plugin {
}
