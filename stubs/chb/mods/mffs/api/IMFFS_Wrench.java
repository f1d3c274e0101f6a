// Stand-in for Modular Force Field System's wrench API.
package chb.mods.mffs.api;

import unnamed.EntityPlayer;

public interface IMFFS_Wrench {
	boolean wrenchCanManipulate(EntityPlayer player, int side);
}
