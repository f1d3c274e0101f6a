// Stand-in for Minecraft's player inventory: 36 slots, the first 9 the hotbar.
package unnamed;

public class InventoryPlayer implements IInventory {
	public ItemStack[] mainInventory = new ItemStack[36];
	public int currentItem;

	public ItemStack getCurrentItem() { return mainInventory[currentItem]; }

	/**
	 * Puts the whole stack in the first empty slot; Minecraft merges into matching stacks first.
	 */
	public boolean addItemStackToInventory(ItemStack stack) {
		for (int i = 0; i < mainInventory.length; i++) {
			if (mainInventory[i] == null) { mainInventory[i] = stack; return true; }
		}
		return false;
	}

	public int getSizeInventory() { return mainInventory.length; }
	public ItemStack getStackInSlot(int slot) { return mainInventory[slot]; }
	public ItemStack decrStackSize(int slot, int amount) { return mainInventory[slot] == null ? null : mainInventory[slot].splitStack(amount); }
	public ItemStack getStackInSlotOnClosing(int slot) { return null; }
	public void setInventorySlotContents(int slot, ItemStack stack) { mainInventory[slot] = stack; }
	public String getInvName() { return "container.inventory"; }
	public int getInventoryStackLimit() { return 64; }
	public void onInventoryChanged() {}
	public boolean isUseableByPlayer(EntityPlayer player) { return true; }
	public void openChest() {}
	public void closeChest() {}
}
