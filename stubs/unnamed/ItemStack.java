// Stand-in for Minecraft's ItemStack.
package unnamed;

public class ItemStack {
	public int itemID, stackSize, itemDamage;
	NBTTagCompound tag;

	public ItemStack(int id, int size, int damage) {
		itemID = id;
		stackSize = size;
		itemDamage = damage;
	}

	public ItemStack(Item item, int size, int damage) { this(item.itemID, size, damage); }

	public ItemStack(Block block, int size, int damage) { this(block.blockID, size, damage); }

	public Item getItem() { return Item.itemsList[itemID]; }
	public int getItemDamage() { return itemDamage; }
	/**
	 * An id with no item gives 64 here; Minecraft's dereferences the item.
	 */
	public int getMaxStackSize() { return getItem() == null ? 64 : getItem().maxStackSize; }
	public boolean isItemEqual(ItemStack other) { return other != null && itemID == other.itemID && itemDamage == other.itemDamage; }
	public boolean hasTagCompound() { return tag != null; }
	public NBTTagCompound getTagCompound() { return tag; }
	public void setTagCompound(NBTTagCompound tag) { this.tag = tag; }

	public ItemStack copy() {
		ItemStack copy = new ItemStack(itemID, stackSize, itemDamage);
		copy.tag = tag == null ? null : tag.copy();
		return copy;
	}

	public ItemStack splitStack(int amount) {
		ItemStack part = copy();
		part.stackSize = amount;
		stackSize -= amount;
		return part;
	}

	/**
	 * Ints for all three here; Minecraft writes id and Damage as shorts, Count as a byte.
	 */
	public NBTTagCompound writeToNBT(NBTTagCompound data) {
		data.setInteger("id", itemID);
		data.setInteger("Count", stackSize);
		data.setInteger("Damage", itemDamage);
		if (tag != null) data.setTag("tag", tag);
		return data;
	}

	public static ItemStack loadItemStackFromNBT(NBTTagCompound data) {
		ItemStack stack = new ItemStack(data.getInteger("id"), data.getInteger("Count"), data.getInteger("Damage"));
		stack.tag = (NBTTagCompound) data.map.get("tag");
		return stack;
	}

	@Override
	public String toString() { return stackSize + "x" + itemID + "@" + itemDamage; }
}
