// Stand-in for Minecraft's identifier (class_2960): a namespaced path.
package net.minecraft;

public final class class_2960 {
    private final String id;

    private class_2960(String id) {
        this.id = id;
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft:" + path);
    }

    @Override
    public String toString() {
        return id;
    }
}
