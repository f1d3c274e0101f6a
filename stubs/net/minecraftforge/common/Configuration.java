// Stand-in for Forge's Configuration: a plain text file, "category.key=value" a line, each comment above
// its line as "# ...". Like Forge's, it makes the file (and its folders) when it is missing.
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
	final File file;
	final LinkedHashMap<String, Property> properties = new LinkedHashMap<>();

	public Configuration(File file) throws IOException {
		this.file = file;
		file.getParentFile().mkdirs();
		file.createNewFile();
		for (String line : Files.readAllLines(file.toPath())) {
			int equals = line.indexOf('=');
			if (!line.startsWith("#") && equals > 0) properties.put(line.substring(0, equals).trim(), new Property(line.substring(equals + 1).trim()));
		}
	}

	public Property get(String category, String key, String defaultValue) {
		return properties.computeIfAbsent(category + "." + key, k -> new Property(defaultValue));
	}

	public void save() throws IOException {
		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			for (Map.Entry<String, Property> entry : properties.entrySet()) {
				if (entry.getValue().comment != null) out.println("# " + entry.getValue().comment);
				out.println(entry.getKey() + "=" + entry.getValue().value);
			}
		}
	}
}
