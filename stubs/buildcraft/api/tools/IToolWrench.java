// Stand-in for BuildCraft's wrench API.
package buildcraft.api.tools;

import unnamed.EntityPlayer;

public interface IToolWrench {
	boolean canWrench(EntityPlayer player, int x, int y, int z);
	void wrenchUsed(EntityPlayer player, int x, int y, int z);
}
