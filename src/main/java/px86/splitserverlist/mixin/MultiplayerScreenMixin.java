/*
 * After the multiplayer screen finishes its init, resizes the server list widget to at most 620
 * wide, leaving at least 10 on each side, and centers it horizontally, passing back its own
 * method_25364 and method_46427 values unchanged.
 */
package px86.splitserverlist.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_4267;
import net.minecraft.class_437;
import net.minecraft.class_500;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Targets the multiplayer screen to widen the server list.
 */
@Mixin(class_500.class)
public abstract class MultiplayerScreenMixin extends class_437 {

    @Shadow protected class_4267 field_3043; // serverListWidget

    protected MultiplayerScreenMixin(class_2561 title) {
        super(title);
    }

    // Resize and center the server list after the screen is initialized
    @Inject(method = "method_25426()V", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        // Does nothing while the list widget is null.
        if (field_3043 != null) {
            // For example, field_22789 of 800 gives min(780, 620) = 620 and listX (800 - 620) / 2
            // = 90, while 300 gives 280 and 10.
            int listWidth = Math.min(field_22789 - 20, 620);
            int listX = (field_22789 - listWidth) / 2;
            field_3043.method_73369(listWidth, field_3043.method_25364(), listX, field_3043.method_46427());
        }
    }
}
