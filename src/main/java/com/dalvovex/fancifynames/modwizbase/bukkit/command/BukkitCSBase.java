/*
 * Adapts a Bukkit CommandSender to CommandSenderBase by forwarding each call to the wrapped
 * handle. The Bukkit-only isPlayer and getPlayer let handlers reach the player.
 */
package com.dalvovex.fancifynames.modwizbase.bukkit.command;

import com.dalvovex.fancifynames.modwizbase.command.CommandSenderBase;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BukkitCSBase implements CommandSenderBase {

    private CommandSender handle;
    
    private BukkitCSBase() {
    }
    
    /**
     * This is the only way to build one, since the constructor is private, and each call makes a
     * new wrapper.
     */
    public static BukkitCSBase wrapCommandSender(CommandSender sender) {
        BukkitCSBase bukkitCommandSender = new BukkitCSBase();
        bukkitCommandSender.handle = sender;
        return bukkitCommandSender;
    }
    
    public CommandSender getHandle() {
        return handle;
    }
    
    @Override
    public void sendMessage(String message) {
        handle.sendMessage(message);
    }

    @Override
    public void sendMessage(String[] messages) {
        handle.sendMessage(messages);
    }

    @Override
    public boolean isOp() {
        return handle.isOp();
    }

    @Override
    public void setOp(boolean op) {
        handle.setOp(op);
    }

    @Override
    public boolean hasPermission(String name) {
        return handle.hasPermission(name);
    }

    @Override
    public String getName() {
        return handle.getName();
    }

    public boolean isPlayer() {
        return handle instanceof Player;
    }
    
    /**
     * Call this only after isPlayer returns true; for the console the cast throws
     * ClassCastException.
     */
    public Player getPlayer() {
        return (Player) handle;
    }
}
