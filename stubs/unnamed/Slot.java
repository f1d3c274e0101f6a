// Stand-in for Minecraft's container slot.
package unnamed;

public class Slot {
	public final IInventory inventory;
	final int slotIndex;

	/**
	 * Ignores x and y; Minecraft keeps them for drawing.
	 */
	public Slot(IInventory inventory, int slotIndex, int x, int y) {
		this.inventory = inventory;
		this.slotIndex = slotIndex;
	}

	public ItemStack getStack() { return inventory.getStackInSlot(slotIndex); }

	public void putStack(ItemStack stack) {
		inventory.setInventorySlotContents(slotIndex, stack);
		inventory.onInventoryChanged();
	}

	public boolean isItemValid(ItemStack stack) { return true; }
	public boolean canTakeStack(EntityPlayer player) { return true; }
}
