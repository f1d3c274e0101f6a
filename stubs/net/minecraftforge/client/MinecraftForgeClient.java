// Stand-in for Forge's client hooks: preloading a texture looks it up through the client's texture engine.
package net.minecraftforge.client;

import cpw.mods.fml.client.FMLClientHandler;

public class MinecraftForgeClient {
	public static void preloadTexture(String texture) { FMLClientHandler.instance().getClient().renderEngine.getTexture(texture); }
}
