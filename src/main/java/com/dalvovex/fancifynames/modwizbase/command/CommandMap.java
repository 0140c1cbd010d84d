/*
 * Registry that turns @Command methods into CommandKey nodes and invokes them through reflection.
 * Top-level commands are keyed by primary alias, and sub commands hang under their parent's node.
 * The owning object and the method for each node live in two maps keyed by node identity, because
 * CommandKey keeps Object's equals.
 */
package com.dalvovex.fancifynames.modwizbase.command;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandMap {
    protected final Map<String, CommandKey> commandMap = new HashMap<>();
    protected final Map<CommandKey, Object> objectMap;
    protected final Map<CommandKey, Method> methodMap = new HashMap<>();
    
    protected CommandMap() {
        objectMap = new HashMap<>();
    }
    
    public void addCommand(CommandBase commandBaseObj) {
        Class<? extends CommandBase> commandBase = commandBaseObj.getClass();
        // getMethods returns only public methods, inherited ones included, so handlers must be
        // public.
        Method[] methods = commandBase.getMethods();
        // Top-level commands first, so a sub command finds a parent declared in the same class.
        Arrays.sort(methods, Comparator.comparing((Method m) -> m.isAnnotationPresent(Command.class)
                && m.getAnnotation(Command.class).isSubCommand()));
        for (Method method : methods) {
            if (method.isAnnotationPresent(Command.class)) {
                Command commandInfo = method.getAnnotation(Command.class);
                if (commandInfo.isSubCommand()) {
                    // A sub command whose parent alias is not yet registered is skipped without
                    // notice.
                    CommandKey commandKey = commandMap.get(commandInfo.getPrimaryAlias());
                    if (commandKey != null) {
                        commandKey = commandKey.newKey(commandInfo.primarySubAlias(), method);
                        objectMap.put(commandKey, commandBaseObj);
                        methodMap.put(commandKey, method);
                    }
                } else {
                    CommandKey commandKey = new CommandKey(method, commandInfo.getPrimaryAlias());
                    // A second top-level method with the same alias replaces the first node, and
                    // the sub commands under it become unreachable.
                    commandMap.put(commandInfo.getPrimaryAlias(), commandKey);
                    objectMap.put(commandKey, commandBaseObj);
                    methodMap.put(commandKey, method);
                }
            }
        }
    }

    public void invokeCommand(CommandSenderBase sender, String commandName, String[] args) {
        CommandKey commandKey = commandMap.get(commandName);
        boolean subCommand = false;
        // For example, "/color set red" arrives as name "color" with args ["set", "red"]. The
        // child "set" is found, so its handler gets ["red"]. If no child matches, the parent
        // handler gets all the args.
        if (args.length > 0 && commandKey.getKey(args[0]) != null) {
            commandKey = commandKey.getKey(args[0]);
            subCommand = true;
        }
        Method method = methodMap.get(commandKey);
        if (method != null) {
            Object obj = objectMap.get(commandKey);
            if (obj != null) {
                // mutable copy so the sub command alias can be dropped
                List<String> trueArguments = new ArrayList<>(Arrays.asList(args));
                if (subCommand) trueArguments.remove(0);
                try{
                    // The sender is passed as given, so a handler may declare a BukkitCSBase
                    // parameter when the caller wraps Bukkit senders.
                    method.invoke(obj, sender, trueArguments);
                }catch(Throwable ex){
                    // Any failure, including an exception thrown inside the handler, reaches the
                    // sender as "Command not found" and is kept as the cause.
                    throw (CommandInvokeException) new CommandInvokeException(null, sender).initCause(ex);
                }
            }
        }
    }
}
