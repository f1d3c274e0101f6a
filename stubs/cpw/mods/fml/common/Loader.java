// Stand-in for FML's Loader, and the start: it loads one mod class as FML would (@Mod, @SidedProxy,
// @Mod.Instance, @NetworkMod, then the PreInit, Init and PostInit methods) and prints what was registered.
// Arguments: [client|server] [config folder] [mod class].
package cpw.mods.fml.common;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.Block;
import unnamed.Item;
import unnamed.RenderManager;
import unnamed.TileEntity;

public class Loader {

	public static void main(String[] args) throws Exception {
		Side side = args.length > 0 ? Side.valueOf(args[0].toUpperCase()) : Side.CLIENT;
		File config = new File(args.length > 1 ? args[1] : "config");
		Mod mod = load(args.length > 2 ? args[2] : "valnenor.ValneNor", side, config).getClass().getAnnotation(Mod.class);
		System.out.println("Loaded " + mod.name() + " " + mod.version() + ", " + side + " side, config in " + config);
		for (Block block : GameRegistry.blocks.values()) System.out.println("block " + block.blockID + " " + name(block));
		for (Item item : Item.itemsList) {
			if (item != null && !name(item).startsWith("unnamed.")) System.out.println("item " + item.itemID + " " + name(item));
		}
		for (GameRegistry.Recipe recipe : GameRegistry.recipes) System.out.println("recipe for " + recipe.output);
		List<Map<?, ?>> maps = Arrays.asList(TileEntity.nameToClass, NetworkRegistry.instance().guiHandlers, NetworkRegistry.instance().channels,
				ClientRegistry.tileRenderers, RenderManager.instance.entityRenderMap);
		for (int i = 0; i < maps.size(); i++) {
			for (Map.Entry<?, ?> entry : maps.get(i).entrySet()) {
				System.out.println(new String[] { "tile entity", "gui handler for", "channel", "renderer for", "renderer for" }[i] + " " + name(entry.getKey()) + ": " + name(entry.getValue()));
			}
		}
		for (Object handler : TickRegistry.clientHandlers) System.out.println("tick handler " + name(handler));
	}

	static String name(Object object) {
		return object instanceof String ? (String) object : (object instanceof Class ? (Class<?>) object : object.getClass()).getName();
	}

	/** Loads the mod class on the given side with the given config folder, and returns its instance. */
	public static Object load(String modClass, Side side, File configDir) throws Exception {
		Class<?> type = Class.forName(modClass);
		Object instance = type.newInstance();
		// getFields finds only public fields, so a non-public @SidedProxy or @Mod.Instance field
		// is never set here, while FML also fills non-public static fields.
		for (Field field : type.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
			Mod.Instance named = field.getAnnotation(Mod.Instance.class);
			if (named != null && named.value().equals(type.getAnnotation(Mod.class).modid())) field.set(null, instance);
		}
		NetworkMod network = type.getAnnotation(NetworkMod.class);
		if (network != null) {
			IPacketHandler handler = network.packetHandler().newInstance();
			for (String channel : network.channels()) NetworkRegistry.instance().channels.put(channel, handler);
		}
		call(instance, Mod.PreInit.class, new FMLPreInitializationEvent(configDir));
		call(instance, Mod.Init.class, new FMLInitializationEvent());
		call(instance, Mod.PostInit.class, new FMLPostInitializationEvent());
		return instance;
	}

	static void call(Object mod, Class<? extends Annotation> phase, Object event) throws Exception {
		for (Method method : mod.getClass().getMethods()) {
			if (method.isAnnotationPresent(phase)) method.invoke(mod, event);
		}
	}
}
