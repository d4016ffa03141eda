// Stand-in for Minecraft's server list (class_4267): an entry list whose entries carry a server name.
package net.minecraft;

public class class_4267 extends class_350<class_4267.Entry> {
    public class_4267(class_310 client, int width, int height, int y, int entryHeight) {
        super(client, width, height, y, entryHeight);
    }

    public static class Entry extends class_350.class_351<Entry> {
        public final String name;

        public Entry(String name) {
            this.name = name;
        }
    }
}
