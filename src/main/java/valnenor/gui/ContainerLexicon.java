/*
 * Builds the lexicon's slot container and keeps the client's copy in step with the server's. On
 * each server sync, detectAndSendChanges first ticks a hand-held lexicon, then syncs the slots. It
 * sends the conversion list size as progress bar 0 whenever that size changes, and
 * updateProgressBar on the client writes the size back into its lexicon. Closing the screen calls
 * the lexicon's closeChest.
 */
package valnenor.gui;

import valnenor.ILexicon;

import unnamed.Container;
import unnamed.EntityPlayer;
import unnamed.ICrafting;
import unnamed.InventoryPlayer;
import unnamed.ItemStack;
import unnamed.Slot;

/**
 * Slots: the input (0), the output (1) and the shown target (2), then the player's inventory.
 */
public class ContainerLexicon extends Container {

	public ILexicon myLexicon;
	/**
	 * The -1 start makes the first detectAndSendChanges send the size whenever the list size is
	 * not -1.
	 */
	int lastListSize = -1;

	public ContainerLexicon(InventoryPlayer inventory, ILexicon lexicon) {

		myLexicon = lexicon;
		addSlotToContainer(new Slot(lexicon, 0, 44, 35));
		addSlotToContainer(new Slot(lexicon, 1, 116, 35) {

			@Override
			public boolean isItemValid(ItemStack stack) {

				return false;
			}
		});
		// Slot 2 only shows the chosen target: the player can neither put anything in nor take it
		// out.
		addSlotToContainer(new Slot(lexicon, 2, 80, 35) {

			@Override
			public boolean isItemValid(ItemStack stack) {

				return false;
			}

			@Override
			public boolean canTakeStack(EntityPlayer player) {

				return false;
			}
		});
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				// Player inventory indices 9 to 35 fill three rows of 18-pixel slots; for example,
				// row 1, column 2 is index 20, at x 44 and y 102.
				addSlotToContainer(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			// The hotbar holds indices 0 to 8, on its own row at y 142.
			addSlotToContainer(new Slot(inventory, col, 8 + col * 18, 142));
		}
	}

	@Override
	public boolean canInteractWith(EntityPlayer player) {

		return myLexicon.canInteractWith(player);
	}

	/**
	 * The lexicon in the hand has no world to tick it, so it is updated here while its screen is open.
	 */
	@Override
	public void detectAndSendChanges() {

		if (myLexicon instanceof InventoryLexicon) {
			((InventoryLexicon) myLexicon).updateEntity();
		}
		super.detectAndSendChanges();

		if (lastListSize != myLexicon.getConvListSize()) {
			lastListSize = myLexicon.getConvListSize();
			for (ICrafting crafter : crafters) {
				crafter.sendProgressBarUpdate(this, 0, lastListSize);
			}
		}
	}

	@Override
	public void updateProgressBar(int id, int value) {

		if (id == 0) {
			myLexicon.setConvListSize(value);
		}
	}

	@Override
	public void onCraftGuiClosed(EntityPlayer player) {

		super.onCraftGuiClosed(player);
		myLexicon.closeChest();
	}
}
