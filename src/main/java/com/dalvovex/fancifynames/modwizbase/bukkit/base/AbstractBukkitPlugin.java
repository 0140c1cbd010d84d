/*
 * Base for Bukkit plugins that fixes the order of enable and disable steps and routes every
 * command to a CommandHandler. Subclasses override the hooks, because onEnable and onDisable are
 * final.
 */
package com.dalvovex.fancifynames.modwizbase.bukkit.base;

import com.dalvovex.fancifynames.modwizbase.base.PluginBase;
import com.dalvovex.fancifynames.modwizbase.bukkit.command.BukkitCSBase;
import com.dalvovex.fancifynames.modwizbase.command.CommandHandler;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class AbstractBukkitPlugin extends JavaPlugin implements PluginBase {

    protected CommandHandler commandHandler;
    
    @Override
    public final void onEnable() {
        // Runs before the handler is created, so commandHandler is still null here; commands must
        // be registered in postOnEnable.
        preOnEnable();
        initializeCH();
        postOnEnable();
    }
    
    private void initializeCH() {
        commandHandler = new CommandHandler();
    }
    
    public void preOnEnable() {
    }
    
    public void postOnEnable() {
    }

    @Override
    public final void onDisable() {
        preOnDisable();
        postOnDisable();
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        commandHandler.runCommand(BukkitCSBase.wrapCommandSender(sender), cmd.getName(), args);
        // Returning true stops Bukkit from printing the command's usage text, whatever the handler
        // did.
        return true;
    }
    
    public void preOnDisable() {
    }
    
    public void postOnDisable() {
    }
}
