// Stand-in for MineFactory Reloaded's hammer marker.
package powercrystals.minefactoryreloaded.api;

public interface IToolHammer {}
