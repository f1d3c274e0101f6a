// Stand-in for Minecraft's network connection, handed to packet handlers.
package unnamed;

public interface NetworkManager {}
