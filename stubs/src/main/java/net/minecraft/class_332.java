// Stand-in for Minecraft's draw context (class_332): keeps each draw as a line instead of drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_332 {
    public final List<String> draws = new ArrayList<>();

    public void method_25290(RenderPipeline pipeline, class_2960 id, int x, int y, float u, float v, int width,
            int height, int textureWidth, int textureHeight) {
        draws.add(id + " " + x + " " + y + " " + width + " " + height);
    }
}
