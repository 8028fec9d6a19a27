// Stand-in for the Bukkit API, which no registry serves: a command that plugin.yml declares.
package org.bukkit.command;

public class Command {
    private final String usage;

    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage(String label) {
        return usage.replace("<command>", label);
    }
}
