// Stands in for the server's API: a stack of items of one type id.
package org.bukkit.inventory;

public class ItemStack {
    private final int typeId;

    public ItemStack(int typeId, int amount) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return String.valueOf(typeId);
    }
}
