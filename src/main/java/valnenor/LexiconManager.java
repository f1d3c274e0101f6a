/*
 * Maps each item's ID and damage to its ore dictionary name, and decides from one whitelist or
 * blacklist whether an item is barred from conversion. In preInit, ValneNor calls setList and then
 * addAllListedOres to fill the list sets from a file. In postInit, addAllRegisteredOres fills
 * oreNames from the ore dictionary and can write a default list file; the singleton is then
 * registered so addEntry catches later registrations. All state is static and shared, and
 * invalidOre, equivalentOres and getName only read it.
 */
package valnenor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Scanner;
import java.util.logging.Level;

import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.oredict.OreDictionary;

import unnamed.ItemStack;

/**
 * Static registry keyed by two-element lists of ore.itemID and ore.getItemDamage(). List equality compares
 * elements, so a freshly built list finds the stored entry. One whitelist or blacklist is active,
 * chosen by isWhitelist.
 */
public class LexiconManager {

    /**
     * The only instance, which exists so it can be registered on the event bus; addEntry is the
     * sole instance method.
     */
    private static LexiconManager instance = new LexiconManager();

    /**
     * Key is Arrays.asList(itemID, damage) and value is the ore dictionary name.
     */
    private static HashMap oreNames = new HashMap();
    /**
     * Ore dictionary names from the list file or from default generation; an entry covers every
     * item registered under that name.
     */
    private static HashSet listNames = new HashSet();
    /**
     * Specific ID and damage pairs from the list file, stored as two-element lists.
     */
    private static HashSet listOres = new HashSet();

    /**
     * When true only listed items are convertible; when false listed items are excluded.
     */
    public static boolean isWhitelist = true;
    public static boolean writeDefaultFile = false;

    /**
     * Substrings tested by safeOreType to build a default list.
     */
    static final String ORE = "ore";
    static final String DUST = "dust";
    static final String INGOT = "ingot";
    static final String NUGGET = "nugget";

    /**
     * The active list file, fixed by the first setList call and used for default generation.
     */
    static File theList;

    public static LexiconManager getInstance() {

        return instance;
    }

    /**
     * Returns "" for a null stack or an item with no ore name, so callers get a non-null string.
     */
    public static String getName(ItemStack ore) {

        if (ore == null) {
            return "";
        }
        String ret = (String) oreNames.get(Arrays.asList(ore.itemID, ore.getItemDamage()));

        if (ret == null) {
            return "";
        }
        return ret;
    }

    public static boolean setList(File listFile) {

        // Only the first call takes effect; later calls return false and keep the first file.
        if (theList != null) {
            return false;
        }
        theList = listFile;
        return true;
    }

    /**
     * True only when both stacks are registered under the same name, so an unregistered item is
     * never equivalent even to itself.
     */
    public static boolean equivalentOres(ItemStack ore1, ItemStack ore2) {

        if (ore1 == null || ore2 == null) {
            return false;
        }
        String oreName1 = (String) oreNames.get(Arrays.asList(ore1.itemID, ore1.getItemDamage()));
        String oreName2 = (String) oreNames.get(Arrays.asList(ore2.itemID, ore2.getItemDamage()));

        if (oreName1 == null || oreName2 == null) {
            return false;
        }
        return oreName1.equals(oreName2);

    }

    /**
     * A null stack is always invalid. Whitelist: invalid unless its ID and damage or its ore name
     * is listed. Blacklist: invalid if either is listed. Example: the whitelist holds
     * "ingotCopper"; an item named ingotCopper but not listed by ID is still valid (returns
     * false).
     */
    public static boolean invalidOre(ItemStack ore) {

        if (ore == null) {
            return true;
        }
        String oreName = (String) oreNames.get(Arrays.asList(ore.itemID, ore.getItemDamage()));

        if (isWhitelist) {
            return !(listOres.contains(Arrays.asList(ore.itemID, ore.getItemDamage())) || listNames.contains(oreName));
        } else {
            return listOres.contains(Arrays.asList(ore.itemID, ore.getItemDamage())) || listNames.contains(oreName);
        }
    }

    /**
     * Case-sensitive substring test, so "oreIron" and "dustTin" match, and so does "blockCore"
     * because it contains "ore".
     */
    public static boolean safeOreType(String oreName) {

        return (oreName.contains(ORE) || oreName.contains(DUST) || oreName.contains(INGOT) || oreName.contains(NUGGET));
    }

    /**
     * Handles ores registered after this object joins the bus; a key that is already mapped keeps
     * its first name.
     */
    @ForgeSubscribe
    public void addEntry(OreDictionary.OreRegisterEvent event) {

        if (oreNames.get(Arrays.asList(event.Ore.itemID, event.Ore.getItemDamage())) != null) {
            return;
        }
        oreNames.put(Arrays.asList(event.Ore.itemID, event.Ore.getItemDamage()), event.Name);
    }

    // This is done at PostInit, after all items are registered.
    public static void addAllRegisteredOres() {

        boolean writeToFile = false;
        BufferedWriter out = null;
        ArrayList defaultList = new ArrayList();

        // A default list is produced only when generation is enabled and the file does not yet
        // exist.
        if (writeDefaultFile && !theList.exists()) {
            try {
                writeToFile = true;
                theList.createNewFile();
                out = new BufferedWriter(new FileWriter(theList));
            } catch (Exception e) {
                ValneNor.logOT.log(Level.WARNING, "There is an error in the " + theList.getName() + " file!");
                e.printStackTrace();
            }
        }
        String[] registeredOreNames = OreDictionary.getOreNames();

        for (int i = 0; i < registeredOreNames.length; i++) {

            if (writeToFile) {
                // A whitelist collects the names that pass safeOreType and a blacklist the names
                // that fail it, so both defaults leave the same names convertible. Names also go
                // into listNames so they apply in this run.
                if (isWhitelist && safeOreType(registeredOreNames[i])) {
                    listNames.add(registeredOreNames[i]);
                    defaultList.add(registeredOreNames[i]);
                } else if (!isWhitelist && !safeOreType(registeredOreNames[i])) {
                    listNames.add(registeredOreNames[i]);
                    defaultList.add(registeredOreNames[i]);
                }
            }
            // Each stack under the name is mapped; if an item appears under several names, the
            // name processed last wins here.
            ArrayList registeredOres = OreDictionary.getOres(registeredOreNames[i]);

            for (int j = 0; j < registeredOres.size(); j++) {
                oreNames
                        .put(Arrays.asList(((ItemStack) registeredOres.get(j)).itemID, ((ItemStack) registeredOres.get(j)).getItemDamage()), registeredOreNames[i]);
            }
        }
        if (writeToFile) {
            // Sorting affects only the written file; listNames is already filled.
            Collections.sort(defaultList);

            if (isWhitelist) {
                ValneNor.logOT.log(Level.INFO, "[Whitelist] Generating Default Whitelist.");
            } else {
                ValneNor.logOT.log(Level.INFO, "[Blacklist] Generating Default Blacklist.");
            }
            try {
                for (int i = 0; i < defaultList.size(); i++) {
                    // One name per line, which addAllListedOres reads back as a name entry.
                    out.write(defaultList.get(i) + "\n");

                    if (isWhitelist) {
                        ValneNor.logOT.log(Level.INFO, "[Whitelist] Forge Lexicon will allow conversions for ALL items of type '"
                                + defaultList.get(i) + "'.");
                    } else {
                        ValneNor.logOT.log(Level.INFO, "[Blacklist] Forge Lexicon will disable conversions for ALL items of type '"
                                + defaultList.get(i) + "'.");
                    }
                }
                out.close();
                defaultList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing file returns quietly and adds nothing.
     */
    public static void addAllListedOres(File listFile) {

        Scanner scan = null;
        try {
            if (!listFile.exists()) {
                return;
            }
            if (isWhitelist) {
                ValneNor.logOT.log(Level.INFO, "[Whitelist] Reading established Whitelist from file.");
            } else {
                ValneNor.logOT.log(Level.INFO, "[Blacklist] Reading established Blacklist from file.");
            }
            scan = new Scanner(listFile);
            String[] line = null;
            String[] tokens = null;
            while (scan.hasNext()) {
                // Scanner.next returns whitespace-separated tokens, so each entry is one token and
                // a name containing a space would split into two entries.
                line = scan.next().split("\\n");
                // "4096:2" gives two tokens and goes to listOres as [4096, 2]. A token with no
                // colon is a name. A token with more than one colon is ignored.
                tokens = line[0].split(":");

                if (tokens.length == 2) {
                    // A non-numeric part throws, and the catch below logs a warning and stops
                    // reading the rest; entries added so far stay.
                    int itemID = Integer.parseInt(tokens[0]);
                    int itemMeta = Integer.parseInt(tokens[1]);
                    listOres.add(Arrays.asList(itemID, itemMeta));

                    if (isWhitelist) {
                        ValneNor.logOT.log(Level.INFO, "[Whitelist] Forge Lexicon will allow conversions to and from the specific item with ID "
                                + itemID + " and metadata " + itemMeta + ".");
                    } else {
                        ValneNor.logOT.log(Level.INFO, "[Blacklist] Forge Lexicon will disable conversions to and from the specific item with ID "
                                + itemID + " and metadata " + itemMeta + ".");
                    }
                } else if (tokens.length == 1) {
                    listNames.add(line[0]);

                    if (isWhitelist) {
                        ValneNor.logOT.log(Level.INFO, "[Whitelist] Forge Lexicon will allow conversions for ALL items of type '" + line[0] + "'.");
                    } else {
                        ValneNor.logOT.log(Level.INFO, "[Blacklist] Forge Lexicon will disable conversions for ALL items of type '" + line[0] + "'.");
                    }
                }
            }
        } catch (Exception e) {
            ValneNor.logOT.log(Level.WARNING, "There is an error in the " + listFile.getName() + " file!");
            e.printStackTrace();
        } finally {
            // Closes the scanner whether reading finished, failed or never began.
            if (scan != null) {
                scan.close();
            }
        }
    }
}
