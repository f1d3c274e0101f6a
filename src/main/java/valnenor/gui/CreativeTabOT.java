/*
 * A creative tab named by DefaultProps.NAME, whose icon is the wrench item's ID.
 */
package valnenor.gui;

import valnenor.DefaultProps;
import valnenor.ValneNor;

import unnamed.CreativeTabs;

public class CreativeTabOT extends CreativeTabs {

	public CreativeTabOT() {

		super(DefaultProps.NAME);
	}

	@Override
	public int getTabIconItemIndex() {

		return ValneNor.wrench.itemID;
	}
}
