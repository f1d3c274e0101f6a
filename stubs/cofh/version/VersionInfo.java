// Replacement for CoFH Core's VersionInfo: reads the release file, whose first line holds the newest
// version and the Minecraft version it is for, and compares both with what runs. The system property
// cofh.version.file names a local release file to read instead of the release URL.
package cofh.version;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.Minecraft;

public class VersionInfo {
	final String modName, modVersion, releaseUrl;
	final Logger log;
	String latestVersion;
	boolean newVersion, minecraftOutdated;

	public VersionInfo(String modName, String modVersion, String releaseUrl, Logger log) {
		this.modName = modName;
		this.modVersion = modVersion;
		this.releaseUrl = releaseUrl;
		this.log = log;
	}

	public void checkForNewVersion() {
		String file = System.getProperty("cofh.version.file");
		try (BufferedReader in = new BufferedReader(new InputStreamReader(file != null ? new FileInputStream(file) : new URL(releaseUrl).openStream(), "UTF-8"))) {
			String[] release = in.readLine().trim().split(" ");
			latestVersion = release[0];
			int minecraft = compare(release[1], Minecraft.getVersion());
			minecraftOutdated = minecraft > 0;
			newVersion = minecraft == 0 && compare(latestVersion, modVersion) > 0;
		} catch (Exception e) {
			log.log(Level.WARNING, "Version check for " + modName + " failed: " + e);
		}
	}

	static int compare(String a, String b) {
		String[] left = a.split("\\."), right = b.split("\\.");
		for (int i = 0; i < Math.max(left.length, right.length); i++) {
			int diff = Integer.compare(i < left.length ? Integer.parseInt(left[i]) : 0, i < right.length ? Integer.parseInt(right[i]) : 0);
			if (diff != 0) return diff;
		}
		return 0;
	}

	public boolean isMinecraftOutdated() { return minecraftOutdated; }
	public boolean isNewVersionAvailable() { return newVersion; }
}
