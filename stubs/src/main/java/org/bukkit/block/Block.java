// Stand-in for Bukkit's Block: a block in the world that a player clicks.
package org.bukkit.block;

public interface Block {
}
