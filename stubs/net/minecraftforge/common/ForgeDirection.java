// Stand-in for Forge's directions, in Minecraft's side order.
package net.minecraftforge.common;

public enum ForgeDirection { DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN }
