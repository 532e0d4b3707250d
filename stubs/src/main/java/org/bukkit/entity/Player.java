// Stands in for the server's API: a player with the permissions granted to it, who joins hurt and hungry.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final Collection<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private double health = 10;
    private int foodLevel = 6;

    public Player(String name, Collection<String> permissions) {
        super(name);
        this.permissions = permissions;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Only names in the list count here; Bukkit also grants permissions through their defaults and
     * operator status.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public String getDisplayName() {
        return getName();
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public String status() {
        return getName() + ": armour " + inventory + ", health " + health + ", food " + foodLevel;
    }
}
