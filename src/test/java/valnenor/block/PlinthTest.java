/*
 * Exercises the plinth in bare worlds made by the plinth helper, where plinth(false, ...) gives a
 * server world and plinth(true, ...) a client world. It covers placing a lexicon only on an empty
 * plinth and placing from the recipe's stack. It also covers opening the screen on both sides,
 * saving and reloading a lexicon tile, and dismantling by wrench or by breaking. The last checks
 * are the side inventory ranges, the book animation, and an hourglass that neither opens nor comes
 * off.
 */
package valnenor.block;

import static org.junit.Assert.*;

import cofh.entity.EntityLightningBoltFake;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import net.minecraftforge.common.ForgeDirection;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import valnenor.Host;
import valnenor.ValneNor;
import valnenor.gui.ContainerLexicon;
import valnenor.gui.GuiLexicon;
import valnenor.tileentity.TileHourglass;
import valnenor.tileentity.TileLexicon;

import unnamed.Entity;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.EntityStatusPacket;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.World;

public class PlinthTest {

	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	@BeforeClass
	public static void load() throws Exception {
		Host.load(Side.CLIENT, dir.getRoot());
	}

	/** A world with a plinth of the given metadata at 0, 64, 0, and a player in it holding the given stack. */
	static EntityPlayer plinth(boolean client, int metadata, ItemStack held) {
		World world = new World(client);
		// The plinth always sits at 0, 64, 0, so a click on 0, 63, 0 with side 1 hits the top face
		// of the block below.
		world.setBlockAndMetadata(0, 64, 0, ValneNor.blockPlinth.blockID, metadata);
		return Host.player(world, held);
	}

	static String drops(World world) {
		String drops = "";
		// Casts every loaded entity to EntityItem, so it is only usable where nothing but item
		// drops was spawned.
		for (Entity entity : world.loadedEntityList) drops += ((EntityItem) entity).getEntityItem() + " ";
		return drops;
	}

	@Test
	public void theLexiconGoesOnlyOnAnEmptyPlinth() {
		EntityPlayer player = plinth(false, 15, ValneNor.lexicon.copy());
		World world = player.worldObj;
		// Neither a sneaking click nor a click on the block below may place the lexicon or spawn
		// anything.
		player.sneaking = true;
		player.activateBlockOrUseItem(0, 64, 0, 1);
		player.sneaking = false;
		player.activateBlockOrUseItem(0, 63, 0, 1);
		assertEquals(15, world.getBlockMetadata(0, 64, 0));
		assertTrue(world.loadedEntityList.isEmpty());

		// A plain click places the lexicon. The metadata becomes 0, the held stack is used up, a
		// fake lightning bolt spawns, explosion particles appear, and an entity status packet with
		// status 1 is queued for the bolt.
		player.activateBlockOrUseItem(0, 64, 0, 1);
		assertTrue(world.getBlockMetadata(0, 64, 0) == 0 && world.getBlockTileEntity(0, 64, 0) instanceof TileLexicon);
		assertNull(player.getCurrentEquippedItem());
		assertTrue(world.loadedEntityList.get(0) instanceof EntityLightningBoltFake);
		assertEquals("[hugeexplosion]", world.particles.toString());
		// Takes the packet off the static queue, which Host.deliver and the other tests share.
		EntityStatusPacket packet = (EntityStatusPacket) PacketDispatcher.sent.remove(0);
		assertTrue(packet.entity == world.loadedEntityList.get(0) && packet.status == 1);

		player.inventory.mainInventory[0] = ValneNor.lexicon.copy();
		// The plinth already holds a lexicon, so a second one is refused and stays in the hand.
		player.activateBlockOrUseItem(0, 64, 0, 1);
		assertNotNull(player.getCurrentEquippedItem());

		player = plinth(false, 15, ValneNor.lexicon.copy());
		// In creative mode the lexicon is placed, but the held stack is kept.
		player.capabilities.isCreativeMode = true;
		player.activateBlockOrUseItem(0, 64, 0, 1);
		assertEquals(0, player.worldObj.getBlockMetadata(0, 64, 0));
		assertNotNull(player.getCurrentEquippedItem());
	}

	@Test
	public void placedFromTheRecipesStackThePlinthIsEmpty() {
		EntityPlayer player = Host.player(new World(false), ValneNor.plinth.copy());
		// ValneNor.plinth is the damage-15 stack, and ItemBlockPlinth places its damage as the
		// metadata.
		player.activateBlockOrUseItem(0, 63, 0, 1);
		assertEquals(15, player.worldObj.getBlockMetadata(0, 64, 0));
	}

	@Test
	public void rightClickOpensTheLexiconOnBothSides() {
		EntityPlayer player = plinth(false, 0, null);
		player.activateBlockOrUseItem(0, 64, 0, 1);
		// The server opens a ContainerLexicon on the very tile at the plinth.
		assertSame(player.worldObj.getBlockTileEntity(0, 64, 0), ((ContainerLexicon) player.openContainer).myLexicon);
		plinth(true, 0, null).activateBlockOrUseItem(0, 64, 0, 1);
		assertTrue(FMLClientHandler.instance().getClient().currentScreen instanceof GuiLexicon);
	}

	@Test
	public void aSavedLexiconKeepsItsFacingAndStacks() throws Exception {
		TileLexicon tile = (TileLexicon) plinth(false, 0, null).worldObj.getBlockTileEntity(0, 64, 0);
		// Facing 4 and two stacks must come back unchanged through createAndLoadEntity; the stacks
		// print as count x id @ damage.
		tile.facing = 4;
		tile.setInventorySlotContents(0, new ItemStack(5, 20, 1));
		tile.setInventorySlotContents(1, new ItemStack(6, 3, 0));
		NBTTagCompound data = new NBTTagCompound();
		tile.writeToNBT(data);
		TileLexicon loaded = (TileLexicon) TileEntity.createAndLoadEntity(data);
		assertEquals("4 20x5@1 3x6@0", loaded.facing + " " + loaded.getStackInSlot(0) + " " + loaded.getStackInSlot(1));
	}

	@Test
	public void theWrenchOrABreakDismantlesTheLexicon() {
		EntityPlayer player = plinth(false, 0, ValneNor.omniwrench.copy());
		World world = player.worldObj;
		((TileLexicon) world.getBlockTileEntity(0, 64, 0)).setInventorySlotContents(0, new ItemStack(5, 20, 1));
		player.sneaking = true;
		player.activateBlockOrUseItem(0, 64, 0, 1);
		assertEquals(15, world.getBlockMetadata(0, 64, 0));
		assertNull(world.getBlockTileEntity(0, 64, 0));
		// Dismantling leaves an empty plinth with no tile entity; the drops are the input stack
		// first, then the lexicon.
		assertEquals("20x5@1 " + ValneNor.lexicon + " ", drops(world));

		world = plinth(false, 0, null).worldObj;
		world.getBlockTileEntity(0, 64, 0);
		world.destroyBlock(0, 64, 0);
		// Breaking drops the lexicon from dismantle first, then the empty plinth from the block.
		assertEquals(ValneNor.lexicon + " " + ValneNor.plinth + " ", drops(world));
	}

	@Test
	public void onlyTheSidesBesideTheFrontTakeInput() {
		TileLexicon tile = new TileLexicon();
		String sizes = "";
		// Each direction adds its start index and then its size: DOWN 0 and 0, UP 1 and 0, NORTH 1
		// and 1.
		for (ForgeDirection side : ForgeDirection.values()) sizes += tile.getStartInventorySide(side) + tile.getSizeInventorySide(side);
		assertEquals("001011", sizes.substring(0, 6));
	}

	@Test
	public void theBookOpensTowardANearPlayerAndClosesWhenAlone() {
		EntityPlayer player = plinth(true, 0, null);
		TileLexicon tile = (TileLexicon) player.worldObj.getBlockTileEntity(0, 64, 0);
		// The player stands two blocks south of the plinth's centre; after 20 ticks the book is
		// fully open and turned to about π/2.
		player.setPosition(0.5, 64.5, 2.5);
		player.worldObj.spawnEntityInWorld(player);
		for (int tick = 0; tick < 20; tick++) tile.updateEntity();
		assertEquals(1.0F, tile.bookSpread, 0.0F);
		assertEquals(Math.PI / 2, tile.bookRotation2, 0.01);

		// Seven blocks away, 20 ticks close the book again, and bookRotation ends 0.4 past π/2.
		player.setPosition(0.5, 64.5, 9.5);
		for (int tick = 0; tick < 20; tick++) tile.updateEntity();
		assertEquals(0.0F, tile.bookSpread, 0.0F);
		assertEquals(Math.PI / 2 + 0.4, tile.bookRotation, 0.001);
	}

	@Test
	public void theHourglassOpensNothingAndStays() {
		EntityPlayer player = plinth(false, 1, ValneNor.omniwrench.copy());
		// Saving the hourglass tile must not throw.
		player.worldObj.getBlockTileEntity(0, 64, 0).writeToNBT(new NBTTagCompound());
		player.activateBlockOrUseItem(0, 64, 0, 1);
		// A plain click on the hourglass opens no container.
		assertNull(player.openContainer);
		player.sneaking = true;
		player.activateBlockOrUseItem(0, 64, 0, 1);
		// A sneaking click with the wrench leaves the hourglass on its plinth.
		assertEquals(1, player.worldObj.getBlockMetadata(0, 64, 0));
		assertTrue(player.worldObj.getBlockTileEntity(0, 64, 0) instanceof TileHourglass);
	}
}
