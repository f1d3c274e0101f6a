// Stand-in for Forge's ore dictionary: items by ore name; registering one posts an OreRegisterEvent.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;

import unnamed.ItemStack;

public class OreDictionary {
	static final LinkedHashMap<String, ArrayList<ItemStack>> ores = new LinkedHashMap<>();

	public static void registerOre(String name, ItemStack ore) {
		// Stores the caller's stack itself; Forge stores a copy, so later changes to the stack
		// don't reach the dictionary.
		getOres(name).add(ore);
		MinecraftForge.EVENT_BUS.post(new OreRegisterEvent(name, ore));
	}

	public static ArrayList<ItemStack> getOres(String name) { return ores.computeIfAbsent(name, k -> new ArrayList<>()); }

	public static String[] getOreNames() { return ores.keySet().toArray(new String[0]); }

	public static class OreRegisterEvent extends Event {
		public final String Name;
		public final ItemStack Ore;

		public OreRegisterEvent(String name, ItemStack ore) {
			Name = name;
			Ore = ore;
		}
	}
}
