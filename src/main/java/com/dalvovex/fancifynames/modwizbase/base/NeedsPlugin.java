/*
 * Gives an object access to the plugin instance that owns it.
 */
package com.dalvovex.fancifynames.modwizbase.base;

public interface NeedsPlugin<P extends PluginBase> {
    public P getPlugin();
}
