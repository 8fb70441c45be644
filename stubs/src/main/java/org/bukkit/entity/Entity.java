// Stand-in for Bukkit's Entity: anything that can hit or be hit.
package org.bukkit.entity;

public interface Entity {
}
