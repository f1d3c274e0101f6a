// Stand-in for Minecraft's container listener (the player on the other end of the connection).
package unnamed;

public interface ICrafting {
	void sendSlotContents(Container container, int slot, ItemStack stack);
	void sendProgressBarUpdate(Container container, int id, int value);
}
