// Stand-in for Minecraft's (and Forge's) Item: an Item(id) takes itemID 256 + id in itemsList.
package unnamed;

import java.util.List;

public class Item {
	public static final Item[] itemsList = new Item[32000];
	public static final Item diamond = new Item(8), ingotIron = new Item(9), ingotGold = new Item(10), book = new Item(84);

	public final int itemID;
	public int iconIndex, maxStackSize = 64, maxDamage;
	public boolean hasSubtypes;
	public String name = "item";
	CreativeTabs tab;

	public Item(int id) {
		itemID = 256 + id;
		itemsList[itemID] = this;
	}

	/**
	 * These setters return nothing, where Minecraft's return the item so calls can chain.
	 */
	public void setMaxDamage(int damage) { maxDamage = damage; }
	public void setMaxStackSize(int size) { maxStackSize = size; }
	public void setHasSubtypes(boolean subtypes) { hasSubtypes = subtypes; }
	public void setUnlocalizedName(String name) { this.name = "item." + name; }
	public void setCreativeTab(CreativeTabs tab) { this.tab = tab; }
	public CreativeTabs getCreativeTab() { return tab; }

	public void getSubItems(int id, CreativeTabs tab, List list) { list.add(new ItemStack(id, 1, 0)); }
	public int getIconFromDamage(int damage) { return iconIndex; }
	/**
	 * Gives the raw unlocalized key; Minecraft translates it.
	 */
	public String getItemDisplayName(ItemStack stack) { return name; }
	public int getMetadata(int damage) { return 0; }
	public UseAction getItemUseAction(ItemStack stack) { return UseAction.NONE; }
	public String getTextureFile() { return "/gui/items.png"; }
	public boolean isFull3D() { return false; }

	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) { return stack; }
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }
	public boolean shouldPassSneakingClickToBlock(World world, int x, int y, int z) { return false; }
}
