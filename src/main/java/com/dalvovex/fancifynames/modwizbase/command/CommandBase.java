/*
 * Base for classes whose public @Command methods CommandMap registers; it holds the owning plugin
 * for those handlers to use.
 */
package com.dalvovex.fancifynames.modwizbase.command;

import com.dalvovex.fancifynames.modwizbase.base.PluginBase;

public abstract class CommandBase<P extends PluginBase> {

    private P plugin;
    private CommandHandler commandHandler;
    protected CommandBase(P plugin) {
        this.plugin = plugin;
    }
    
    protected P getPlugin() {
        return plugin;
    }
    
    protected CommandHandler getCommandHandler() {
        return commandHandler;
    }
}
