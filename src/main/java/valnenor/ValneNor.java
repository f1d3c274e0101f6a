/*
 * Mod entry point that wires configuration, lexicon lists, the plinth block, items, recipes and
 * proxies through the loader phases. The static block builds the logger link, config handler,
 * version checker and creative tab before any phase runs. preInit reads config into feature flags
 * and LexiconManager settings, then loads the chosen list file. initialize creates the block and
 * items from configured IDs and builds their stacks. modsLoaded adds recipes for enabled features,
 * fills ore names, subscribes the manager, registers tick handlers, and closes the config module.
 */
package valnenor;

import cofh.core.ConfigHandler;
import cofh.version.VersionInfo;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Property;

import valnenor.block.BlockPlinth;
import valnenor.block.ItemBlockPlinth;
import valnenor.gui.CreativeTabOT;
import valnenor.gui.GuiHandler;
import valnenor.item.ItemArtifact;
import valnenor.item.ItemWrench;
import valnenor.network.PacketHandler;
import valnenor.tileentity.TileHourglass;
import valnenor.tileentity.TileLexicon;

import unnamed.Block;
import unnamed.CreativeTabs;
import unnamed.Item;
import unnamed.ItemStack;

@Mod(name = DefaultProps.NAME, version = "3.0.4.0", modid = DefaultProps.NAME, useMetadata = false, dependencies = "required-after:Forge;required-after:CoFHCore@[1.4.7.3,);before:IC2")
@NetworkMod(clientSideRequired = true, serverSideRequired = true, channels = { DefaultProps.NET_CHANNEL_NAME }, packetHandler = PacketHandler.class)
public class ValneNor {

    // Its parent is set to FML's logger in the static block.
    public static final Logger       logOT              = Logger.getLogger(DefaultProps.NAME);
    // These final statics are assigned in the static block.
    public static final ConfigHandler configOT;
    public static final VersionInfo  versionOT;

    public static final CreativeTabs tabOT;

    @Mod.Instance(DefaultProps.NAME)
    public static ValneNor          instance;
    // FML injects ProxyClient on the client and Proxy on the server, where both hooks do nothing.
    @SidedProxy(clientSide = "valnenor.ProxyClient", serverSide = "valnenor.Proxy")
    public static Proxy              proxy;

    public static Block             blockPlinth;

    public static Item              wrench;
    public static Item              artifact;

    public static ItemStack       plinth;
    public static ItemStack       omniwrench;
    public static ItemStack       lexicon;

    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event) {

        // Paired with removeModule at the end of modsLoaded.
        configOT.addModule();
        versionOT.checkForNewVersion();

        // Both files are built, but only the one matching isWhitelist is read below.
        File blacklist = new File(event.getModConfigurationDirectory(), DefaultProps.FILE_BLACKLIST);
        File whitelist = new File(event.getModConfigurationDirectory(), DefaultProps.FILE_WHITELIST);

        try {
            configOT.setConfiguration(new Configuration(new File(event.getModConfigurationDirectory(), DefaultProps.FILE_CONFIG)));

            configOT.addBlockEntry("block.plinth");

            configOT.addItemEntry("item.wrench");
            configOT.addItemEntry("item.artifact");

            String category = "general";

            Property listType = configOT.getProperty(category, "lexicon.whitelist", true);
            listType.comment = "If this setting is changed to false, a Blacklist model will instead be enforced.";
            // Set before the list is read below; invalidOre and default generation both depend on
            // it.
            LexiconManager.isWhitelist = listType.getBoolean(true);

            Property defaultWrite = configOT.getProperty(category, "lexicon.generateDefaultList", true);
            defaultWrite.comment = "This will generate a default List file depending on your list setting. This file will ONLY generate if it does not exist.";
            LexiconManager.writeDefaultFile = defaultWrite.getBoolean(true);

            category = "block.feature";

            BlockPlinth.enable = configOT.get(category, "plinth.enable", true);

            category = "item.feature";

            ItemWrench.enable = configOT.get(category, "wrench.enable", true);
            ItemWrench.enableIC2Logging = configOT.get(category, "wrench.logic2", false);
            // The enable array is indexed by Artifacts ordinal, so LEXICON is slot 0.
            ItemArtifact.enable[DefaultProps.Artifacts.LEXICON.ordinal()] = configOT.get(category, "lexicon.enable", true);

        } catch (Exception e) {
            // If loading fails, settings read before the error stay and the rest keep their
            // defaults, such as isWhitelist true; the list setup below still runs.
            FMLLog.log(Level.SEVERE, e, "Configuration File load error: " + DefaultProps.NAME + ".");
        }
        // Setup for Forge Lexicon (Item) and corresponding list
        if (LexiconManager.isWhitelist) {
            // The file is stored for default generation in postInit, and its existing entries are
            // read now.
            LexiconManager.setList(whitelist);
            LexiconManager.addAllListedOres(whitelist);
        } else {
            LexiconManager.setList(blacklist);
            LexiconManager.addAllListedOres(blacklist);
        }
    }

    @Mod.Init
    public void initialize(FMLInitializationEvent event) {

        // Runs before the block and item IDs are read below.
        configOT.init();

        blockPlinth = new BlockPlinth(configOT.getBlockId("block.plinth"));
        GameRegistry.registerBlock(blockPlinth, ItemBlockPlinth.class, "block.plinth");

        wrench = new ItemWrench(configOT.getItemId("item.wrench"));
        artifact = new ItemArtifact(configOT.getItemId("item.artifact"));

        // Registers the wrench as a "crowbar" tool at level 0.
        MinecraftForge.setToolClass(wrench, "crowbar", 0);

        // GameRegistry
        GameRegistry.registerTileEntity(TileLexicon.class, "valnenor.Lexicon");
        GameRegistry.registerTileEntity(TileHourglass.class, "valnenor.Hourglass");

        // The stacks need blockPlinth, wrench and artifact, which are built above.
        loadItems();

        NetworkRegistry.instance().registerGuiHandler(instance, GuiHandler.instance);

        proxy.registerRenderInformation();

    }

    @Mod.PostInit
    public void modsLoaded(FMLPostInitializationEvent event) {

        // Recipe List
        loadRecipes();

        // Default Ores registration
        LexiconManager.addAllRegisteredOres();
        // Registered after the bulk fill, so addEntry sees only later registrations and leaves
        // bulk names in place.
        MinecraftForge.EVENT_BUS.register(LexiconManager.getInstance());

        // TickHandler Registration
        proxy.registerTickHandlers();

        cleanConfig();
        configOT.removeModule();

    }

    void loadItems() {

        // Plinth stack uses damage 15.
        plinth = new ItemStack(blockPlinth, 1, 15);

        omniwrench = new ItemStack(wrench, 1, 0);

        // Damage is the LEXICON ordinal, 0.
        lexicon = new ItemStack(artifact, 1, DefaultProps.Artifacts.LEXICON.ordinal());
    }

    void loadRecipes() {

        if (BlockPlinth.enable) {
            // Recipes are added only for features left enabled in config; the loadItems stacks
            // must exist by now.
            GameRegistry.addRecipe(plinth, new Object[] { "GWG", "OOO",
                'O', Block.obsidian,
                'G', Item.ingotGold, 'W', new ItemStack(Block.cloth, 1, 9) });
        }
        if (ItemWrench.enable) {
            GameRegistry.addRecipe(omniwrench, new Object[] { "D D", " G ", " W ", 'D', Item.diamond, 'G', Item.ingotGold, 'W', new ItemStack(Block.cloth, 1, 9) });
        }
        if (ItemArtifact.enable[DefaultProps.Artifacts.LEXICON.ordinal()]) {
            GameRegistry.addShapelessRecipe(lexicon, new Object[] { Item.book, Item.ingotGold, Item.ingotIron, new ItemStack(Block.cloth, 1, 9) });
        }
    }

    // Empty; called before removeModule.
    void cleanConfig() {

    }

    static {
        // Runs on class load, before Forge calls any phase method.
        logOT.setParent(FMLLog.getLogger());
        // Configured block and item IDs count from the DefaultProps starting values.
        configOT = new ConfigHandler("3.0.4.0", DefaultProps.BLOCK_ID_START, DefaultProps.ITEM_ID_START);
        versionOT = new VersionInfo(DefaultProps.NAME, "3.0.4.0", DefaultProps.RELEASE_URL, logOT);

        tabOT = new CreativeTabOT();
    }
}
