// Stand-in for Minecraft's custom payload packet (a mod channel and its bytes).
package unnamed;

public class CustomPayloadPacket extends Packet {
	public String channel;
	public byte[] data;
	public int length;
}
