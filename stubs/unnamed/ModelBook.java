// Stand-in for Minecraft's book model; draws nothing.
package unnamed;

public class ModelBook {
	public void render(Entity entity, float time, float flipLeft, float flipRight, float spread, float unused, float scale) {}
}
