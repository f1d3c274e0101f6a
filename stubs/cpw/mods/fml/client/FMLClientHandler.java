// Stand-in for FML's client handler: hands out the one client.
package cpw.mods.fml.client;

import unnamed.Minecraft;

public class FMLClientHandler {
	static final FMLClientHandler instance = new FMLClientHandler();
	final Minecraft client = new Minecraft();

	public static FMLClientHandler instance() { return instance; }

	public Minecraft getClient() { return client; }
}
