// Stand-in for FML's client registry: tile entity renderers by tile class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;

import unnamed.TileEntitySpecialRenderer;

public class ClientRegistry {
	public static final HashMap<Class<?>, TileEntitySpecialRenderer> tileRenderers = new HashMap<>();

	public static void bindTileEntitySpecialRenderer(Class<?> tileClass, TileEntitySpecialRenderer renderer) { tileRenderers.put(tileClass, renderer); }
}
