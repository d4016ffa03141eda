// Stand-in for Minecraft's multiplayer screen (class_500): its init makes the server list, one entry
// a server name it was given.
package net.minecraft;

public class class_500 extends class_437 {
    protected class_4267 field_3043; // server list
    private final String[] servers;

    public class_500(String... servers) {
        super(null);
        this.servers = servers;
    }

    // Across the screen, between a 32-pixel header and footer
    @Override
    protected void method_25426() {
        field_3043 = new class_4267(client, field_22789, height - 64, 32, 36);
        for (String server : servers) {
            field_3043.addEntry(new class_4267.Entry(server));
        }
    }

    public class_4267 getServerList() {
        return field_3043;
    }
}
