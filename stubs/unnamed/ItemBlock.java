// Stand-in for Minecraft's ItemBlock: places its block beside the clicked side, metadata from getMetadata(damage).
package unnamed;

public class ItemBlock extends Item {
	public final int blockID;

	public ItemBlock(int id) {
		super(id);
		blockID = id + 256;
	}

	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		y += side == 0 ? -1 : side == 1 ? 1 : 0;
		z += side == 2 ? -1 : side == 3 ? 1 : 0;
		x += side == 4 ? -1 : side == 5 ? 1 : 0;
		if (world.getBlockId(x, y, z) != 0) return false;
		world.setBlockAndMetadata(x, y, z, blockID, getMetadata(stack.getItemDamage()));
		stack.stackSize--;
		return true;
	}
}
