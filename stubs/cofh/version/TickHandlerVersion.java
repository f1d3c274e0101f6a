// Replacement for CoFH Core's shared version tick handler: tells the client player once of each
// registered mod that has a newer version.
package cofh.version;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.IScheduledTickHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityPlayer;

public class TickHandlerVersion implements IScheduledTickHandler {
	public static final TickHandlerVersion instance = new TickHandlerVersion();
	static final List<VersionInfo> mods = new ArrayList<>();
	static boolean initialized;

	public static void registerModVersionInfo(VersionInfo info) { mods.add(info); }
	public static boolean isInitialized() { return initialized; }
	public static void initialize() { initialized = true; }

	@Override
	public void tickEnd(Object... tickData) {
		EntityPlayer player = FMLClientHandler.instance().getClient().thePlayer;
		if (player == null) return;
		for (VersionInfo info : mods) {
			if (info.isNewVersionAvailable()) player.addChatMessage("[" + info.modName + "] A new version is available: " + info.latestVersion);
		}
		mods.clear();
	}
}
