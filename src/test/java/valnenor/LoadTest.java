/*
 * Loads the mod once on the client into an empty temporary config folder. Three ores are
 * registered first, and a release file names version 3.1.0.0. The tests check what loading leaves
 * behind: the written config and default whitelist; the registered blocks, items, tile entity, GUI
 * handler, channel and renderers; the recipes and item names; and the one-time version message.
 * Ores registered after loading are also checked against LexiconManager.
 */
package valnenor;

import static org.junit.Assert.*;

import cofh.entity.EntityLightningBoltFake;
import cofh.render.RenderLightningBoltFake;
import cofh.version.TickHandlerVersion;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import valnenor.block.ItemBlockPlinth;
import valnenor.gui.GuiHandler;
import valnenor.network.PacketHandler;
import valnenor.render.RenderLexicon;
import valnenor.tileentity.TileLexicon;

import unnamed.Block;
import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.RenderManager;
import unnamed.TileEntity;
import unnamed.World;

/** A first start on an empty config folder, client side, with a newer release out. */
public class LoadTest {

	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	@BeforeClass
	public static void load() throws Exception {
		System.setProperty("cofh.version.file", Host.write(new File(dir.getRoot(), "release.txt"), "3.1.0.0 1.4.7\n").getPath());
		// These ores exist before loading, and the default whitelist written from them holds
		// oreCopper and ingotTin but not gemRuby.
		OreDictionary.registerOre("oreCopper", new ItemStack(new Item(600), 1, 0));
		OreDictionary.registerOre("ingotTin", new ItemStack(new Item(601), 1, 2));
		OreDictionary.registerOre("gemRuby", new ItemStack(new Item(602), 1, 0));
		Host.load(Side.CLIENT, dir.getRoot());
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(dir.getRoot(), path).toPath()), "UTF-8");
	}

	@Test
	public void writesTheConfigAndRegistersTheMod() throws Exception {
		// Each expected fragment must appear verbatim in the generated config, including the
		// newline-joined block of IDs and the whitelist comment.
		String config = read("cofh/valnenor.cfg");
		for (String line : new String[] { "\nblock.block.plinth=2101\nitem.item.wrench=21001\nitem.item.artifact=21002", "item.feature.lexicon.enable=true",
				"# If this setting is changed to false, a Blacklist model will instead be enforced.\ngeneral.lexicon.whitelist=true" }) {
			assertTrue(line, config.contains(line));
		}
		assertTrue(Item.itemsList[2101] instanceof ItemBlockPlinth);
		// Items sit in itemsList at their configured ID plus 256, while the plinth's item sits at
		// its block ID, 2101.
		assertSame(ValneNor.wrench, Item.itemsList[256 + 21001]);
		assertSame(ValneNor.artifact, Item.itemsList[256 + 21002]);
		assertEquals(TileLexicon.class, TileEntity.nameToClass.get("valnenor.Lexicon"));
		assertSame(GuiHandler.instance, NetworkRegistry.instance().guiHandlers.get(ValneNor.instance));
		assertTrue(NetworkRegistry.instance().channels.get("OT") instanceof PacketHandler);
		assertTrue(ClientRegistry.tileRenderers.get(TileLexicon.class) instanceof RenderLexicon);
		assertTrue(RenderManager.instance.entityRenderMap.get(EntityLightningBoltFake.class) instanceof RenderLightningBoltFake);
		assertEquals(Arrays.asList(TickHandlerVersion.instance), TickRegistry.clientHandlers);
	}

	@Test
	public void writesTheDefaultWhitelistSorted() throws Exception {
		// The entries are sorted: ingotTin precedes oreCopper although it was registered after it.
		assertEquals("ingotTin\noreCopper\n", read("cofh/lexicon.whitelist"));
	}

	@Test
	public void knowsOresRegisteredAfterLoading() {
		ItemStack dust = new ItemStack(new Item(610), 1, 0), other = new ItemStack(new Item(611), 1, 4);
		OreDictionary.registerOre("dustIron", dust);
		OreDictionary.registerOre("dustIron", other);
		// Both dusts were registered after the mod loaded and still count as equivalent, so
		// equivalence is not limited to ores known at load time.
		assertTrue(LexiconManager.equivalentOres(dust, other));
	}

	@Test
	public void craftsTheRecipes() {
		ItemStack gold = new ItemStack(Item.ingotGold, 1, 0), cyan = new ItemStack(Block.cloth, 1, 9), obsidian = new ItemStack(Block.obsidian, 1, 0);
		ItemStack diamond = new ItemStack(Item.diamond, 1, 0), iron = new ItemStack(Item.ingotIron, 1, 0), book = new ItemStack(Item.book, 1, 0);
		// Stacks are compared by toString; the nine arguments are the crafting grid row by row,
		// and null is an empty cell.
		assertEquals(ValneNor.plinth.toString(), "" + GameRegistry.findMatchingRecipe(gold, cyan, gold, obsidian, obsidian, obsidian, null, null, null));
		// Wool of metadata 14 instead of 9 in the top middle matches no recipe.
		assertNull(GameRegistry.findMatchingRecipe(gold, new ItemStack(Block.cloth, 1, 14), gold, obsidian, obsidian, obsidian, null, null, null));
		assertSame(ValneNor.wrench, GameRegistry.findMatchingRecipe(diamond, null, diamond, null, gold, null, null, cyan, null).getItem());
		assertEquals(ValneNor.lexicon.toString(), "" + GameRegistry.findMatchingRecipe(null, iron, null, cyan, book, gold, null, null, null));
	}

	@Test
	public void namesTheItemsAndListsThemInTheTab() {
		assertEquals("Forge Lexicon", ValneNor.artifact.getItemDisplayName(ValneNor.lexicon));
		assertEquals("Prototype OmniWrench", ValneNor.wrench.getItemDisplayName(ValneNor.omniwrench));
		assertEquals("Mystical Plinth", Item.itemsList[2101].getItemDisplayName(ValneNor.plinth));
		assertTrue(ValneNor.tabOT == ValneNor.artifact.getCreativeTab() && ValneNor.tabOT == ValneNor.wrench.getCreativeTab());
		List<ItemStack> listed = new ArrayList<>();
		ValneNor.artifact.getSubItems(ValneNor.artifact.itemID, ValneNor.tabOT, listed);
		// The lexicon is the only stack listed under the artifact item.
		assertEquals("[" + ValneNor.lexicon + "]", listed.toString());
	}

	@Test
	public void tellsThePlayerOnceOfTheNewerVersion() {
		// A client world, since the version message goes to the client's player.
		EntityPlayer player = new EntityPlayer(new World(true), "tester");
		FMLClientHandler.instance().getClient().thePlayer = player;
		// Two ticks but only one chat line: the notice is shown once.
		TickHandlerVersion.instance.tickEnd();
		TickHandlerVersion.instance.tickEnd();
		assertEquals(1, player.chat.size());
		assertTrue(player.chat.get(0), player.chat.get(0).matches(".*ValneNor.*3\\.1\\.0\\.0.*"));
	}
}
