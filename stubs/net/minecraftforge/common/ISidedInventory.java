// Stand-in for Forge's sided inventory: which slots each side exposes.
package net.minecraftforge.common;

import unnamed.IInventory;

public interface ISidedInventory extends IInventory {
	int getStartInventorySide(ForgeDirection side);
	int getSizeInventorySide(ForgeDirection side);
}
