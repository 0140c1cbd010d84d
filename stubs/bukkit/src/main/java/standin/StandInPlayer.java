package standin;

import java.io.PrintStream;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Part of the stand-in server: a player in a world. Both names start as the plain name.
 */
public class StandInPlayer extends Sender implements Player {
    private final World world;
    private String displayName;
    private String playerListName;

    StandInPlayer(String name, World world, PrintStream out) {
        super(name, false, out);
        this.world = world;
        displayName = name;
        playerListName = name;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public String getPlayerListName() {
        return playerListName;
    }

    @Override
    public void setPlayerListName(String name) {
        // Null is kept here; Bukkit instead resets a null list name to the player's name.
        playerListName = name;
    }

    @Override
    public World getWorld() {
        return world;
    }
}
