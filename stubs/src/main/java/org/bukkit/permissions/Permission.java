// Stand-in for Bukkit's Permission: a node name; the stand-in grants every node to operators.
package org.bukkit.permissions;

public class Permission {
    private final String name;

    public Permission(String name) {
        this.name = name;
    }
}
