// Stand-in for Minecraft's tile entity renderer; binds nothing.
package unnamed;

public abstract class TileEntitySpecialRenderer {
	public abstract void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTick);

	protected void bindTextureByName(String path) {}
}
