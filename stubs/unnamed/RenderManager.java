// Stand-in for Minecraft's entity render manager.
package unnamed;

import java.util.HashMap;

public class RenderManager {
	public static final RenderManager instance = new RenderManager();
	public final HashMap<Class<?>, Render> entityRenderMap = new HashMap<>();
}
