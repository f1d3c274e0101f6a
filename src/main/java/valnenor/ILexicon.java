package valnenor;

import unnamed.la;
import unnamed.qx;

public interface ILexicon extends la {

	public boolean canConvert();
	
	public boolean hasMultipleEntries();

	public boolean canInteractWith(qx player); 

	public int getConvListSize();
	public void setConvListSize(int listSize);

	/**
	 * Packet IDs are bare ints; the interface fixes no range for them.
	 */
	public void handlePacket(int packetID);
	public void sendPacket(int packetID);
}
