/*
 * Dispatch contract: run a command by name for a sender, with its raw arguments.
 */
package com.dalvovex.fancifynames.modwizbase.command;

public interface CommandProvider {
    public void runCommand(CommandSenderBase csBase, String commandName, String[] args);
}
