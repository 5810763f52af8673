// Bukkit stand-in, also the task that Server runs.
package org.bukkit.scheduler;
import org.bukkit.Bukkit;
public abstract class BukkitRunnable implements Runnable, BukkitTask {
  public long wait, period;
  public boolean done;
  public void cancel() { done = true; }
  public BukkitTask runTaskLater(Object plugin, long delay) { return runTaskTimer(plugin, delay, 0); }
  /**
   * Bukkit throws on a second scheduling; this does not.
   */
  public BukkitTask runTaskTimer(Object plugin, long delay, long period) {
    wait = delay;
    this.period = period;
    Bukkit.getServer().tasks.add(this);
    return this;
  }
}
