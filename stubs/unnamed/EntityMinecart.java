// Stand-in for Minecraft's minecart.
package unnamed;

public class EntityMinecart extends Entity {
	public EntityMinecart(World world) { super(world); }
}
