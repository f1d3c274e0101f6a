// Stand-in for Minecraft's NBT compound: a map of named values, kept in memory.
package unnamed;

import java.util.HashMap;

public class NBTTagCompound {
	final HashMap<String, Object> map = new HashMap<>();

	public void setByte(String key, byte value) { map.put(key, value); }
	public byte getByte(String key) { return map.containsKey(key) ? (Byte) map.get(key) : 0; }
	public void setInteger(String key, int value) { map.put(key, value); }
	public int getInteger(String key) { return map.containsKey(key) ? (Integer) map.get(key) : 0; }
	public void setString(String key, String value) { map.put(key, value); }
	public String getString(String key) { return map.containsKey(key) ? (String) map.get(key) : ""; }
	public void setTag(String key, Object tag) { map.put(key, tag); }
	public NBTTagList getTagList(String key) { return map.containsKey(key) ? (NBTTagList) map.get(key) : new NBTTagList(); }

	/**
	 * Shallow: nested compounds and lists are shared, while Minecraft's copy duplicates each one.
	 */
	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		copy.map.putAll(map);
		return copy;
	}
}
