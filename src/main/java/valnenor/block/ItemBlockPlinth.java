package valnenor.block;

import valnenor.DefaultProps;

import unnamed.ItemBlock;
import unnamed.ItemStack;

public class ItemBlockPlinth extends ItemBlock {

	public ItemBlockPlinth(int id) {

		super(id);
		this.setMaxDamage(0);
		this.setHasSubtypes(true);
	}

	/**
	 * The damage is the placed metadata, so the recipe's damage-15 stack places an empty plinth.
	 */
	@Override
	public int getMetadata(int damage) {

		return damage;
	}

	@Override
	public String getItemDisplayName(ItemStack stack) {

		return DefaultProps.PLINTH_NAME;
	}
}
