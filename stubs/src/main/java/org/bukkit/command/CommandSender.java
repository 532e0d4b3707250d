// Stands in for the server's API: whoever types a command; the messages it receives are printed.
package org.bukkit.command;

public class CommandSender {
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("to " + name + ": " + message);
    }
}
