package com.dalvovex.fancifynames.modwizbase.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * Marks a method as a command handler.
 * 
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command {

    /**
     *
     * @return usage of the command
     */
    String usage() default "/<command>";

    /**
     *
     * @return short description of the command
     */
    String desc() default "A bukkit command";
    
    /**
     *
     * @return aliases of the command
     */
    String[] aliases() default "";
    
    /**
     *
     * @return alias of the sub command, used when isSubCommand is true
     */
    String primarySubAlias() default "";

    /**
     *
     * @return set as true if using /command arg alias sub command methods.
     */
    boolean isSubCommand() default false;

    /**
     *
     * @return primary alias of the command
     */
    String getPrimaryAlias();
}
