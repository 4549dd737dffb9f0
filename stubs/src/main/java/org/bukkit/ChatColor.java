// Stand-in of Spigot 1.8.8's API: only what the plugin calls, with Spigot's signatures.
package org.bukkit;

public enum ChatColor {
	;

	/**
	 * Turns each altColorChar that stands before a colour or format code into the section sign.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++) {
			if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = '\u00A7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
