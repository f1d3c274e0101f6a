// Stand-in for Thermal Expansion's reconfigurable facing API.
package thermalexpansion.api.core;

public interface IReconfigurableFacing {
	boolean rotateBlock();
}
