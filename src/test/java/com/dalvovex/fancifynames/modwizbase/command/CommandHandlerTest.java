/*
 * Checks how CommandHandler routes commands when two CommandBase classes are registered side by
 * side: a plain command, sub-commands picked by the first argument and removed from the arguments,
 * and a handler that throws. Each handler records what ran, and with which arguments, in the
 * static called field, and messages are read from the console's list. Sub shows that a sub-command
 * can live in another registered class than its parent command.
 */
package com.dalvovex.fancifynames.modwizbase.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dalvovex.fancifynames.modwizbase.base.PluginBase;
import com.dalvovex.fancifynames.modwizbase.bukkit.command.BukkitCSBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Sender;
import standin.StandInServer;

public class CommandHandlerTest {

    /**
     * Static so the handler methods can report to the test; it is not reset between tests, but
     * each check follows a call that sets it.
     */
    private static String called;

    public static class Parent extends CommandBase<PluginBase> {
        Parent() {
            super(null);
        }

        @Command(getPrimaryAlias = "name")
        public void name(CommandSenderBase sender, List<String> args) {
            called = "name " + args;
        }

        @Command(getPrimaryAlias = "parent")
        public void parent(CommandSenderBase sender, List<String> args) {
        }

        @Command(getPrimaryAlias = "parent", isSubCommand = true, primarySubAlias = "child")
        public void run(CommandSenderBase sender, List<String> args) {
            called = "child " + args;
        }

        @Command(getPrimaryAlias = "broken")
        public void broken(CommandSenderBase sender, List<String> args) {
            throw new IllegalStateException();
        }
    }

    public static class Sub extends CommandBase<PluginBase> {
        Sub() {
            super(null);
        }

        @Command(getPrimaryAlias = "name", isSubCommand = true, primarySubAlias = "sub")
        public void sub(CommandSenderBase sender, List<String> args) {
            called = "sub " + args;
        }
    }

    private final Sender console = new StandInServer(new PrintStream(new ByteArrayOutputStream())).getConsole();
    private final CommandHandler handler = new CommandHandler();

    @Test
    public void runsTheCommandOrItsSubCommandWithoutTheSubAlias() {
        handler.register(new Parent());
        handler.register(new Sub());
        // No sub-command is named "a", so name gets both arguments.
        handler.runCommand(BukkitCSBase.wrapCommandSender(console), "name", new String[]{"a", "b"});
        assertEquals("name [a, b]", called);
        // "sub" matches the sub alias under name and is stripped, leaving [a, b].
        handler.runCommand(BukkitCSBase.wrapCommandSender(console), "name", new String[]{"sub", "a", "b"});
        assertEquals("sub [a, b]", called);
        handler.runCommand(BukkitCSBase.wrapCommandSender(console), "parent", new String[]{"child", "a"});
        assertEquals("child [a]", called);
    }

    @Test
    public void aHandlerThatThrowsAnswersCommandNotFound() {
        handler.register(new Parent());
        CommandInvokeException thrown = assertThrows(CommandInvokeException.class,
                () -> handler.runCommand(BukkitCSBase.wrapCommandSender(console), "broken", new String[0]));
        // The handler sends this to the sender before it throws.
        assertEquals("§4Command not found.", console.getMessages().get(0));
        // The IllegalStateException sits two causes deep, under an intermediate exception, not
        // directly under CommandInvokeException.
        assertInstanceOf(IllegalStateException.class, thrown.getCause().getCause());
    }
}
