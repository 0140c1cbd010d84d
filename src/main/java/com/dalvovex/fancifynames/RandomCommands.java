/*
 * Handles /changecolor for players only. With an argument it parses a color name in any letter
 * case. Unless the player has fancifynames.admincolors, it rejects dark colors and formatting
 * codes, and a bad or rejected name gets a reply listing the names that player may use. Without an
 * argument it draws a new random color.
 */
package com.dalvovex.fancifynames;

import com.dalvovex.fancifynames.modwizbase.bukkit.command.BukkitCSBase;
import com.dalvovex.fancifynames.modwizbase.command.Command;
import com.dalvovex.fancifynames.modwizbase.command.CommandBase;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class RandomCommands extends CommandBase<FancifyNames> {

    public RandomCommands(FancifyNames plugin) {
        super(plugin);
    }
    
    @Command(getPrimaryAlias="changecolor", usage="/changecolor", desc="Changes a players name color.")
    public void changeColorCommand(BukkitCSBase bukkitCS, List<String> args) {
        if (bukkitCS.isPlayer()) {
            Player player = bukkitCS.getPlayer();
            if (args.size() > 0) {
                try {
                    // valueOf throws IllegalArgumentException for an unknown name such as "pink",
                    // which lands in the catch below just like a rejected color.
                    ChatColor color = ChatColor.valueOf(args.get(0).toUpperCase());
                    // This restricted set must match the one in the catch block, or the help list
                    // and this check will disagree.
                    if (!player.hasPermission("fancifynames.admincolors")) {
                        switch (color) {
                            case MAGIC: case STRIKETHROUGH: case BLACK: case ITALIC: case UNDERLINE:
                            case DARK_BLUE: case DARK_GRAY: case DARK_GREEN: case DARK_PURPLE:
                            case DARK_RED: case BOLD:
                                throw new IllegalArgumentException("Chat color not availible.");
                            default:
                                break;
                        }
                    }
                    PlayerListener.fancifyCustom(player, color);
                    player.sendMessage(ChatColor.DARK_AQUA + "Your name color has been changed.");
                } catch (Throwable t) {
                    String colorList = "Color Must Be:";
                    // Lists each ChatColor constant in lowercase and skips the restricted ones for
                    // players without the permission. RESET is not restricted, so it appears in
                    // the list.
                    for (ChatColor colorEntry: ChatColor.values()) {
                        if (!player.hasPermission("fancifynames.admincolors")) {
                            switch (colorEntry) {
                                case MAGIC: case STRIKETHROUGH: case BLACK: case ITALIC: case UNDERLINE:
                                case DARK_BLUE: case DARK_GRAY: case DARK_GREEN: case DARK_PURPLE:
                                case DARK_RED: case BOLD:
                                    continue;
                                default:
                                    break;
                            }
                        }
                        colorList += " " + colorEntry.name().toLowerCase();
                    }
                    player.sendMessage(colorList);
                }
            } else {
                PlayerListener.fancifyPlayer(player);
                player.sendMessage(ChatColor.DARK_AQUA + "Your name color has been changed.");
            }
        } else {
            bukkitCS.sendMessage(ChatColor.RED + "Sorry the console cannot change name color.");
        }
    }
    
}
