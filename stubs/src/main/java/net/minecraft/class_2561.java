// Stand-in for Minecraft's text (class_2561): only a screen's title type here.
package net.minecraft;

public interface class_2561 {
}
