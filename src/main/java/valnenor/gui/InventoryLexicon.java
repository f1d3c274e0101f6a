package valnenor.gui;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import valnenor.DefaultProps;
import valnenor.Utils;
import valnenor.tileentity.TileLexicon;

import unnamed.CustomPayloadPacket;
import unnamed.EntityPlayer;
import unnamed.ItemStack;

/**
 * The Forge Lexicon in the hand: the plinth's lexicon made for one player, whose input and output go back
 * to that player when the screen closes.
 */
public class InventoryLexicon extends TileLexicon {

	final EntityPlayer player;

	public InventoryLexicon(EntityPlayer player) {

		this.player = player;
		this.worldObj = player.worldObj;
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer player) {

		return player == this.player;
	}

	@Override
	public void closeChest() {

		for (int slot = 0; slot < getSizeInventory(); slot++) {
			ItemStack stack = getStackInSlotOnClosing(slot);
			if (stack != null && !player.inventory.addItemStackToInventory(stack)) {
				player.dropPlayerItem(stack);
			}
		}
	}

	/**
	 * Sends the ITEM packet that PacketHandler reads: the packet kind, the artifact, then the command.
	 */
	@Override
	public void sendPacket(int command) {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);

		try {
			data.writeByte(DefaultProps.Packets.ITEM.ordinal());
			data.writeByte(DefaultProps.Artifacts.LEXICON.ordinal());
			data.writeInt(command);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		CustomPayloadPacket packet = new CustomPayloadPacket();
		packet.channel = DefaultProps.NET_CHANNEL_NAME;
		packet.data = bytes.toByteArray();
		packet.length = packet.data.length;
		Utils.sendToServer(packet);
	}
}
