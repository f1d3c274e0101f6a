// Stand-in for Minecraft's GUI screen; draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GuiScreen {
	public Minecraft mc;
	/**
	 * Fixed; Minecraft derives it from the window.
	 */
	public int width = 427, height = 240;
	public final List<GuiButton> controlList = new ArrayList<>();

	public void initGui() {}
	public void updateScreen() {}
	protected void actionPerformed(GuiButton button) {}
	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {}
}
