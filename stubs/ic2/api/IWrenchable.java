// Stand-in for IndustrialCraft 2's wrenchable tile API.
package ic2.api;

import unnamed.EntityPlayer;
import unnamed.ItemStack;

public interface IWrenchable {
	short getFacing();
	void setFacing(short facing);
	boolean wrenchCanRemove(EntityPlayer player);
	ItemStack getWrenchDrop(EntityPlayer player);
}
