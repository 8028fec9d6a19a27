// Stand-in for the Bukkit API, which no registry serves: a command that plugin.yml declares.
package org.bukkit.command;

public class Command {
    private final String name;
    private final String usage;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getUsage(String label) {
        return usage.replace("<command>", label);
    }
}
