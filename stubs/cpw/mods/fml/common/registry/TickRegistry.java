// Stand-in for FML's tick registry: keeps the handlers the host ticks.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IScheduledTickHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

public class TickRegistry {
	public static final List<IScheduledTickHandler> clientHandlers = new ArrayList<>();

	public static void registerScheduledTickHandler(IScheduledTickHandler handler, Side side) {
		if (side == Side.CLIENT) clientHandlers.add(handler);
	}
}
