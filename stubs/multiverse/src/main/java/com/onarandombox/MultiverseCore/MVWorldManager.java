package com.onarandombox.MultiverseCore;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;

/**
 * Part of the Multiverse-Core stand-in: one Multiverse world per Bukkit world, made on first ask.
 */
public class MVWorldManager {
    private final Map<World, MVWorld> worlds = new HashMap<>();

    public MVWorld getMVWorld(World world) {
        return worlds.computeIfAbsent(world, MVWorld::new);
    }
}
