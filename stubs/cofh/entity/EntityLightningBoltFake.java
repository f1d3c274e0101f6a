// Replacement for CoFH Core's fake lightning bolt: it harms nothing and dies after a few ticks.
package cofh.entity;

import unnamed.Entity;
import unnamed.World;

public class EntityLightningBoltFake extends Entity {
	int lightningState = 2;

	public EntityLightningBoltFake(World world, double x, double y, double z) {
		super(world);
		setPosition(x, y, z);
	}

	@Override
	public void onUpdate() {
		if (--lightningState < 0) setDead();
	}
}
