/*
 * Runs the lexicon tile, which converts a stack in slot 0 into another item sharing its
 * ore-dictionary name; the target is previewed in slot 2 and delivered into slot 1. On the server,
 * updateEntity rebuilds the list of candidates whenever the input changes. The player cycles that
 * list and triggers conversion through packets that sendPacket emits on the client and
 * handlePacket applies on the server. On the client, updateEntity only animates the book toward
 * the nearest player. Inventory and facing persist through NBT, and dismantle drops the stored
 * stacks plus the lexicon item.
 */
package valnenor.tileentity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;
import net.minecraftforge.oredict.OreDictionary;

import valnenor.DefaultProps;
import valnenor.ILexicon;
import valnenor.LexiconManager;
import valnenor.ValneNor;
import valnenor.Utils;

import unnamed.CustomPayloadPacket;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;

public class TileLexicon extends TileArtifact
implements ILexicon, ISidedInventory
{
	public ItemStack[] inventory;
	/**
	 * Horizontal side the block faces; 3 is the default, and this face is hidden from sided
	 * access.
	 */
	public byte facing = 3;

 	/**
 	 * Candidates for the current input's ore name; null when there are none.
 	 */
 	ArrayList convList;
 	/**
 	 * Index into convList of the previewed entry. -1 means the list must be rebuilt and the
 	 * selection found again from convItem.
 	 */
 	int convSelection;
 	/**
 	 * Either a copy of the input the list was built for, or the entry last selected; updateEntity
 	 * compares the input against it by ore equivalence to detect a new input.
 	 */
 	ItemStack convItem;
 	public int convListSize;

 	/**
 	 * Book animation state updated on the client; each value with a Prev twin keeps the prior
 	 * tick's value.
 	 */
 	public float pageFlip;
 	public float pageFlipPrev;
 	public float pageFlipTarget;
 	public float pageFlipSpeed;
 	public float bookSpread;
 	public float bookSpreadPrev;
 	public float bookRotation2;
 	public float bookRotationPrev;
 	public float bookRotation;

 	public TileLexicon()
 	{
 		inventory = new ItemStack[3];
 	}
 	
	/**
	 * Moves the input stack into slot 1 as the previewed item, limited by slot 1's maximum stack
	 * size. With a maximum of 64: output 60 and input 10 leave output 64 and input 6; output 20
	 * and input 10 give output 30 and empty the input.
	 */
	private void convert() {
 		if (!canConvert()) return;

 		convItem = inventory[2].copy();
		  if (inventory[1] == null) {
 			// An empty output slot receives a copy of the preview, resized to the input's count.
 			inventory[1] = inventory[2].copy();
 			inventory[1].stackSize = inventory[0].stackSize;
 			inventory[0] = null;
 		} else if ((inventory[1].stackSize + inventory[0].stackSize) > inventory[1].getMaxStackSize()) {
 			int diff = inventory[1].getMaxStackSize() - inventory[1].stackSize;
 			inventory[1].stackSize = inventory[1].getMaxStackSize();
 			inventory[0].stackSize -= diff;
 		} else {
 			inventory[1].stackSize += inventory[0].stackSize;
 			inventory[0] = null;
 		}
 	}

 	public void updateAnimation() {
 		bookSpreadPrev = bookSpread;
 		bookRotationPrev = bookRotation2;
 		// Only a player within 3 blocks of the centre opens the book and turns it toward them.
 		EntityPlayer player = worldObj.getClosestPlayer(xCoord + 0.5F, yCoord + 0.5F, zCoord + 0.5F, 3.0D);
 
 		if (player != null) {
 			double x = player.posX - (xCoord + 0.5F);
 			double z = player.posZ - (zCoord + 0.5F);
 			bookRotation = (float)Math.atan2(z, x);
 			bookSpread += 0.1F;

 			// While the book is still opening, and otherwise on a random 1 in 40 tick, the target
 			// page moves by a random step from -3 to 3. The loop repeats until the step is
 			// nonzero.
 			if ((bookSpread < 0.5F) || (worldObj.rand.nextInt(40) == 0)) {
 				float flip = pageFlipTarget;
 				do {
 					pageFlipTarget += worldObj.rand.nextInt(4) - worldObj.rand.nextInt(4);
 				} while (flip == pageFlipTarget);
 			}
 		} else {
 			bookRotation += 0.02F;
 			bookSpread -= 0.1F;
 		}

 		// Wraps both angles into [-π, π) so the differences below stay small.
 		while (bookRotation2 >= 3.1415927F) {
 			bookRotation2 -= 3.1415927F * 2F;
 		}while (bookRotation2 < -3.1415927F) {
 			bookRotation2 += 3.1415927F * 2F;
 		}while (bookRotation >= 3.1415927F) {
 			bookRotation -= 3.1415927F * 2F;
 		}while (bookRotation < -3.1415927F) {
 			bookRotation += 3.1415927F * 2F;
 		}
 		
		float rotDiff;
 		// Takes the shortest signed angle from the current to the target rotation, and 40% of it
 		// is closed per tick. E.g. target 3.0 and current -3.0 gives about -0.28, not 6.0.
 		for (rotDiff = bookRotation - bookRotation2; rotDiff >= 3.1415927F; rotDiff -= 3.1415927F * 2F) {}

 		while (rotDiff < -3.1415927F) {
 			rotDiff += 3.1415927F * 2F;
 		}
 
 		bookRotation2 += rotDiff * 0.4F;

 		if (bookSpread < 0.0F) {
 			bookSpread = 0.0F;
 		}if (bookSpread > 1.0F) {
 			bookSpread = 1.0F;
 		}
 
 		pageFlipPrev = pageFlip;
 		// The page moves 40% of the way to its target but at most 0.2 per tick, and the speed
 		// follows that step with 0.9 damping. E.g. target 5 from 0 asks for 2.0, which is clipped
 		// to 0.2.
 		float flipDiff = (pageFlipTarget - pageFlip) * 0.4F;
 		float maxFlip = 0.2F;
 
 		if (flipDiff < -maxFlip) {
 			flipDiff = -maxFlip;
 		}
 		
 		if (flipDiff > maxFlip) {
 			flipDiff = maxFlip;
 		}
 
 		pageFlipSpeed += (flipDiff - pageFlipSpeed) * 0.9F;
 		pageFlip += pageFlipSpeed;
 	}

 	@Override
	public void updateEntity() {
 		if (Utils.isClientWorld(this.worldObj)) {
 			updateAnimation();
 			return;
 		} if (inventory[0] != null && (convItem == null || !LexiconManager.equivalentOres(inventory[0], convItem))) {
 			String oreName = LexiconManager.getName(inventory[0]);
 			if (oreName == "") {
 				return;
 			}
 			
 			this.convList = OreDictionary.getOres(oreName);
 			this.convListSize = this.convList.size();
 			// An ore name with no entries clears the preview and the list.
 			if (convListSize == 0) {
 				inventory[2] = null;
 				this.convList = null;
 				this.convItem = null;
 				return;
 			}
 			inventory[2] = (ItemStack) this.convList.get(0);
 			this.convSelection = 0;
 			this.convItem = inventory[0].copy();
 		} else {
 			// After a reset to -1 with the same kind of input, the list is fetched again and the
 			// selection restored to the entry equal to convItem. With no match, the selection
 			// stays -1.
 			if (inventory[0] != null && this.convSelection == -1 && LexiconManager.equivalentOres(inventory[0], convItem)) {
 				String oreName = LexiconManager.getName(inventory[0]);
 				if (oreName == "") {
 					return;
 				}
 				
 				this.convList = OreDictionary.getOres(oreName);
 				this.convListSize = this.convList.size();
 				
 				for (int i = 0; i < this.convListSize; i++) {
 					if (this.convItem.isItemEqual((ItemStack) this.convList.get(i))) {
 						inventory[2] = (ItemStack) this.convList.get(i);
 						this.convSelection = i;
 						super.updateEntity();
 						return;
 					}
 				}
 				super.updateEntity();
 				return;
 			}
 			// An input without an ore name clears the preview and marks the list for rebuild.
 			if (LexiconManager.getName(inventory[0]) == "") {
  				inventory[2] = null;
 				this.convList = null;
 				this.convSelection = -1;
 				this.convListSize = 0;
 			}
 		}
 
 		super.updateEntity();
 	}
 
 	@Override
	public void readFromNBT(NBTTagCompound data) {
 		super.readFromNBT(data);
 		facing = data.getByte("side.facing");
 		// A missing key reads as 0, so an absent or zero facing falls back to the default 3.
 		if (facing == 0) facing = 3;
 		
  		NBTTagList list = data.getTagList("inventory");
 		// Starts from empty slots so stacks held before the load are discarded; entries whose slot
 		// index is out of range are skipped.
 		inventory = new ItemStack[inventory.length];

 		for (int i = 0; i < list.tagCount(); i++) {
 			NBTTagCompound compound = (NBTTagCompound) list.tagAt(i);
 			int slot = compound.getInteger("slot");
 			
 			if (slot >= 0 && slot < inventory.length) {
 				inventory[slot] = ItemStack.loadItemStackFromNBT(compound);
 			}
 		}
 	}
 
 	@Override
	public void writeToNBT(NBTTagCompound data) {
 		super.writeToNBT(data);
 		data.setByte("side.facing", facing);
 		
  		NBTTagList list = new NBTTagList();
 		// Only occupied slots are written, each tagged with its index.
 		for (int i = 0; i < inventory.length; ++i) {
 			if (inventory[i] != null) {
 				NBTTagCompound compound = new NBTTagCompound();
 				compound.setInteger("slot", i);
 				inventory[i].writeToNBT(compound);
 				list.appendTag(compound);
 			}
 		} data.setTag("inventory", list);
 	}
 	
 	@Override
	public boolean dismantle() {
 		// getSizeInventory reports 2, so only the input and output slots drop, not the preview in
 		// slot 2.
 		for (int slot = 0; slot < this.getSizeInventory(); slot++) {
 			ItemStack stack = this.getStackInSlot(slot);
 			if (stack != null) {
 				// Each offset lies between 0.1 and 0.9 inside the block.
 				float offX = worldObj.rand.nextFloat() * 0.8F + 0.1F;
 				float offY = worldObj.rand.nextFloat() * 0.8F + 0.1F;
 				float offZ = worldObj.rand.nextFloat() * 0.8F + 0.1F;
 
 				int size = stack.stackSize;
 				// Empties the source stack after its count is copied into the dropped stack.
 				stack.stackSize -= size;
 
 				EntityItem entity = new EntityItem(worldObj, xCoord + offX, yCoord + offY, zCoord + offZ, new ItemStack(stack.itemID, size, stack.getItemDamage()));
 
 				if (stack.hasTagCompound()) {
 					entity.getEntityItem().setTagCompound((NBTTagCompound) stack.getTagCompound().copy());
 				}
 
 				// Small random spread, with an upward bias of 0.2 on the vertical motion.
 				entity.motionX = (float) worldObj.rand.nextGaussian() * 0.05F;
 				entity.motionY = (float) worldObj.rand.nextGaussian() * 0.05F + 0.2F;
 				entity.motionZ = (float) worldObj.rand.nextGaussian() * 0.05F;
 
 				worldObj.spawnEntityInWorld(entity);
 			}
 		}
 		
 		float offX = worldObj.rand.nextFloat() * 0.8F + 0.1F;
 		float offY = worldObj.rand.nextFloat() * 0.8F + 0.1F;
 		float offZ = worldObj.rand.nextFloat() * 0.8F + 0.1F;
 		// The lexicon item itself is dropped as well, whatever the slots held.
 		EntityItem entity = new EntityItem(worldObj, xCoord + offX, yCoord + offY, zCoord + offZ, ValneNor.lexicon.copy());
 		entity.motionX = (float) worldObj.rand.nextGaussian() * 0.05F;
 		entity.motionY = (float) worldObj.rand.nextGaussian() * 0.05F + 0.2F;
 		entity.motionZ = (float) worldObj.rand.nextGaussian() * 0.05F;
 		worldObj.spawnEntityInWorld(entity);
 		
 		return true;
 	}
 
 	@Override
	public boolean openGui(EntityPlayer player) {
 		// The GUI id is the lexicon ordinal plus 16, unlike the id the held item uses.
 		player.openGui(ValneNor.instance, DefaultProps.Artifacts.LEXICON.ordinal()+16, worldObj, xCoord, yCoord, zCoord);
 		return true;
 	}
 
	@Override
	public void handlePacket(int command) {
 		switch (command) {
 		case DefaultProps.CONV_LIST_LEFT:
  			if (this.convList != null) {
 				// Adding size-1 and then taking the remainder steps back one with wrap-around.
 				// E.g. with size 3 from 0: 0+2=2, and 2%3 is 2.
 				this.convSelection += this.convList.size() - 1;
 				this.convSelection %= this.convList.size();
 				this.convItem = (ItemStack) this.convList.get(this.convSelection);
 				inventory[2] = convItem;
 			}
  			break;
 		case DefaultProps.CONV_LIST_RIGHT:
  			if (this.convList != null) {
 				this.convSelection++;
 				this.convSelection %= this.convList.size();
 				this.convItem = (ItemStack) this.convList.get(this.convSelection);
 				inventory[2] = convItem;
 			}
  			break;
 		case DefaultProps.CONVERT:
  			this.convert();
  			break;
 		default:
  			break;
 		}
  	}
  	
	@Override
	public void sendPacket(int command) {
 		// Only the client sends. The layout is a type byte, three coordinate ints and the command
 		// int, as PacketHandler reads it.
 		if (!Utils.isClientWorld(this.worldObj)) return;

 		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
 		DataOutputStream data = new DataOutputStream(bytes);

 		try {
 			data.writeByte(DefaultProps.Packets.TILE.ordinal());
 			data.writeInt(xCoord);
 			data.writeInt(yCoord);
 			data.writeInt(zCoord);
 			data.writeInt(command);
 		} catch (IOException ex) {
 			ex.printStackTrace();
 		}

 		CustomPayloadPacket packet = new CustomPayloadPacket();
 		packet.channel = DefaultProps.NET_CHANNEL_NAME;
 		packet.data = bytes.toByteArray();
 		packet.length = packet.data.length;
 		Utils.sendToServer(packet);
 	}

	@Override
	public boolean canConvert() {
		// Requires valid ore items in input and preview, two different items that share an ore
		// name, and an output slot that is empty or holds the preview item with room left.
		return !LexiconManager.invalidOre(this.inventory[0])
			&& !LexiconManager.invalidOre(this.inventory[2])
			&& !inventory[0].isItemEqual(inventory[2])
			&& LexiconManager.equivalentOres(inventory[0], inventory[2])
			&& (this.inventory[1] == null
				|| (inventory[1].isItemEqual(inventory[2])
				&& inventory[1].stackSize < inventory[1].getMaxStackSize()));
	}

	@Override
	public boolean hasMultipleEntries() {
		// Cycling only changes anything when there is more than one candidate.
		return this.convListSize > 1;
	}

	@Override
	public boolean canInteractWith(EntityPlayer player) {
		return this.isUseableByPlayer(player);
	}

	@Override
	public int getConvListSize() {
		return this.convListSize;
	}

	@Override
	public void setConvListSize(int size) {
		this.convListSize = size;
	}
 	
 	/* IINVENTORY */
 	@Override
	public int getSizeInventory() {
 		// Reports one slot fewer than the array, hiding the preview slot 2 from size-based
 		// callers.
 		return inventory.length-1;
 	}
 	
 	@Override
	public ItemStack getStackInSlot(int slot) {
 		return inventory[slot];
 	}
 	
 	@Override
	public ItemStack decrStackSize(int slot, int amount) {
 		if (inventory[slot] != null) {
 			// Asking for the whole stack or more hands over the stack itself and empties the slot.
 			if (inventory[slot].stackSize <= amount) {
 				ItemStack stack = inventory[slot];
 				inventory[slot] = null;
 				return stack;
 			}
 
 			ItemStack stack = inventory[slot].splitStack(amount);
 			if (inventory[slot].stackSize <= 0) {
 				inventory[slot] = null;
 			}
 			return stack;
 		}
 
 		return null;
 	}
 
 	@Override
	public ItemStack getStackInSlotOnClosing(int slot) {
 		if (inventory[slot] != null) {
 			ItemStack stack = inventory[slot];
 			inventory[slot] = null;
 			return stack;
 		}
 
 		return null;
 	}
 	
 	@Override
	public void setInventorySlotContents(int slot, ItemStack stack) {
 		inventory[slot] = stack;
 		// Stacks above 64 are cut down in place.
 		if (stack != null && stack.stackSize > getInventoryStackLimit()) {
 			stack.stackSize = getInventoryStackLimit();
 		}
 	}
 	
 	@Override
	public String getInvName() {
 		return DefaultProps.ARTIFACT_NAMES[DefaultProps.Artifacts.LEXICON.ordinal()];
 	}
 
 	@Override
	public int getInventoryStackLimit() {
 		return 64;
 	}
 
 	@Override
	public void onInventoryChanged() {}
 
 	@Override
	public boolean isUseableByPlayer(EntityPlayer player) {
 		// Valid only while this tile is still the one at its position.
 		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this;
 	}
 
 	@Override
	public void openChest() {}
 
 	@Override
	public void closeChest() {}
 	/* END IINVENTORY */
 	
 	@Override
	public int getStartInventorySide(ForgeDirection side) {
 		return 0;
 	}
 
 	@Override
	public int getSizeInventorySide(ForgeDirection side) {
 		// Only horizontal sides (ordinal 2 or more) other than the facing side reach one slot,
 		// starting at 0, the input. Top, bottom and the front get none.
 		if (side.ordinal() >= 2 && side.ordinal() != facing) {
 			return 1;
 		}
 
 		return 0;
 	}
}
