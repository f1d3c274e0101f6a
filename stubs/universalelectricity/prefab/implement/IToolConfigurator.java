// Stand-in for Universal Electricity's configurator marker.
package universalelectricity.prefab.implement;

public interface IToolConfigurator {}
