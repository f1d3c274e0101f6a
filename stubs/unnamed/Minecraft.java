// Stand-in for the Minecraft client: its player, screen, sound manager (which records what it plays) and
// texture engine (which finds textures on the class path).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Minecraft {
	public EntityPlayer thePlayer;
	public GuiScreen currentScreen;
	public final SoundManager sndManager = new SoundManager();
	public final RenderEngine renderEngine = new RenderEngine();

	public static String getVersion() { return "1.4.7"; }

	public void displayGuiScreen(GuiScreen screen) {
		currentScreen = screen;
		screen.mc = this;
		screen.initGui();
	}

	public static class SoundManager {
		public final List<String> played = new ArrayList<>();

		public void playSound(String name, float volume, float pitch) { played.add(name + "@" + pitch); }
	}

	public static class RenderEngine {
		public int getTexture(String path) {
			if (RenderEngine.class.getResource(path) == null) throw new IllegalArgumentException("No texture " + path);
			return path.hashCode();
		}

		public void bindTexture(int texture) {}
	}
}
