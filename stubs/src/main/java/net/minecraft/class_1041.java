// Stand-in for Minecraft's window (class_1041): only its scaled width.
package net.minecraft;

public class class_1041 {
    private final int scaledWidth;

    public class_1041(int scaledWidth) {
        this.scaledWidth = scaledWidth;
    }

    public int method_4486() {
        return scaledWidth;
    }
}
