// Stand-in for Minecraft's item use actions.
package unnamed;

public enum UseAction { NONE, BLOCK }
