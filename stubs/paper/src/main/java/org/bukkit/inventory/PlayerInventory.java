// Stand-in for Bukkit: 36 slots (the first is the main hand) and the off hand, holding live stacks.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public final class PlayerInventory {
    public final ItemStack[] slots = new ItemStack[36];
    private ItemStack offHand = new ItemStack(Material.AIR);

    public PlayerInventory() {
        Arrays.setAll(slots, slot -> new ItemStack(Material.AIR));
    }

    /**
     * Each stack takes the first air slot whole, with no merging into similar stacks as Bukkit
     * does.
     */
    public Map<Integer, ItemStack> addItem(ItemStack... stacks) {
        Map<Integer, ItemStack> leftovers = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int free = firstEmpty();
            if (free < 0) {
                leftovers.put(i, stacks[i]);
            } else {
                slots[free] = stacks[i];
            }
        }
        return leftovers;
    }

    private int firstEmpty() {
        for (int slot = 0; slot < slots.length; slot++) {
            if (slots[slot].getType() == Material.AIR) {
                return slot;
            }
        }
        return -1;
    }

    public ItemStack getItemInMainHand() {
        return slots[0];
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }

    public void setItemInMainHand(ItemStack stack) {
        slots[0] = stack;
    }

    public void setItemInOffHand(ItemStack stack) {
        offHand = stack;
    }
}
