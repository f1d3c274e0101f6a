// Stand-in for FML's packet handler.
package cpw.mods.fml.common.network;

import unnamed.CustomPayloadPacket;
import unnamed.NetworkManager;

public interface IPacketHandler {
	void onPacketData(NetworkManager manager, CustomPayloadPacket packet, Player player);
}
