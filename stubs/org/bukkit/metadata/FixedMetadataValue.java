// Bukkit stand-in.
package org.bukkit.metadata;
public record FixedMetadataValue(org.bukkit.plugin.Plugin owner, Object value) { }
