// Stand-in for Minecraft's (and Forge's) Block, with the vanilla blocks that recipes and the wrench use.
package unnamed;

public class Block {
	public static final Block[] blocksList = new Block[4096];
	public static final Block wood = new Block(17), dispenser = new Block(23), cloth = new Block(35), obsidian = new Block(49),
			furnaceIdle = new Block(61), pumpkin = new Block(86);

	public final int blockID;
	public StepSound stepSound = new StepSound("stone");
	public String name = "tile";
	CreativeTabs tab;

	public Block(int id) {
		blockID = id;
		blocksList[id] = this;
	}

	public void setBlockName(String name) { this.name = "tile." + name; }
	public String getBlockName() { return name; }
	public void setCreativeTab(CreativeTabs tab) { this.tab = tab; }
	public String getTextureFile() { return "/terrain.png"; }
	public int damageDropped(int metadata) { return 0; }
	public boolean hasTileEntity(int metadata) { return false; }
	public TileEntity createTileEntity(World world, int metadata) { return null; }

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }

	public void breakBlock(World world, int x, int y, int z, int id, int metadata) { world.removeBlockTileEntity(x, y, z); }

	/**
	 * Always drops one of its own id at the centre; Minecraft uses idDropped, quantityDropped,
	 * fortune and a random offset, and skips client worlds.
	 */
	public void dropBlockAsItem(World world, int x, int y, int z, int metadata, int fortune) {
		world.spawnEntityInWorld(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, new ItemStack(blockID, 1, damageDropped(metadata))));
	}

	public static class StepSound {
		final String name;

		public StepSound(String name) { this.name = name; }

		public String getBreakSound() { return "dig." + name; }
	}
}
