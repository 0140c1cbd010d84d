package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Part of the stand-in server: the console, and the base of each player. It prints what it is
 * sent as "[NAME] message" and keeps it. Operators have every permission, others none.
 */
public class Sender implements CommandSender {
    private final String name;
    private final PrintStream out;
    private final List<String> messages = new ArrayList<>();
    private boolean op;

    Sender(String name, boolean op, PrintStream out) {
        this.name = name;
        this.op = op;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        out.println("[" + name + "] " + message);
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String name) {
        return op;
    }

    /**
     * Every message this sender was sent, oldest first.
     */
    public List<String> getMessages() {
        return messages;
    }
}
