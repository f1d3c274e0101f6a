// Stand-in for Minecraft's NBT list.
package unnamed;

import java.util.ArrayList;

public class NBTTagList {
	final ArrayList<Object> tags = new ArrayList<>();

	public void appendTag(Object tag) { tags.add(tag); }
	public int tagCount() { return tags.size(); }
	public Object tagAt(int index) { return tags.get(index); }
}
