package com.dalvovex.fancifynames.modwizbase.command;

/**
 * Platform-neutral view of whoever issued a command. BukkitCSBase adapts Bukkit senders to it.
 */
public interface CommandSenderBase {
    
    /**
     * Sends this sender a message
     *
     * @param message Message to be displayed
     */
    public void sendMessage(String message);

    /**
     * Sends this sender multiple messages
     *
     * @param messages An array of messages to be displayed
     */
    public void sendMessage(String[] messages);

    /**
     * Returns the name of this command sender
     *
     * @return CommandSender name
     */
    public String getName();
    
    /**
     * Checks to see if the CommandSender is an operator of the server
     * 
     * @return true if the CommandSender is an operator
     */
    public boolean isOp();
    
    /**
     * Sets if the CommandSender is an operator or not
     * 
     * @param op true if a CommandSender is an operator
     */
    public void setOp(boolean op);
    
    /**
     * Checks to see if this CommandSender has the permission
     * 
     * @param name Permission name
     * @return true if CommandSender has the permission
     */
    public boolean hasPermission(String name);
}
