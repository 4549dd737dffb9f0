package com.solrero.API;

import com.google.gson.JsonPrimitive;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ActionBarAPI
{
  public static void sendActionBar(Player P, String Msg)
  {
    CraftPlayer p = (CraftPlayer) P;
    // Every & is turned into §, so &a-style codes render as colours, but a literal & can never be
    // shown in the bar.
    // The text is written as a JSON string, so quotes and backslashes in it are escaped.
    IChatBaseComponent ChatComponent = IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(Msg
      .replaceAll("&", "§")) + "}");
    // type 2 puts the message in the action bar
    PacketPlayOutChat packet = new PacketPlayOutChat(ChatComponent, (byte)2);
    p.getHandle().playerConnection.sendPacket(packet);
  }
}
