// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only six of Bukkit's colours.
     */
    BLUE('9'), RED('c'), AQUA('b'), DARK_RED('4'), DARK_PURPLE('5'), DARK_GRAY('8');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00a7" + code;
    }
}
