// Replacement for CoFH Core's fake lightning renderer; draws nothing.
package cofh.render;

import unnamed.Entity;
import unnamed.Render;

public class RenderLightningBoltFake extends Render {
	@Override
	public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTick) {}
}
