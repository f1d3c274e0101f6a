// Stand-in for Minecraft's player: inventory, creative flag, sneaking, open container, swings and chat.
package unnamed;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete here; Minecraft's EntityPlayer is abstract.
 */
public class EntityPlayer extends Entity implements Player {
	public final String username;
	public final InventoryPlayer inventory = new InventoryPlayer();
	public final PlayerCapabilities capabilities = new PlayerCapabilities();
	public final List<String> chat = new ArrayList<>();
	public Container openContainer;
	public boolean sneaking;
	public int swings;

	public EntityPlayer(World world, String username) {
		super(world);
		this.username = username;
	}

	public boolean isSneaking() { return sneaking; }
	public void swingItem() { swings++; }
	public void addChatMessage(String message) { chat.add(message); }
	public ItemStack getCurrentEquippedItem() { return inventory.getCurrentItem(); }

	/**
	 * Drops at the player's feet with no motion or pickup delay, where Minecraft throws it
	 * forward.
	 */
	public void dropPlayerItem(ItemStack stack) { worldObj.spawnEntityInWorld(new EntityItem(worldObj, posX, posY, posZ, stack)); }

	public void openGui(Object mod, int id, World world, int x, int y, int z) { NetworkRegistry.instance().openGui(this, mod, id, world, x, y, z); }

	public void closeScreen() {
		if (openContainer != null) openContainer.onCraftGuiClosed(this);
		openContainer = null;
	}

	/** A right click on a block, in the order Minecraft (with Forge) asks the held item and the block. */
	public boolean activateBlockOrUseItem(int x, int y, int z, int side) {
		ItemStack held = getCurrentEquippedItem();
		Item item = held == null ? null : held.getItem();
		// Hit offsets are always 0.5 here, whatever point the player clicked.
		if (item != null && item.onItemUseFirst(held, this, worldObj, x, y, z, side, 0.5F, 0.5F, 0.5F)) return true;
		Block block = Block.blocksList[worldObj.getBlockId(x, y, z)];
		if (block != null && (!isSneaking() || item == null || item.shouldPassSneakingClickToBlock(worldObj, x, y, z))
				&& block.onBlockActivated(worldObj, x, y, z, this, side, 0.5F, 0.5F, 0.5F)) return true;
		return item != null && item.onItemUse(held, this, worldObj, x, y, z, side, 0.5F, 0.5F, 0.5F);
	}

	public static class PlayerCapabilities {
		public boolean isCreativeMode;
	}
}
