/*
 * One node in a tree of commands. It pairs a handler method with its annotation and a full name
 * joined by spaces. It keeps child nodes keyed by sub command alias, and that map is created on
 * first lookup or add.
 */
package com.dalvovex.fancifynames.modwizbase.command;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class CommandKey {
    private final String key;
    private final Command commandInfo;
    private final Method method;
    private Map<String, CommandKey> commandKeys;
    
    CommandKey(Method commandMethod, String key) {
        this.key = key;
        this.method = commandMethod;
        this.commandInfo = method.getAnnotation(Command.class);
    }
    
    /**
     * Replaces the handler of an existing node while keeping its name and sharing its children
     * map.
     */
    CommandKey(Method commandMethod, CommandKey previousKey) {
        this.key = previousKey.key;
        this.method = commandMethod;
        this.commandInfo = method.getAnnotation(Command.class);
        this.commandKeys = previousKey.commandKeys;
    }

    public String getName() {
        return key;
    }

    public Command getCommandInfo() {
        return commandInfo;
    }

    public Method getMethod() {
        return method;
    }

    private void initMap() {
        if (commandKeys == null)
            commandKeys = new HashMap<>();
    }
    
    CommandKey getKey(String input) {
        initMap();
        return commandKeys.get(input);
    }
    
    /**
     * Under a node named "color", input "set" makes a child named "color set". A repeated alias
     * gets a new node for the new method, and the old node object leaves the map.
     */
    CommandKey newKey(String input, Method commandMethod) {
        initMap();
        if (commandKeys.containsKey(input)) {
            commandKeys.put(input, new CommandKey(commandMethod, commandKeys.get(input)));
            return commandKeys.get(input);
        } else {
            CommandKey commandKey = new CommandKey(commandMethod, getName() + " " + input);
            commandKeys.put(input, commandKey);
            return commandKey;
        }
    }
}
