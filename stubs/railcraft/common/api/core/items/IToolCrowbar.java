// Stand-in for Railcraft's crowbar API.
package railcraft.common.api.core.items;

import unnamed.EntityMinecart;
import unnamed.EntityPlayer;
import unnamed.ItemStack;

public interface IToolCrowbar {
	boolean canWhack(EntityPlayer player, ItemStack crowbar, int x, int y, int z);
	void onWhack(EntityPlayer player, ItemStack crowbar, int x, int y, int z);
	boolean canLink(EntityPlayer player, ItemStack crowbar, EntityMinecart cart);
	void onLink(EntityPlayer player, ItemStack crowbar, EntityMinecart cart);
	boolean canBoost(EntityPlayer player, ItemStack crowbar, EntityMinecart cart);
	void onBoost(EntityPlayer player, ItemStack crowbar, EntityMinecart cart);
}
