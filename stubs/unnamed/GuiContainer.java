// Stand-in for Minecraft's container screen; draws nothing.
package unnamed;

public abstract class GuiContainer extends GuiScreen {
	public final Container inventorySlots;
	protected int xSize = 176, ySize = 166, guiLeft, guiTop;

	public GuiContainer(Container container) { inventorySlots = container; }

	/**
	 * Leaves the player's openContainer unset, unlike Minecraft.
	 */
	@Override
	public void initGui() {
		guiLeft = (width - xSize) / 2;
		guiTop = (height - ySize) / 2;
	}

	protected abstract void drawGuiContainerBackgroundLayer(float partialTick, int mouseX, int mouseY);
}
