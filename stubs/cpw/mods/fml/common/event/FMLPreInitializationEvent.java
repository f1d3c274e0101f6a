// Stand-in for FML's pre-initialization event.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	final File configDir;

	public FMLPreInitializationEvent(File configDir) { this.configDir = configDir; }

	public File getModConfigurationDirectory() { return configDir; }
}
