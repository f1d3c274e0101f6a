/*
 * Resolves a GUI request to a lexicon. On the server it wraps the lexicon in a ContainerLexicon,
 * and on the client in a GuiLexicon around a new container. Both sides go through getLexicon, so
 * they agree on which lexicon opens, and a null from it means no GUI.
 */
package valnenor.gui;

import cpw.mods.fml.common.network.IGuiHandler;

import valnenor.DefaultProps;
import valnenor.ILexicon;
import valnenor.tileentity.TileLexicon;

import unnamed.EntityPlayer;
import unnamed.TileEntity;
import unnamed.World;

/**
 * GUI id LEXICON is the lexicon in the hand, LEXICON + 16 the one on the plinth at x, y, z.
 */
public class GuiHandler implements IGuiHandler {

	public static final GuiHandler instance = new GuiHandler();

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {

		ILexicon lexicon = getLexicon(id, player, world, x, y, z);
		return lexicon == null ? null : new ContainerLexicon(player.inventory, lexicon);
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {

		ILexicon lexicon = getLexicon(id, player, world, x, y, z);
		return lexicon == null ? null : new GuiLexicon(new ContainerLexicon(player.inventory, lexicon));
	}

	ILexicon getLexicon(int id, EntityPlayer player, World world, int x, int y, int z) {

		if (id == DefaultProps.Artifacts.LEXICON.ordinal()) {
			// The hand-held id ignores the coordinates: each request makes a new InventoryLexicon
			// bound to this player.
			return new InventoryLexicon(player);
		}
		TileEntity tile = world.getBlockTileEntity(x, y, z);
		// The +16 id opens only when a TileLexicon is at x, y, z; in every other case null is
		// returned.
		if (id == DefaultProps.Artifacts.LEXICON.ordinal() + 16 && tile instanceof TileLexicon) {
			return (TileLexicon) tile;
		}
		return null;
	}
}
