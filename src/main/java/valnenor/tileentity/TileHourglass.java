/*
 * Hourglass artifact tile: on the client each tick calls an empty animation hook, and on the
 * server it does nothing per tick. It opens the hourglass GUI, refuses dismantling and ignores
 * packet commands.
 */
package valnenor.tileentity;

import valnenor.DefaultProps;
import valnenor.ValneNor;
import valnenor.Utils;

import unnamed.EntityPlayer;

public class TileHourglass extends TileArtifact
{
	public int time = 0;
	
	public void updateAnimation()
	{
		
	}
	
	@Override
	public void updateEntity()
	{
		if (Utils.isClientWorld(this.worldObj)) {
			this.updateAnimation();
			return;
		}
	}
	
	@Override
	public boolean dismantle()
	{
		return false;
	}

	@Override
	public boolean openGui(EntityPlayer player)
	{
		player.openGui(ValneNor.instance, DefaultProps.Artifacts.HOURGLASS.ordinal(), this.worldObj, this.xCoord, this.yCoord, this.zCoord);
		return true;
	}
	
	@Override
	public void handlePacket(int command) {}
	
	@Override
	public void sendPacket(int command) {}
}
