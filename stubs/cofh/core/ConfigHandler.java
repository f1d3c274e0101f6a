// Replacement for CoFH Core's ConfigHandler: hands out block and item ids in entry order from two starts,
// kept in the configuration's "block" and "item" categories, and saves the configuration when the last
// module that uses it is removed.
package cofh.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

public class ConfigHandler {
	final int blockStart, itemStart;
	final List<String> blockEntries = new ArrayList<>(), itemEntries = new ArrayList<>();
	final HashMap<String, Integer> ids = new HashMap<>();
	Configuration config;
	int modules;

	public ConfigHandler(String version, int blockStart, int itemStart) {
		this.blockStart = blockStart;
		this.itemStart = itemStart;
	}

	public void setConfiguration(Configuration config) { this.config = config; }
	public void addModule() { modules++; }
	public void addBlockEntry(String name) { blockEntries.add(name); }
	public void addItemEntry(String name) { itemEntries.add(name); }

	public void removeModule() {
		if (--modules > 0) return;
		try {
			config.save();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void init() {
		assign("block", blockEntries, blockStart);
		assign("item", itemEntries, itemStart);
	}

	void assign(String category, List<String> entries, int start) {
		for (int i = 0; i < entries.size(); i++) ids.put(entries.get(i), config.get(category, entries.get(i), "" + (start + i)).getInt(start + i));
	}

	public int getBlockId(String name) { return ids.get(name); }
	public int getItemId(String name) { return ids.get(name); }

	public Property getProperty(String category, String key, boolean defaultValue) { return config.get(category, key, "" + defaultValue); }

	public boolean get(String category, String key, boolean defaultValue) { return getProperty(category, key, defaultValue).getBoolean(defaultValue); }
}
