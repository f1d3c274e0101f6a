/*
 * Defines the artifact item, where each damage value picks an icon offset and an entry of
 * ARTIFACT_NAMES. Sneak-right-clicking with the lexicon artifact opens its GUI. Using any artifact
 * on a plinth whose metadata is 15 shows a fake lightning strike and explosion. On the server it
 * then stores the artifact's damage value as the plinth metadata and takes the item from
 * non-creative players.
 */
package valnenor.item;

import cofh.entity.EntityLightningBoltFake;

import java.util.List;

import valnenor.DefaultProps;
import valnenor.ValneNor;
import valnenor.Utils;

import unnamed.CreativeTabs;
import unnamed.EntityPlayer;
import unnamed.EntityStatusPacket;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.UseAction;
import unnamed.World;

public class ItemArtifact extends Item
{
	public static boolean[] enable = new boolean[3];
	
	public ItemArtifact(int id)
	{
		super(id);
		this.setMaxDamage(0);
		this.setUnlocalizedName("artifact");
		this.setMaxStackSize(1);
		this.setCreativeTab(ValneNor.tabOT);
	}

	@Override
	public void getSubItems(int id, CreativeTabs tab, List list)
	{
		// Only damage 0 is listed, so only the first artifact appears in the creative tab.
		for (int i = 0; i < 1; ++i) {
			list.add(new ItemStack(id, 1, i));
		}
	}
	
	@Override
	public int getIconFromDamage(int damage)
	{
		return this.iconIndex + damage;
	}
	
	@Override
	public String getItemDisplayName(ItemStack stack)
	{
		// The damage value indexes ARTIFACT_NAMES directly, so a damage outside that array's range
		// throws.
		return DefaultProps.ARTIFACT_NAMES[stack.getItemDamage()];
	}
	
	@Override
	public int getMetadata(int damage)
	{
		return damage;
	}
	
	@Override
	public UseAction getItemUseAction(ItemStack stack)
	{
		return UseAction.NONE;
	}

	@Override
	public String getTextureFile()
	{
		return DefaultProps.TEXTURE_ITEMS;
	}
	
	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
	{
		if (player.isSneaking() && stack.getItemDamage() == DefaultProps.Artifacts.LEXICON.ordinal()) {
			// Passes the lexicon's ordinal as the GUI id; the placed lexicon tile adds 16 to the
			// same id.
			player.openGui(ValneNor.instance, DefaultProps.Artifacts.LEXICON.ordinal(), world, (int)player.posX, (int)player.posY, (int)player.posZ);
		}
		return stack;
	}

	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		if (player.isSneaking()) return false;
		int blockID = world.getBlockId(x, y, z);
		int metadata = world.getBlockMetadata(x, y, z);
		// Metadata 15 marks a plinth ready to receive an artifact. Afterwards its metadata becomes
		// the artifact's damage value, e.g. 0 for the first artifact.
		if (blockID == ValneNor.blockPlinth.blockID && metadata == 0x0F)
		{
			EntityLightningBoltFake fakeBolt = new EntityLightningBoltFake(world, x, y, z);
			world.spawnEntityInWorld(fakeBolt);
			Utils.doFakeExplosion(world, x, y, z, false);
			
			// The bolt and explosion run on both sides, but the broadcast, the metadata change and
			// the item removal happen only on the server.
			if (Utils.isServerWorld(world))
			{
				EntityStatusPacket packet = new EntityStatusPacket(fakeBolt);
				packet.status = 1;
				Utils.sendToPlayers(packet, world, x, y, z, DefaultProps.LIGHTNING_RANGE);
				
				world.setBlockMetadata(x, y, z, stack.getItemDamage());
				if (!player.capabilities.isCreativeMode) player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
			}
		}
		// Returns true even when the target was not a ready plinth.
		return true;
	}
}
