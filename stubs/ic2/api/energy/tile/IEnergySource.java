// Stand-in for IndustrialCraft 2's energy source marker.
package ic2.api.energy.tile;

public interface IEnergySource {}
