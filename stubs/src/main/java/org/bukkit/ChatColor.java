// Stands in for the server's API: the chat colours, each printing as the section sign and its code.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), AQUA('b'), GOLD('6'), GRAY('7'), DARK_GREEN('2'), DARK_RED('4'), DARK_GRAY('8'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
