// Bukkit stand-in: prints and keeps messages.
package org.bukkit.command;
public abstract class CommandSender {
  public java.util.List<String> messages = new java.util.Vector<>();
  public void sendMessage(String m) { System.out.println(m); messages.add(m); }
}
