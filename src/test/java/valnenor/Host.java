package valnenor;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import unnamed.CustomPayloadPacket;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.Packet;
import unnamed.World;

/** The host's part in the tests: loading the mod, making players, delivering queued packets. */
public class Host {

	/** Writes each pair of (path, text) under the config folder, then loads the mod from it. */
	public static void load(Side side, File config, String... files) throws Exception {
		for (int i = 0; i < files.length; i += 2) write(new File(config, files[i]), files[i + 1]);
		Loader.load("valnenor.ValneNor", side, config);
	}

	public static File write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	public static EntityPlayer player(World world, ItemStack held) {
		EntityPlayer player = new EntityPlayer(world, "tester");
		player.inventory.mainInventory[0] = held;
		return player;
	}

	/** Hands each queued custom payload packet to its channel's handler, from the given server player. */
	public static void deliver(EntityPlayer player) {
		for (Packet packet : PacketDispatcher.sent) {
			if (packet instanceof CustomPayloadPacket) {
				NetworkRegistry.instance().channels.get(((CustomPayloadPacket) packet).channel).onPacketData(null, (CustomPayloadPacket) packet, player);
			}
		}
		PacketDispatcher.sent.clear();
	}
}
