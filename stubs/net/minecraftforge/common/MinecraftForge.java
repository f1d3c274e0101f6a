// Stand-in for Forge's hooks: the event bus and the tool classes of items.
package net.minecraftforge.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraftforge.event.EventBus;

import unnamed.Item;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
	public static final HashMap<Item, List<Object>> toolClasses = new HashMap<>();

	public static void setToolClass(Item tool, String toolClass, int harvestLevel) { toolClasses.put(tool, Arrays.asList(toolClass, harvestLevel)); }
}
