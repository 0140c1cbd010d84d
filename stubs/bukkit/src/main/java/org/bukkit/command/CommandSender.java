package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandSender: a player or the console.
 */
public interface CommandSender {
    public void sendMessage(String message);

    public void sendMessage(String[] messages);

    public String getName();

    public boolean isOp();

    public void setOp(boolean op);

    public boolean hasPermission(String name);
}
