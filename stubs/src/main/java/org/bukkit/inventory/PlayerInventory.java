// Stands in for the server's API: a player's four armour slots.
package org.bukkit.inventory;

public class PlayerInventory {
    /**
     * Only the armour slots exist here, unlike Bukkit's full player inventory.
     */
    private ItemStack helmet, chestplate, leggings, boots;

    public void setHelmet(ItemStack item) {
        helmet = item;
    }

    public void setChestplate(ItemStack item) {
        chestplate = item;
    }

    public void setLeggings(ItemStack item) {
        leggings = item;
    }

    public void setBoots(ItemStack item) {
        boots = item;
    }

    @Override
    public String toString() {
        return helmet + " " + chestplate + " " + leggings + " " + boots;
    }
}
