/*
 * Thin front for a CommandMap: register scans an object's annotated methods, and runCommand
 * dispatches a command by name.
 */
package com.dalvovex.fancifynames.modwizbase.command;

public class CommandHandler implements CommandProvider {

    private CommandMap commandMap = new CommandMap();

    public void register(CommandBase commandBase) {
        commandMap.addCommand(commandBase);
    }


    public void runCommand(CommandSenderBase csBase, String commandName, String[] args) {
        commandMap.invokeCommand(csBase, commandName, args);
    }
}
