// Stand-in for IndustrialCraft 2's energy sink marker.
package ic2.api.energy.tile;

public interface IEnergySink {}
