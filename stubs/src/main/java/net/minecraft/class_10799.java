// Stand-in for Minecraft's render pipelines (class_10799): the one the mod draws with.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_10799 {
    public static final RenderPipeline field_56883 = new RenderPipeline();
}
