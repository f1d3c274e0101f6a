// Stand-in for Minecraft's inventory interface.
package unnamed;

public interface IInventory {
	int getSizeInventory();
	ItemStack getStackInSlot(int slot);
	ItemStack decrStackSize(int slot, int amount);
	ItemStack getStackInSlotOnClosing(int slot);
	void setInventorySlotContents(int slot, ItemStack stack);
	String getInvName();
	int getInventoryStackLimit();
	void onInventoryChanged();
	boolean isUseableByPlayer(EntityPlayer player);
	void openChest();
	void closeChest();
}
