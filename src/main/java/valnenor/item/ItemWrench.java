/*
 * Implements a multi-purpose wrench item that also answers the tool interfaces of several other
 * mods. Its real work happens in onItemUseFirst, which tries three cases in order: blocks
 * BlockUtils can rotate, tiles implementing IWrenchable, and tiles implementing
 * IReconfigurableFacing. The crowbar, hammer and configurator callbacks accept every request or
 * only swing the player's arm. Sneaking chooses between linking and boosting minecarts.
 */
package valnenor.item;

import buildcraft.api.tools.IToolWrench;

import chb.mods.mffs.api.IMFFS_Wrench;

import cofh.core.BlockUtils;

import cpw.mods.fml.client.FMLClientHandler;

import ic2.api.IWrenchable;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;

import java.util.logging.Level;

import valnenor.DefaultProps;
import valnenor.ValneNor;
import valnenor.Utils;

import powercrystals.minefactoryreloaded.api.IToolHammer;

import railcraft.common.api.core.items.IToolCrowbar;

import thermalexpansion.api.core.IReconfigurableFacing;

import universalelectricity.prefab.implement.IToolConfigurator;

import unnamed.Block;
import unnamed.EntityItem;
import unnamed.EntityMinecart;
import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.TileEntity;
import unnamed.UseAction;
import unnamed.World;

public class ItemWrench extends Item
		implements IToolConfigurator, IToolHammer, IToolCrowbar, IToolWrench
{
	public static boolean enable;
	/**
	 * When set, every IWrenchable removal is written to the mod's log with the player, the block
	 * and its coordinates.
	 */
	public static boolean enableIC2Logging = false;
	
	public ItemWrench(int id)
	{
		super(id);
		this.setMaxDamage(16);
		this.setUnlocalizedName("omniwrench");
		this.setMaxStackSize(1);
		this.setCreativeTab(ValneNor.tabOT);
	}
	
	@Override
	public int getIconFromDamage(int damage)
	{
		return this.iconIndex + damage;
	}
	
	@Override
	public String getItemDisplayName(ItemStack stack)
	{
		return DefaultProps.WRENCH_NAME;
	}
	
	@Override
	public int getMetadata(int damage)
	{
		return damage;
	}
	
	@Override
	public UseAction getItemUseAction(ItemStack stack)
	{
		return UseAction.BLOCK;
	}

	@Override
	public String getTextureFile()
	{
		return DefaultProps.TEXTURE_ITEMS;
	}
	
	@Override
	public boolean isFull3D()
	{
		return true;
	}

	@Override
	public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Reports every ordinary use as handled; the wrench effects are all done earlier in
		// onItemUseFirst.
		return true;
	}
	
	@Override
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{	
		int blockID = world.getBlockId(x, y, z);
		int metadata = world.getBlockMetadata(x, y, z);
		if (BlockUtils.canRotate(blockID)) {
			// Sneaking picks the alternate rotation and a lower-pitched sound (0.6 instead of
			// 0.8); the sound plays only on the client.
			if (player.isSneaking())
			{
				world.setBlockMetadata(x, y, z, BlockUtils.rotateVanillaBlockAlt(world, blockID, metadata, x, y, z));
				if (Utils.isClientWorld(world))
				{
					String soundName = Block.blocksList[blockID].stepSound.getBreakSound();
					FMLClientHandler.instance().getClient().sndManager.playSound(soundName, 1.0F, 0.6F);
				}
			}
			else
			{
				world.setBlockMetadata(x, y, z, BlockUtils.rotateVanillaBlock(world, blockID, metadata, x, y, z));
				if (Utils.isClientWorld(world))
				{
					String soundName = Block.blocksList[blockID].stepSound.getBreakSound();
					FMLClientHandler.instance().getClient().sndManager.playSound(soundName, 1.0F, 0.8F);
				}
			}
			// Returns true only on the server, so the client reports the click as not handled.
			return Utils.isServerWorld(world);
		}
		else
		{
			TileEntity tile = world.getBlockTileEntity(x, y, z);
			if (tile instanceof IWrenchable) {
				IWrenchable wrenchTile = (IWrenchable)tile;
				
				// Sneaking acts on the face opposite the clicked one, looked up in SIDE_OPPOSITE.
				if (player.isSneaking()) side = BlockUtils.SIDE_OPPOSITE[side];
				
				if (tile instanceof IMFFS_Wrench)
				{
					// A tile that also implements the MFFS wrench interface can veto the action
					// before facing or removal is checked.
					if (!((IMFFS_Wrench)tile).wrenchCanManipulate(player, side)) return false;
				}
				
						
				// Clicking the face the tile already faces removes the tile, if the tile allows
				// it; any other face turns the tile toward that face.
				if ((side == wrenchTile.getFacing()) && wrenchTile.wrenchCanRemove(player))
				{
					ItemStack dropBlock = wrenchTile.getWrenchDrop(player);
					if (enableIC2Logging) ValneNor.logOT.log(Level.INFO, "Player "+player.username+" used an OmniWrench to remove "+Block.blocksList[blockID].getBlockName()+" ("+blockID+":"+metadata+") at ("+x+","+y+","+z+")");
					// With a null drop the block stays in place, yet the method still returns as
					// handled on the server.
					if (dropBlock != null) {
						world.setBlockId(x, y, z, 0);
						if (Utils.isServerWorld(world))
						{
							float spread = 0.7F;
							// Each offset is nextFloat*0.7 + 0.15, keeping the drop between 0.15
							// and 0.85 inside the block; e.g. nextFloat 0.5 gives 0.5, the centre.
							double offX = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
							double offY = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
							double offZ = world.rand.nextFloat() * spread + (1.0F - spread) * 0.5D;
							EntityItem entity = new EntityItem(world, x + offX, y + offY, z + offZ, dropBlock);
							// Holds the drop back from pickup for 10 ticks.
							entity.delayBeforeCanPickup = 10;
							world.spawnEntityInWorld(entity);
						}
					}
					return Utils.isServerWorld(world);
				}
				else
				{
					if (Utils.isServerWorld(world))
					{
						// Horizontal sides (2 to 5) are always applied. Top or bottom is applied
						// only when the tile is both an energy source and an energy sink.
						if ((side != 0) && (side != 1))
						{
							wrenchTile.setFacing((short) side);
						}
						else
						{
							if (wrenchTile instanceof IEnergySource)
							{
								if (wrenchTile instanceof IEnergySink)
								{
									wrenchTile.setFacing((short) side);
								}
							}
						}
					}
					return Utils.isServerWorld(world);
				}
			} else if (tile instanceof IReconfigurableFacing) {
				// Only the server asks the tile to rotate and returns its answer; the client
				// reports false.
				if (!world.isRemote)
				{
					return ((IReconfigurableFacing)tile).rotateBlock();
				}
				else
				{
					return false;
				}
			}
			return false;
		}
	}

	@Override
	public boolean shouldPassSneakingClickToBlock(World world, int x, int y, int z)
	{
		return true;
	}

	@Override
	public boolean canWhack(EntityPlayer player, ItemStack crowbar, int x, int y, int z)
	{
		return true;
	}

	@Override
	public void onWhack(EntityPlayer player, ItemStack crowbar, int x, int y, int z)
	{
		player.swingItem();
	}

	@Override
	public boolean canLink(EntityPlayer player, ItemStack crowbar, EntityMinecart cart)
	{
		// Sneaking links carts and not sneaking boosts them, so the two actions never overlap.
		return player.isSneaking();
	}

	@Override
	public void onLink(EntityPlayer player, ItemStack crowbar, EntityMinecart cart)
	{
		player.swingItem();
	}

	@Override
	public boolean canBoost(EntityPlayer player, ItemStack crowbar, EntityMinecart cart)
	{
		return !player.isSneaking();
	}

	@Override
	public void onBoost(EntityPlayer player, ItemStack crowbar, EntityMinecart cart)
	{
		player.swingItem();
	}

	@Override
	public boolean canWrench(EntityPlayer player, int x, int y, int z)
	{
		return true;
	}

	@Override
	public void wrenchUsed(EntityPlayer player, int x, int y, int z) {}
}
