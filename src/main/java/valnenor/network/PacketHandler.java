/*
 * Decodes custom payload packets sent to the mod's channel. A first byte picks an item packet or a
 * tile packet; the tile layout matches what TileLexicon.sendPacket writes. Tile commands reach a
 * TileArtifact only when the sending player's open container is a ContainerLexicon bound to that
 * same tile. Any exception while reading or dispatching is printed and the packet is dropped.
 */
package valnenor.network;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import valnenor.DefaultProps;
import valnenor.gui.ContainerLexicon;
import valnenor.tileentity.TileArtifact;

import unnamed.CustomPayloadPacket;
import unnamed.EntityPlayer;
import unnamed.NetworkManager;
import unnamed.World;

public class PacketHandler implements IPacketHandler
{
	@Override
	public void onPacketData(NetworkManager manager, CustomPayloadPacket packet, Player player)
	{
		DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.data));

		try {
			// read() returns one unsigned byte, or -1 once the data runs out, which matches no
			// packet type.
			int id = data.read();

			if (id == DefaultProps.Packets.ITEM.ordinal()) {
				int item = data.read();

				if (item == DefaultProps.Artifacts.LEXICON.ordinal()) {
					ContainerLexicon contLexicon = (ContainerLexicon) ((EntityPlayer) player).openContainer;
					contLexicon.myLexicon.handlePacket(data.readInt());
				}
			} else if (id == DefaultProps.Packets.TILE.ordinal()) {			
				World world = ((EntityPlayer) player).worldObj;
				int x = data.readInt();
				int y = data.readInt();
				int z = data.readInt();
	
				TileArtifact tile = (TileArtifact) world.getBlockTileEntity(x, y, z);
				if (tile == null) return;
				Object container = ((EntityPlayer) player).openContainer;
				if (!(container instanceof ContainerLexicon) || ((ContainerLexicon) container).myLexicon != tile) return;
				// The command int is read only after the tile and container checks pass.
				int command = data.readInt();
				tile.handlePacket(command);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
