// Stand-in for FML's packet dispatcher: sent packets wait in a queue for the host to deliver.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.List;

import unnamed.Packet;

public class PacketDispatcher {
	public static final List<Packet> sent = new ArrayList<>();

	public static void sendPacketToServer(Packet packet) { sent.add(packet); }

	public static void sendPacketToAllAround(double x, double y, double z, double range, int dimensionId, Packet packet) { sent.add(packet); }
}
