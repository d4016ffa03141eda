// Stand-in for Minecraft's entry list (class_350), with plain single-column bodies of its own.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> {
    protected final int field_62109; // entry height
    protected final class_310 field_22740; // client
    private final List<E> entries = new ArrayList<>();
    private int x;
    private int y;
    private int width;
    private int height;

    public class_350(class_310 client, int width, int height, int y, int entryHeight) {
        field_22740 = client;
        field_62109 = entryHeight;
        method_73369(width, height, 0, y);
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_55442() {
        return x + width;
    }

    public int method_55443() {
        return y + height;
    }

    // Nothing scrolls the list here.
    public double method_44387() {
        return 0;
    }

    public List<E> method_25396() {
        return entries;
    }

    public void method_73369(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        method_73367();
    }

    public void addEntry(E entry) {
        entries.add(entry);
        method_73367();
    }

    // Single column: rows span the list and the scrollbar sits inside its right edge.
    public int method_25322() {
        // Minecraft's list gives rows a fixed width of 220 centred in the list; here rows span all
        // of it.
        return width;
    }

    public int method_25342() {
        return x;
    }

    public int method_65507() {
        return x + width - 6;
    }

    public int method_44395() {
        return entries.size() * field_62109;
    }

    // From the list's top
    private void method_73367() {
        for (int i = 0; i < entries.size(); i++) {
            E entry = entries.get(i);
            entry.method_46421(method_25342());
            entry.method_46419(y + i * field_62109);
            entry.method_73381(method_25322());
            entry.method_73383(field_62109);
        }
    }

    public void render(class_332 context) {
        method_57715(context);
        method_57713(context);
    }

    // Background and separators span the list's own bounds.
    protected void method_57715(class_332 context) {
        // Always the out-of-world textures here, for background and separators alike; Minecraft
        // switches to in-world ones while the client has a world.
        context.method_25290(class_10799.field_56883, class_2960.method_60656("textures/gui/menu_list_background.png"),
                x, y, 0, 0, width, height, 32, 32);
    }

    protected void method_57713(class_332 context) {
        context.method_25290(class_10799.field_56883, class_437.field_49895, x, y - 2, 0, 0, width, 2, 32, 2);
        context.method_25290(class_10799.field_56883, class_437.field_49896, x, method_55443(), 0, 0, width, 2, 32, 2);
    }

    public abstract static class class_351<E extends class_351<E>> {
        public int x;
        public int y;
        public int width;
        public int height;

        public void method_46421(int x) {
            this.x = x;
        }

        public void method_46419(int y) {
            this.y = y;
        }

        public void method_73381(int width) {
            this.width = width;
        }

        public void method_73383(int height) {
            this.height = height;
        }
    }
}
