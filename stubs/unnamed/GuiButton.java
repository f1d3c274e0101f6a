// Stand-in for Minecraft's GUI button; draws nothing.
package unnamed;

public class GuiButton {
	public final int id;
	public String displayString;
	public boolean enabled = true;

	public GuiButton(int id, int x, int y, int width, int height, String displayString) {
		this.id = id;
		this.displayString = displayString;
	}
}
