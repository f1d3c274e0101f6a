/*
 * Contract for a lexicon inventory: conversion checks, player access, conversion list size, and
 * sending or handling numbered packets.
 */
package valnenor;

import unnamed.EntityPlayer;
import unnamed.IInventory;

public interface ILexicon extends IInventory {

	public boolean canConvert();
	
	public boolean hasMultipleEntries();

	public boolean canInteractWith(EntityPlayer player); 

	public int getConvListSize();
	public void setConvListSize(int listSize);

	public void handlePacket(int packetID);
	public void sendPacket(int packetID);
}
