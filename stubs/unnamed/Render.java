// Stand-in for Minecraft's entity renderer.
package unnamed;

public abstract class Render {
	public abstract void doRender(Entity entity, double x, double y, double z, float yaw, float partialTick);
}
