// Stand-in for the JSON API's JsonMsg: sends its text to a player as a JSON chat message.
package com.coloredcarrot.jsonapi.impl;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class JsonMsg {
    private final String text;

    /** The stand-in does not use the flag: it sends the text, colour codes and all, as it is. */
    public JsonMsg(String text, boolean flag) {
        this.text = text;
    }

    public void send(Player player) {
        String json = "{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        Bukkit.getServer().print("to " + player.getName() + " (json): " + json);
    }
}
