// Stand-in for Minecraft's render pipeline: only passed along to draw calls here.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}
