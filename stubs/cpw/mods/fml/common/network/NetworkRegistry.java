// Stand-in for FML's network registry: a GUI handler per mod, a packet handler per channel. Opening a GUI
// sets the server player's open container, or the client's screen.
package cpw.mods.fml.common.network;

import cpw.mods.fml.client.FMLClientHandler;

import java.util.HashMap;

import unnamed.Container;
import unnamed.EntityPlayer;
import unnamed.GuiScreen;
import unnamed.World;

public class NetworkRegistry {
	static final NetworkRegistry instance = new NetworkRegistry();
	public final HashMap<Object, IGuiHandler> guiHandlers = new HashMap<>();
	public final HashMap<String, IPacketHandler> channels = new HashMap<>();

	public static NetworkRegistry instance() { return instance; }

	public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }

	public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = guiHandlers.get(mod);
		if (world.isRemote) {
			Object screen = handler.getClientGuiElement(id, player, world, x, y, z);
			if (screen != null) FMLClientHandler.instance().getClient().displayGuiScreen((GuiScreen) screen);
		} else {
			Object container = handler.getServerGuiElement(id, player, world, x, y, z);
			if (container != null) player.openContainer = (Container) container;
		}
	}
}
