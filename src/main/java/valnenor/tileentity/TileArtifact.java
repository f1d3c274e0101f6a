package valnenor.tileentity;

import unnamed.EntityPlayer;
import unnamed.TileEntity;

/**
 * An artifact placed on the plinth.
 */
public abstract class TileArtifact extends TileEntity {

	/**
	 * Drops what the artifact holds and the artifact itself; false when it cannot be taken off.
	 */
	public abstract boolean dismantle();

	public abstract boolean openGui(EntityPlayer player);

	public abstract void handlePacket(int command);

	public abstract void sendPacket(int command);
}
