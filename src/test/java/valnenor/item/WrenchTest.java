/*
 * Exercises the wrench item's onItemUseFirst against a vanilla furnace and against tiles that
 * implement other mods' wrench interfaces, on client and server worlds, then checks its answers to
 * other mods' tool hooks. load runs once for the whole class, so every test shares the mod state
 * it sets up from the given config text. A machine test first calls machine, which puts a fresh
 * world holding block 444 and the chosen tile into the player's hands, and only then calls click,
 * because click works on whatever world the player holds at that moment.
 */
package valnenor.item;

import static org.junit.Assert.*;

import chb.mods.mffs.api.IMFFS_Wrench;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;

import ic2.api.IWrenchable;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;

import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import thermalexpansion.api.core.IReconfigurableFacing;

import valnenor.Host;
import valnenor.ValneNor;

import unnamed.Block;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.TileEntity;
import unnamed.World;

public class WrenchTest {

	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	@BeforeClass
	public static void load() throws Exception {
		Host.load(Side.CLIENT, dir.getRoot(), "cofh/valnenor.cfg", "item.feature.wrench.logic2=true\n");
	}

	/** The other mods' machines: IC2's, a generator (source and sink), a force field that refuses, a TE one. */
	public static class Machine extends TileEntity implements IWrenchable {
		short facing = 3;
		public short getFacing() { return facing; }
		public void setFacing(short facing) { this.facing = facing; }
		public boolean wrenchCanRemove(EntityPlayer player) { return true; }
		/**
		 * The drop that the removal check in wrenchesIndustrialCraftMachines expects to find
		 * spawned in the world.
		 */
		public ItemStack getWrenchDrop(EntityPlayer player) { return new ItemStack(700, 1, 0); }
	}

	public static class Generator extends Machine implements IEnergySource, IEnergySink {}

	public static class Field extends Machine implements IMFFS_Wrench {
		/**
		 * Always refuses, so a Field's facing must stay at its starting 3.
		 */
		public boolean wrenchCanManipulate(EntityPlayer player, int side) { return false; }
	}

	public static class Dynamo extends TileEntity implements IReconfigurableFacing {
		int turns;
		/**
		 * The pre-increment makes every call, the first included, return true while counting the
		 * turns.
		 */
		public boolean rotateBlock() { return ++turns > 0; }
	}

	/**
	 * Static because the anonymous block 444 is built once in the static initializer; machine sets
	 * it before each placement.
	 */
	static TileEntity next;

	static {
		// Block 444 has a tile for any metadata, and createTileEntity returns whatever next holds
		// when it is called.
		new Block(444) {
			public boolean hasTileEntity(int metadata) { return true; }
			public TileEntity createTileEntity(World world, int metadata) { return next; }
		};
	}

	/**
	 * A new player per test, on a server world (false means not client, as machine's flag shows),
	 * holding a copy of the omniwrench stack.
	 */
	EntityPlayer player = Host.player(new World(false), ValneNor.omniwrench.copy());

	boolean click(int side, boolean sneaking) {
		player.sneaking = sneaking;
		// Always uses the wrench on block (0, 64, 0) at the middle of the face (0.5 on each axis).
		return ValneNor.wrench.onItemUseFirst(player.getCurrentEquippedItem(), player, player.worldObj, 0, 64, 0, side, 0.5F, 0.5F, 0.5F);
	}

	<T extends TileEntity> T machine(boolean client, T tile) {
		next = tile;
		player.worldObj = new World(client);
		player.worldObj.setBlockId(0, 64, 0, 444);
		// The result is dropped; the tile is requested right after placing the block, while next
		// still holds the intended one.
		player.worldObj.getBlockTileEntity(0, 64, 0);
		return tile;
	}

	@Test
	public void rotatesVanillaBlocksWithASoundOnTheClient() {
		// Metadata 2 turned once must become 5, and the sneaking turn must bring it back to 2.
		player.worldObj.setBlockAndMetadata(0, 64, 0, Block.furnaceIdle.blockID, 2);
		assertTrue(click(1, false));
		assertEquals(5, player.worldObj.getBlockMetadata(0, 64, 0));
		assertTrue(click(1, true));
		assertEquals(2, player.worldObj.getBlockMetadata(0, 64, 0));

		player.worldObj = new World(true);
		player.worldObj.setBlockAndMetadata(0, 64, 0, Block.furnaceIdle.blockID, 2);
		// Both clicks run: || reaches the sneaking click only because the first returns false, and
		// each must play one dig.stone sound, in the order asserted next.
		assertFalse(click(1, false) || click(1, true));
		assertEquals(Arrays.asList("dig.stone@0.8", "dig.stone@0.6"), FMLClientHandler.instance().getClient().sndManager.played);
	}

	@Test
	public void wrenchesIndustrialCraftMachines() {
		Machine machine = machine(false, new Machine());
		// && stops at the first false, so all three clicks run only if each returns true;
		// afterwards the facing must be 5.
		assertTrue(click(4, false) && click(1, false) && click(4, true));
		assertEquals(5, machine.facing);
		Generator generator = machine(false, new Generator());
		click(1, false);
		assertEquals(1, generator.facing);
		Field field = machine(false, new Field());
		assertFalse(click(4, false));
		machine = machine(true, new Machine());
		assertFalse(click(4, false));
		// Packs both facings into one number: 33 means the refusing Field and the client-side
		// Machine both kept their starting facing 3.
		assertEquals(33, field.facing * 10 + machine.facing);

		// A one-slot array lets the anonymous handler store the last logged message in a local.
		String[] logged = { null };
		ValneNor.logOT.addHandler(new Handler() {
			public void publish(LogRecord record) { logged[0] = record.getMessage(); }
			public void flush() {}
			public void close() {}
		});
		machine(false, new Machine());
		// Clicked from side 3 on a server world, the machine must be removed (block id 0) and its
		// drop spawned as the first loaded entity.
		assertTrue(click(3, false));
		assertEquals(0, player.worldObj.getBlockId(0, 64, 0));
		EntityItem drop = (EntityItem) player.worldObj.loadedEntityList.get(0);
		// The drop must match getWrenchDrop's stack and carry a pickup delay of 10.
		assertEquals("1x700@0 10", drop.getEntityItem() + " " + drop.delayBeforeCanPickup);
		// Passing logged[0] as the message shows the text actually logged if the check fails.
		assertTrue(logged[0], logged[0].startsWith("Player tester used an OmniWrench to remove"));
	}

	@Test
	public void turnsThermalExpansionMachinesOnTheServerOnly() {
		// The same click on both sides: on the client it must return false and leave turns at 0,
		// on the server return true after one turn.
		Dynamo client = machine(true, new Dynamo());
		assertFalse(click(1, false));
		Dynamo server = machine(false, new Dynamo());
		assertTrue(click(1, false));
		assertEquals(0, client.turns);
		assertEquals(1, server.turns);
	}

	@Test
	public void servesAsOtherModsTools() {
		ItemWrench wrench = (ItemWrench) ValneNor.wrench;
		ItemStack stack = player.getCurrentEquippedItem();
		player.sneaking = true;
		// Sneaking decides between linking and boosting: sneaking allows only canLink, standing
		// only canBoost.
		assertTrue(wrench.canLink(player, stack, null) && !wrench.canBoost(player, stack, null));
		player.sneaking = false;
		assertTrue(!wrench.canLink(player, stack, null) && wrench.canBoost(player, stack, null));
		wrench.onWhack(player, stack, 0, 64, 0);
		assertEquals(1, player.swings);
		assertTrue(wrench.canWrench(player, 0, 64, 0));
		// The wrench must be registered with Forge under the crowbar tool class at level 0.
		assertEquals(Arrays.asList("crowbar", 0), MinecraftForge.toolClasses.get(wrench));
	}
}
