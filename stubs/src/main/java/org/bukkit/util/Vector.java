// Stand-in for Bukkit's Vector: players stand still in the stand-in, so it holds nothing.
package org.bukkit.util;

public class Vector {
}
