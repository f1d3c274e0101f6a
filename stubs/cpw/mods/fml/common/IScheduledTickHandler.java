// Stand-in for FML's scheduled tick handler.
package cpw.mods.fml.common;

public interface IScheduledTickHandler {
	void tickEnd(Object... tickData);
}
