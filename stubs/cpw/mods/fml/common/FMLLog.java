// Stand-in for FML's log.
package cpw.mods.fml.common;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FMLLog {
	static final Logger logger = Logger.getLogger("ForgeModLoader");

	public static Logger getLogger() { return logger; }

	public static void log(Level level, Throwable error, String format, Object... data) { logger.log(level, String.format(format, data), error); }
}
