/*
 * Drives the lexicon screen end to end after a client-side load. The load has three items from
 * other mods registered as oreCopper, a whitelist of oreCopper and wool 35:14, and a release for a
 * newer Minecraft. open gives a server player and a client player the screen, and links the two
 * containers with an ICrafting that copies the server's slot and progress bar updates into the
 * client. click sends a button's packet through Host.deliver to the server, then ticks. The tests
 * cover the whitelist, the missing version tick handler, cycling and converting on the plinth, and
 * converting in the hand.
 */
package valnenor.gui;

import static org.junit.Assert.*;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import valnenor.DefaultProps;
import valnenor.Host;
import valnenor.LexiconManager;
import valnenor.ValneNor;
import valnenor.tileentity.TileLexicon;

import unnamed.Block;
import unnamed.Container;
import unnamed.EntityPlayer;
import unnamed.ICrafting;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;

public class LexiconScreenTest {

	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	static Item[] copper = { new Item(600), new Item(601), new Item(602) };

	/** Three items of other mods registered as oreCopper, a whitelist naming it, a release for a newer Minecraft. */
	@BeforeClass
	public static void load() throws Exception {
		for (Item item : copper) OreDictionary.registerOre("oreCopper", new ItemStack(item, 1, 0));
		OreDictionary.registerOre("gemRuby", new ItemStack(new Item(603), 1, 0));
		// The second copper item stacks only to 16, which later caps a conversion onto an output
		// of 12.
		copper[1].setMaxStackSize(16);
		System.setProperty("cofh.version.file", Host.write(new File(dir.getRoot(), "release.txt"), "9.0.0.0 1.5.2\n").getPath());
		// 35:14 names wool by ID and metadata, so wool 14 passes and wool 13 does not.
		Host.load(Side.CLIENT, dir.getRoot(), "cofh/lexicon.whitelist", "oreCopper\n35:14\n");
	}

	@Test
	public void theWhitelistLetsOnlyItsEntriesPass() {
		assertFalse(LexiconManager.invalidOre(new ItemStack(copper[0], 1, 0)) || LexiconManager.invalidOre(new ItemStack(Block.cloth, 1, 14)));
		assertTrue(LexiconManager.invalidOre(new ItemStack(Block.cloth, 1, 13)));
		assertTrue(LexiconManager.invalidOre(OreDictionary.getOres("gemRuby").get(0)));
	}

	@Test
	public void anOutdatedMinecraftGetsNoVersionTickHandler() {
		// With the release naming a newer Minecraft, no version tick handler is registered.
		assertTrue(ValneNor.versionOT.isMinecraftOutdated() && TickRegistry.clientHandlers.isEmpty());
	}

	/**
	 * JUnit makes a new instance for each test, so every test starts with fresh players, one in a
	 * server world and one in a client world, each holding a lexicon.
	 */
	EntityPlayer server = Host.player(new World(false), ValneNor.lexicon.copy()), client = Host.player(new World(true), ValneNor.lexicon.copy());
	ContainerLexicon container;
	GuiLexicon gui;

	/** Opens the screen on both sides, the server's container sending its changes to the client's. */
	void open(boolean plinth) {
		for (EntityPlayer player : new EntityPlayer[] { server, client }) {
			if (!plinth) {
				player.sneaking = true;
				// The hand screen is opened by right-clicking the held lexicon while sneaking.
				ValneNor.artifact.onItemRightClick(player.getCurrentEquippedItem(), player.worldObj, player);
				continue;
			}
			player.worldObj.setBlockAndMetadata(0, 64, 0, ValneNor.blockPlinth.blockID, 0);
			// The second plinth at 5, 64, 0 is only used at the end of convertsOnThePlinth.
			player.worldObj.setBlockAndMetadata(5, 64, 0, ValneNor.blockPlinth.blockID, 0);
			player.activateBlockOrUseItem(0, 64, 0, 1);
		}
		container = (ContainerLexicon) server.openContainer;
		gui = (GuiLexicon) FMLClientHandler.instance().getClient().currentScreen;
		container.addCraftingToCrafters(new ICrafting() {
			public void sendSlotContents(Container unused, int slot, ItemStack stack) { gui.container.putStackInSlot(slot, stack); }
			// Stands in for the network: slot contents and the list size go straight into the
			// client's container.
			public void sendProgressBarUpdate(Container unused, int id, int value) { gui.container.updateProgressBar(id, value); }
		});
	}

	/** One tick of the server, then the client's screen. */
	void tick() {
		// detectAndSendChanges already ticks a hand-held lexicon, so ticking it here as well would
		// update it twice.
		if (!(container.myLexicon instanceof InventoryLexicon)) ((TileLexicon) container.myLexicon).updateEntity();
		container.detectAndSendChanges();
		gui.updateScreen();
	}

	void click(unnamed.GuiButton button) {
		gui.actionPerformed(button);
		Host.deliver(server);
		tick();
	}

	ItemStack target() { return container.myLexicon.getStackInSlot(2); }

	@Test
	public void convertsOnThePlinth() {
		open(true);
		container.myLexicon.setInventorySlotContents(0, new ItemStack(copper[2], 10, 0));
		tick();
		// With copper[2] in the input, copper[0] is the first target, and the arrows are enabled
		// because there are several entries.
		assertSame(copper[0], gui.container.getSlot(2).getStack().getItem());
		assertTrue(gui.left.enabled && gui.right.enabled);

		// Left from the first entry wraps to the last, copper[2]; two presses of right then go
		// through copper[0] to copper[1].
		click(gui.left);
		assertSame(copper[2], target().getItem());
		click(gui.right);
		click(gui.right);
		assertSame(copper[1], target().getItem());

		// An output already holding a different item, copper[0], blocks the conversion, so all 10
		// inputs stay.
		container.myLexicon.setInventorySlotContents(1, new ItemStack(copper[0], 1, 0));
		click(gui.convert);
		assertEquals(10, container.myLexicon.getStackInSlot(0).stackSize);
		container.myLexicon.setInventorySlotContents(1, new ItemStack(copper[1], 12, 0));
		tick();
		assertTrue(gui.convert.enabled);
		click(gui.convert);
		// With a stack limit of 16, only 4 fit on top of the 12 already in the output, leaving 6
		// in the input.
		assertEquals("16x" + copper[1].itemID + "@0 6", container.myLexicon.getStackInSlot(1) + " " + container.myLexicon.getStackInSlot(0).stackSize);

		container.myLexicon.setInventorySlotContents(1, null);
		container.myLexicon.setInventorySlotContents(0, new ItemStack(Item.diamond, 3, 0));
		// Diamonds are not a whitelisted ore, so the conversion produces nothing.
		click(gui.convert);
		assertNull(container.myLexicon.getStackInSlot(1));

		container.myLexicon.setInventorySlotContents(0, null);
		tick();
		// With the input empty there are no entries to cycle.
		assertFalse(gui.left.enabled || gui.right.enabled);

		TileLexicon other = (TileLexicon) server.worldObj.getBlockTileEntity(5, 64, 0);
		other.setInventorySlotContents(0, new ItemStack(copper[2], 1, 0));
		other.updateEntity();
		((TileLexicon) client.worldObj.getBlockTileEntity(5, 64, 0)).sendPacket(DefaultProps.CONV_LIST_RIGHT);
		Host.deliver(server);
		assertSame(copper[0], other.getStackInSlot(2).getItem());
	}

	@Test
	public void convertsInTheHandAndGivesBackOnClosing() {
		open(false);
		assertTrue(container.myLexicon instanceof InventoryLexicon && gui.container.myLexicon instanceof InventoryLexicon);
		container.myLexicon.setInventorySlotContents(0, new ItemStack(copper[2], 4, 0));
		tick();
		click(gui.right);
		click(gui.convert);
		server.closeScreen();
		// The initial target copper[0] plus one press of right gives 4 of copper[1]; on closing,
		// they go back to the server player, landing in slot 1 because slot 0 holds the lexicon.
		assertEquals("4x" + copper[1].itemID + "@0", server.inventory.mainInventory[1].toString());
	}
}
