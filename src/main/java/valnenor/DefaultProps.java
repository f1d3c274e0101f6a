package valnenor;

// Statically defined variables used in OT
public class DefaultProps {

    public static final String  NAME                = "ValneNor";
    public static final String  VERSION             = "3.0.3.0";
    public static final String  RELEASE_URL         = "https://downloads.example/ValneNor/version.txt";
    
    /**
     * Starting IDs handed to ConfigHandler in ValneNor' static block; configured block and item
     * IDs are assigned from here.
     */
    public static final int     BLOCK_ID_START      = 2101;                                     // Starting Block ID
    public static final int     ITEM_ID_START       = 21001;                                    // Starting Item ID 
    
    public static final String  DEFAULT_LANGUAGE    = "en_US";                                 // Default language.
    public static final String  PATH_LANGUAGE       = "/valnenor/lang/";                      // Path to Language files.

    /**
     * These three paths are resolved against the mod configuration directory in ValneNor.preInit,
     * so they stay relative.
     */
    public static final String  FILE_CONFIG         = "cofh/valnenor.cfg";                    // This is the path and name of the config file seen in .minecraft/config
    public static final String  FILE_BLACKLIST      = "cofh/lexicon.blacklist";                // This is the path and name for Forge Lexicon's Blacklist.
    public static final String  FILE_WHITELIST      = "cofh/lexicon.whitelist";                // This is the path and name for Forge Lexicon's Whitelist.
    
    public static final String  PATH_GFX            = "/valnenor/gfx/";                       // This is the standard/default Image Path.
    /**
     * Built by concatenation, so PATH_GFX must keep its trailing slash.
     */
    public static final String  TEXTURE_BLOCKS      = PATH_GFX + "texture_blocks.png";         // This is the block texture file name.
    public static final String  TEXTURE_ITEMS       = PATH_GFX + "texture_items.png";          // This is the item texture file name.
    
    public static final String  NET_CHANNEL_NAME    = "OT";                                    // This is the network channel ID.

    public static final String  WRENCH_NAME         = "Prototype OmniWrench";                  // Name of the OmniWrench.
    public static final int     WRENCH_ICON         = 16;                                      // Index for the Item Texture Icon.

    public static final String  PLINTH_NAME         = "Mystical Plinth";                       // Name of the Plinth.

    public enum Artifacts {
        LEXICON, HOURGLASS, CRYSTAL, CRAFTINGTABLE
    };
    
    /**
     * One display name per Artifacts constant, in the same order. Artifact ordinals serve as item
     * metadata and as the index into ItemArtifact.enable, so reordering the enum changes both.
     */
    public static final String[] ARTIFACT_NAMES     = {"Forge Lexicon", "Sands of Time", "Weather Crystal", "PlaceHolder"};
    
    public enum Packets {
        ITEM, TILE
    };
    
    public static final int     TILEOFFSET          = 16;               // This is a constant offset for tile icons.
    public static final int     LIGHTNING_RANGE     = 512;              // Range for lightning.

    public static final int     CONV_LIST_LEFT      = 0, CONV_LIST_RIGHT = 1, CONVERT = 2;
    
}
