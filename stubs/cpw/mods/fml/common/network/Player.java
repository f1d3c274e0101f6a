// Stand-in for FML's player marker.
package cpw.mods.fml.common.network;

public interface Player {}
