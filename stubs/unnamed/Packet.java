// Stand-in for Minecraft's network packet base class.
package unnamed;

public abstract class Packet {}
