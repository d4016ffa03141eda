// Stand-in for Minecraft's screen (class_437): separator textures, and init with a client and a size.
package net.minecraft;

public abstract class class_437 {
    public static final class_2960 field_49895 = class_2960.method_60656("textures/gui/header_separator.png");
    public static final class_2960 field_49896 = class_2960.method_60656("textures/gui/footer_separator.png");
    public static final class_2960 field_49897 = class_2960.method_60656("textures/gui/inworld_header_separator.png");
    public static final class_2960 field_49898 = class_2960.method_60656("textures/gui/inworld_footer_separator.png");

    protected class_310 client;
    public int field_22789; // width
    protected int height;

    /**
     * Drops the title, which Minecraft's screen keeps.
     */
    protected class_437(class_2561 title) {
    }

    public void method_25423(class_310 client, int width, int height) {
        this.client = client;
        this.field_22789 = width;
        this.height = height;
        method_25426();
    }

    protected void method_25426() {
    }
}
