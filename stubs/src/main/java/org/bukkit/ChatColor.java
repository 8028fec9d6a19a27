// Stand-in for the Bukkit API, which no registry serves: the chat colours that the plug-ins use.
package org.bukkit;

public enum ChatColor {
    DARK_GRAY('8'), DARK_RED('4'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
