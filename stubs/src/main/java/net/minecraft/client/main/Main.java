// Stand-in for Minecraft's start: WIDTH [SERVER...] runs the client entrypoints, opens the multiplayer
// screen with those servers in a window WIDTH wide (no world) and prints what its list placed and drew.
package net.minecraft.client.main;

import java.util.Arrays;

import net.fabricmc.loader.Loader;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws ReflectiveOperationException {
        int width = Integer.parseInt(args[0]);
        Loader.runClientEntrypoints();
        class_500 screen = new class_500(Arrays.copyOfRange(args, 1, args.length));
        screen.method_25423(new class_310(new class_1041(width)), width, 240);
        class_4267 list = screen.getServerList();
        class_332 context = new class_332();
        list.render(context);
        System.out.println("list x=" + list.method_46426() + " width=" + list.method_25368() + "\nrow left="
                + list.method_25342() + " width=" + list.method_25322() + "\nscrollbar x=" + list.method_65507()
                + "\ncontents height=" + list.method_44395());
        for (class_4267.Entry e : list.method_25396()) {
            System.out.println("entry " + e.name + " " + e.x + " " + e.y + " " + e.width + " " + e.height);
        }
        context.draws.forEach(draw -> System.out.println("draw " + draw));
    }
}
