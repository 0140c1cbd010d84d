package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command: the command of a plugin.yml that a sender ran.
 */
public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
