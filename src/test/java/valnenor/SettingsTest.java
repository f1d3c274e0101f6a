/*
 * Loads the mod on the server with a config that turns off the plinth, wrench and lexicon
 * features, sets two IDs and selects the blacklist. A blacklist file with a malformed token is
 * written too. The tests check that no recipes exist, that IDs come from the file or the defaults,
 * and which stacks the blacklist rejects.
 */
package valnenor;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;

import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.Block;
import unnamed.Item;
import unnamed.ItemStack;

/** A start on a config folder whose settings turn the features off and pick the blacklist. */
public class SettingsTest {

	@ClassRule
	public static TemporaryFolder dir = new TemporaryFolder();

	/**
	 * The a:b token is not a valid entry: oreCopper and 35:14 before it apply, while oreTin after
	 * it does not.
	 */
	static final String BLACKLIST = "oreCopper 35:14 a:b oreTin\n";
	static ItemStack copper = new ItemStack(new Item(600), 1, 0), tin = new ItemStack(new Item(601), 1, 0);

	@BeforeClass
	public static void load() throws Exception {
		// This release file is never written, so no version is found.
		System.setProperty("cofh.version.file", new File(dir.getRoot(), "missing.txt").getPath());
		OreDictionary.registerOre("oreCopper", copper);
		OreDictionary.registerOre("oreTin", tin);
		Host.load(Side.SERVER, dir.getRoot(), "cofh/valnenor.cfg", "general.lexicon.whitelist=false\nblock.feature.plinth.enable=false\n"
				+ "item.feature.wrench.enable=false\nitem.feature.lexicon.enable=false\nblock.block.plinth=2200\nitem.item.wrench=22001\n",
				"cofh/lexicon.blacklist", BLACKLIST);
	}

	@Test
	public void disabledFeaturesHaveNoRecipesAndIdsComeFromTheFile() {
		assertTrue(GameRegistry.recipes.isEmpty());
		assertEquals(2200, ValneNor.blockPlinth.blockID);
		assertEquals(256 + 22001, ValneNor.wrench.itemID);
		// The artifact ID is absent from the file, so the default 21002 applies.
		assertEquals(256 + 21002, ValneNor.artifact.itemID);
	}

	@Test
	public void theBlacklistIsInForceUpToItsBadToken() throws Exception {
		assertTrue(LexiconManager.invalidOre(copper));
		assertTrue(LexiconManager.invalidOre(new ItemStack(Block.cloth, 1, 14)));
		assertFalse(LexiconManager.invalidOre(new ItemStack(Block.cloth, 1, 13)));
		assertFalse(LexiconManager.invalidOre(tin));
		// The blacklist file is left exactly as written, bad token included.
		assertEquals(BLACKLIST, new String(Files.readAllBytes(new File(dir.getRoot(), "cofh/lexicon.blacklist").toPath()), "UTF-8"));
	}
}
