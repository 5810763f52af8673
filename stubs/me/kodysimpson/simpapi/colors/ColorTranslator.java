// SimpAPI stand-in.
package me.kodysimpson.simpapi.colors;
public class ColorTranslator {
  public static String translateColorCodes(String s) { return s.replaceAll("&([0-9a-fk-or])", "§$1"); }
}
