// Stand-in for Bukkit's Sign: the four lines that a block keeps.
package org.bukkit.block;

public class Sign implements BlockState {
    private final String[] lines = {"", "", "", ""};

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
