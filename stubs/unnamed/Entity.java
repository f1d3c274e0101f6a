// Stand-in for Minecraft's Entity.
package unnamed;

/**
 * Concrete here; Minecraft's Entity is abstract.
 */
public class Entity {
	public World worldObj;
	public double posX, posY, posZ, motionX, motionY, motionZ;
	public boolean isDead;

	public Entity(World world) { worldObj = world; }

	public void setPosition(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
	}

	public void onUpdate() {}

	public void setDead() { isDead = true; }
}
