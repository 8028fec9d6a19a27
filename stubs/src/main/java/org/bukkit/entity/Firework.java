// Stand-in for the Bukkit API, which no registry serves: a firework rocket.
package org.bukkit.entity;

public interface Firework {
}
