// Stand-in for Forge's configuration property: a value kept as text, and its comment.
package net.minecraftforge.common;

public class Property {
	public String value;
	public String comment;

	public Property(String value) { this.value = value; }

	public boolean getBoolean(boolean defaultValue) {
		return value.equals("true") || value.equals("false") ? Boolean.parseBoolean(value) : defaultValue;
	}

	public int getInt(int defaultValue) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
