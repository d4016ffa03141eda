// Stand-in for Minecraft's client (class_310): its window, and its world (null outside a world).
package net.minecraft;

public class class_310 {
    public class_638 field_1687;
    private final class_1041 window;

    public class_310(class_1041 window) {
        this.window = window;
    }

    public class_1041 method_22683() {
        return window;
    }
}
