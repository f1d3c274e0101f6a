// Stand-in for Minecraft's Container: changed slots and progress values go to its listeners.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Container {
	public final List<Slot> inventorySlots = new ArrayList<>();
	final List<ItemStack> sentStacks = new ArrayList<>();
	protected final List<ICrafting> crafters = new ArrayList<>();

	protected Slot addSlotToContainer(Slot slot) {
		inventorySlots.add(slot);
		sentStacks.add(null);
		return slot;
	}

	public void addCraftingToCrafters(ICrafting crafter) { crafters.add(crafter); }

	public Slot getSlot(int index) { return inventorySlots.get(index); }

	public void putStackInSlot(int index, ItemStack stack) { getSlot(index).putStack(stack); }

	public void detectAndSendChanges() {
		for (int i = 0; i < inventorySlots.size(); i++) {
			ItemStack stack = inventorySlots.get(i).getStack(), sent = sentStacks.get(i);
			// Ignores NBT tags when comparing, so a tag-only change isn't sent; Minecraft's check
			// compares tags too.
			if (stack == null ? sent != null : !stack.isItemEqual(sent) || stack.stackSize != sent.stackSize) {
				sentStacks.set(i, stack == null ? null : stack.copy());
				for (ICrafting crafter : crafters) crafter.sendSlotContents(this, i, sentStacks.get(i));
			}
		}
	}

	public void updateProgressBar(int id, int value) {}

	public void onCraftGuiClosed(EntityPlayer player) {}

	public abstract boolean canInteractWith(EntityPlayer player);
}
