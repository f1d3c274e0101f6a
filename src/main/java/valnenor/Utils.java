package valnenor;

import cpw.mods.fml.common.network.PacketDispatcher;

import unnamed.Packet;
import unnamed.World;

public class Utils {

	public static boolean isClientWorld(World world) {

		return world.isRemote;
	}

	public static boolean isServerWorld(World world) {

		return !world.isRemote;
	}

	public static void sendToServer(Packet packet) {

		PacketDispatcher.sendPacketToServer(packet);
	}

	public static void sendToPlayers(Packet packet, World world, int x, int y, int z, int range) {

		PacketDispatcher.sendPacketToAllAround(x, y, z, range, world.provider.dimensionId, packet);
	}

	/**
	 * Explosion particles at the block's centre, and the explosion sound only when playSound is true. No
	 * block is harmed.
	 */
	public static void doFakeExplosion(World world, int x, int y, int z, boolean playSound) {

		world.spawnParticle("hugeexplosion", x + 0.5D, y + 0.5D, z + 0.5D, 0.0D, 0.0D, 0.0D);
		if (playSound) {
			world.playSoundEffect(x + 0.5D, y + 0.5D, z + 0.5D, "random.explode", 4.0F, 1.0F);
		}
	}
}
