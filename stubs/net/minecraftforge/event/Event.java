// Stand-in for Forge's event base class.
package net.minecraftforge.event;

public class Event {}
