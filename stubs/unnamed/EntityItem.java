// Stand-in for Minecraft's dropped item entity.
package unnamed;

public class EntityItem extends Entity {
	final ItemStack item;
	public int delayBeforeCanPickup;

	/**
	 * Adds no random motion, unlike Minecraft.
	 */
	public EntityItem(World world, double x, double y, double z, ItemStack item) {
		super(world);
		setPosition(x, y, z);
		this.item = item;
	}

	public ItemStack getEntityItem() { return item; }
}
