// Stand-in for the Bukkit API, which no registry serves: a player of the stand-in server. It shows
// each message and change on the console; there is no world.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final boolean operator;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;

    public Player(String name, boolean operator) {
        this.name = name;
        this.operator = operator;
    }

    private void show(String what) {
        System.out.println(name + ": " + what);
    }

    /** plugin.yml declares no permissions, so each is granted to operators only. */
    public boolean hasPermission(String permission) {
        return operator;
    }

    @Override
    public void sendMessage(String message) {
        show("<- " + message);
    }

    public void setHealth(double health) {
        show("health " + health);
    }

    public void setFoodLevel(int foodLevel) {
        show("food level " + foodLevel);
    }

    public void setFireTicks(int ticks) {
        show("fire ticks " + ticks);
    }

    public void openWorkbench(Object location, boolean force) {
        show("opens a crafting grid");
    }

    public void openEnchanting(Object location, boolean force) {
        show("opens an enchanting table");
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        show("game mode " + gameMode);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        show("allow flight " + allowFlight);
    }

    /** Shows the launch; there is no world for the projectile to fly in. */
    public <T> T launchProjectile(Class<T> projectile) {
        show("launches a " + projectile.getSimpleName());
        return null;
    }
}
