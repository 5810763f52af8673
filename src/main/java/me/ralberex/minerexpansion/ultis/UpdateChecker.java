/*
 * Reads a Spigot resource's latest version over HTTPS in an async task and hands its first
 * whitespace-separated token to the consumer, which therefore runs off the main thread; an empty
 * reply calls nothing, and an IOException is only logged.
 */
package me.ralberex.minerexpansion.ultis;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public record UpdateChecker(JavaPlugin plugin, int resourceId) {
    public void getVersion(Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (Scanner scanner = new Scanner(new URL("https://api.spigotmc.org/legacy/update.php?resource=" + resourceId).openStream())) {
                if (scanner.hasNext())
                    consumer.accept(scanner.next());
            } catch (IOException e) {
                plugin.getLogger().info("Unable to check for updates: " + e.getMessage());
            }
        });
    }
}
