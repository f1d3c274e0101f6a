/*
 * Places an artifact's state in the plinth block's metadata, and gives a tile entity only to the
 * lexicon and hourglass values. A right-click without sneaking is passed to the artifact's
 * openGui. A sneaking click with a wrench that allows wrenching asks the artifact to dismantle on
 * the server, then empties the plinth. Breaking the block asks a server-side artifact to dismantle
 * before the base break runs.
 */
package valnenor.block;

import buildcraft.api.tools.IToolWrench;

import valnenor.DefaultProps;
import valnenor.Utils;
import valnenor.ValneNor;
import valnenor.tileentity.TileArtifact;
import valnenor.tileentity.TileHourglass;
import valnenor.tileentity.TileLexicon;

import unnamed.Block;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.TileEntity;
import unnamed.World;

/**
 * Metadata 15 is the empty plinth; metadata N holds the artifact whose Artifacts ordinal is N.
 */
public class BlockPlinth extends Block {

	public static boolean enable;

	public BlockPlinth(int id) {

		super(id);
		this.setBlockName("plinth");
		this.setCreativeTab(ValneNor.tabOT);
	}

	@Override
	public String getTextureFile() {

		return DefaultProps.TEXTURE_BLOCKS;
	}

	@Override
	public boolean hasTileEntity(int metadata) {

		// Only the LEXICON and HOURGLASS ordinals carry a tile entity; the empty value 15 gets
		// none.
		return metadata == DefaultProps.Artifacts.LEXICON.ordinal() || metadata == DefaultProps.Artifacts.HOURGLASS.ordinal();
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {

		// Depends on hasTileEntity: any metadata other than the lexicon's gets an hourglass, which
		// is right only for the two values accepted above.
		return metadata == DefaultProps.Artifacts.LEXICON.ordinal() ? new TileLexicon() : new TileHourglass();
	}

	@Override
	public int damageDropped(int metadata) {

		// The block's own drop is always the empty plinth, whatever it held; an artifact leaves
		// only through dismantle.
		return 15;
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		TileEntity tile = world.getBlockTileEntity(x, y, z);
		if (!(tile instanceof TileArtifact)) {
			return false;
		}
		if (!player.isSneaking()) {
			return ((TileArtifact) tile).openGui(player);
		}
		ItemStack held = player.getCurrentEquippedItem();
		if (held == null || !(held.getItem() instanceof IToolWrench) || !((IToolWrench) held.getItem()).canWrench(player, x, y, z)) {
			return false;
		}
		// Only the server dismantles; the artifact's drops are its own.
		if (Utils.isServerWorld(world) && ((TileArtifact) tile).dismantle()) {
			// The metadata goes to 15 and the tile is removed only when dismantle reports success,
			// so a refusing artifact stays in place.
			world.setBlockMetadata(x, y, z, 15);
			world.removeBlockTileEntity(x, y, z);
		}
		((IToolWrench) held.getItem()).wrenchUsed(player, x, y, z);
		return true;
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, int id, int metadata) {

		TileEntity tile = world.getBlockTileEntity(x, y, z);
		// Client worlds make no artifact drops here; the call comes before super.breakBlock, while
		// the tile entity still exists.
		if (tile instanceof TileArtifact && Utils.isServerWorld(world)) {
			((TileArtifact) tile).dismantle();
		}
		super.breakBlock(world, x, y, z, id, metadata);
	}
}
