// Stand-in of CraftBukkit's server internals (v1_8_R3): only what the plugin reaches.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonParser;

public interface IChatBaseComponent {

	String getText();

	class ChatSerializer {

		/**
		 * Parses a JSON text component, such as {"text": "Hi"}.
		 */
		public static IChatBaseComponent a(String json) {
			String text = new JsonParser().parse(json).getAsJsonObject().get("text").getAsString();
			return () -> text;
		}
	}
}
