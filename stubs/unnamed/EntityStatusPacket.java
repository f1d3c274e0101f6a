// Stand-in for Minecraft's entity status packet.
package unnamed;

public class EntityStatusPacket extends Packet {
	public final Entity entity;
	public int status;

	public EntityStatusPacket(Entity entity) { this.entity = entity; }
}
