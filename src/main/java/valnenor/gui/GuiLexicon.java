/*
 * Draws the lexicon screen and its three buttons. Clicking a button passes the button's id to the
 * lexicon's sendPacket as the command. updateScreen enables the arrows only when the lexicon has
 * several entries, and Convert only when it can convert.
 */
package valnenor.gui;

import valnenor.DefaultProps;

import unnamed.GuiButton;
import unnamed.GuiContainer;

public class GuiLexicon extends GuiContainer {

	public static final String TEXTURE = DefaultProps.PATH_GFX + "gui/lexicon.png";

	ContainerLexicon container;
	GuiButton left, right, convert;

	public GuiLexicon(ContainerLexicon container) {

		super(container);
		this.container = container;
	}

	@Override
	public void initGui() {

		super.initGui();
		// Clearing first means a repeated initGui never adds the buttons twice.
		controlList.clear();
		controlList.add(left = new GuiButton(DefaultProps.CONV_LIST_LEFT, guiLeft + 62, guiTop + 58, 12, 20, "<"));
		controlList.add(right = new GuiButton(DefaultProps.CONV_LIST_RIGHT, guiLeft + 102, guiTop + 58, 12, 20, ">"));
		controlList.add(convert = new GuiButton(DefaultProps.CONVERT, guiLeft + 116, guiTop + 58, 52, 20, "Convert"));
		// Called at once so the buttons start in the right state; left, right and convert must
		// exist before it runs.
		updateScreen();
	}

	@Override
	public void updateScreen() {

		left.enabled = right.enabled = container.myLexicon.hasMultipleEntries();
		convert.enabled = container.myLexicon.canConvert();
	}

	@Override
	protected void actionPerformed(GuiButton button) {

		container.myLexicon.sendPacket(button.id);
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTick, int mouseX, int mouseY) {

		mc.renderEngine.bindTexture(mc.renderEngine.getTexture(TEXTURE));
		drawTexturedModalRect(guiLeft, guiTop, 0, 0, xSize, ySize);
	}
}
