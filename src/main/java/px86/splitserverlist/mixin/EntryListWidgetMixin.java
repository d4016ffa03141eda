package px86.splitserverlist.mixin;

import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_350;
import net.minecraft.class_4267;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import px86.splitserverlist.ServerListLayoutHelper;

/**
 * Targets the abstract core list logic so we can tweak layout for the server list only.
 */
@Mixin(class_350.class)
public abstract class EntryListWidgetMixin {

    // Entry height field in the abstract list (used when laying out entries)
    @Shadow
    protected int field_62109; // entryHeight

    @Shadow
    protected class_310 field_22740; // client

    // Keep direct references to same textures used internally, for use in full-screen background draw
    private static final class_2960 splitserverlist$MENU_LIST_BACKGROUND_TEXTURE = class_2960.method_60656("textures/gui/menu_list_background.png");
    private static final class_2960 splitserverlist$INWORLD_MENU_LIST_BACKGROUND_TEXTURE = class_2960.method_60656("textures/gui/inworld_menu_list_background.png");

    // Helper: are we the server list?
    @Unique
    private boolean splitserverlist$isServerList() {
        // Every injection below returns early unless this holds, so other class_350 lists keep
        // their own behaviour.
        return (Object) this instanceof class_4267;
    }

    @Unique
    private class_350<?> splitserverlist$self() {
        // Cast through Object because the mixin class is not declared as a class_350 subtype.
        return (class_350<?>) (Object) this;
    }

    // Centered, "filled" row width
    @Inject(method = "method_25322()I", at = @At("HEAD"), cancellable = true)
    private void splitserverlist$overrideRowWidth(CallbackInfoReturnable<Integer> cir) {
        if (!splitserverlist$isServerList()) return;

        class_350<?> self = splitserverlist$self();
        cir.setReturnValue(ServerListLayoutHelper.getRowWidth(self.method_25368())); // getWidth()
    }

    // Make background texture extend fully across the screen width (no side gaps).
    @Inject(method = "method_57715(Lnet/minecraft/class_332;)V", at = @At("HEAD"), cancellable = true)
    private void splitserverlist$fullWidthBackground(class_332 context, CallbackInfo ci) {
        if (!splitserverlist$isServerList()) return;

        class_350<?> self = splitserverlist$self();
        // Same field_1687 null test as the separator textures below; keep the two in step.
        class_2960 identifier = (field_22740.field_1687 == null) ? splitserverlist$MENU_LIST_BACKGROUND_TEXTURE
                : splitserverlist$INWORLD_MENU_LIST_BACKGROUND_TEXTURE;

        int screenWidth = field_22740.method_22683().method_4486();
        int bgY = self.method_46427();
        int bgHeight = self.method_25364(); // getHeight()

        float regionX = self.method_55442();
        // Includes method_44387, truncated to int, which is the same amount subtracted from entry
        // y in the layout, so the pattern moves with the entries.
        float regionY = self.method_55443() + (int) self.method_44387();

        // Starts at x 0 and spans the whole screen width rather than the list's own bounds.
        context.method_25290(class_10799.field_56883, identifier, 0, bgY, regionX, regionY, screenWidth, bgHeight, 32, 32);
        // Cancelling stops the original background from also drawing over this one.
        ci.cancel();
    }

    // Make header/footer separators span the full width (no side gaps).
    @Inject(method = "method_57713(Lnet/minecraft/class_332;)V", at = @At("HEAD"), cancellable = true)
    private void splitserverlist$fullWidthHeaderAndFooterSeparators(class_332 context, CallbackInfo ci) {
        if (!splitserverlist$isServerList()) return;

        class_350<?> self = splitserverlist$self();
        class_2960 header = (field_22740.field_1687 == null) ? class_437.field_49895 : class_437.field_49897;
        class_2960 footer = (field_22740.field_1687 == null) ? class_437.field_49896 : class_437.field_49898;

        int screenWidth = field_22740.method_22683().method_4486();

        // Header separator at the top edge of the list body
        context.method_25290(class_10799.field_56883, header, 0, self.method_46427() - 2, 0.0f, 0.0f, screenWidth, 2, 32, 2);
        // Footer separator at the bottom edge of the list body
        context.method_25290(class_10799.field_56883, footer, 0, self.method_55443(), 0.0f, 0.0f, screenWidth, 2, 32, 2);

        ci.cancel(); // Avoid duplicate vanilla separators
    }

    // Keep our row left aligned with the widened row width
    @Inject(method = "method_25342()I", at = @At("HEAD"), cancellable = true)
    private void splitserverlist$overrideRowLeft(CallbackInfoReturnable<Integer> cir) {
        if (!splitserverlist$isServerList()) return;

        class_350<?> self = splitserverlist$self();
        int rowWidth = ServerListLayoutHelper.getRowWidth(self.method_25368());
        // Centers the row in the list. A list 600 wide at x 10 gives row width 580 and left 10 +
        // 300 - 290 = 20. The same formula is repeated in the scrollbar and layout methods and
        // must stay identical.
        int left = self.method_46426() + self.method_25368() / 2 - rowWidth / 2;
        cir.setReturnValue(left);
    }

    // Prevent overlap with scrollbar: clamp the scrollbar X to stay inside the list's right edge.
    @Inject(method = "method_65507()I", at = @At("HEAD"), cancellable = true)
    private void splitserverlist$overrideScrollbarX(CallbackInfoReturnable<Integer> cir) {
        if (!splitserverlist$isServerList()) return;

        class_350<?> self = splitserverlist$self();
        int rowWidth = ServerListLayoutHelper.getRowWidth(self.method_25368());
        int rowLeft = self.method_46426() + self.method_25368() / 2 - rowWidth / 2;

        // Place the scrollbar 6 px plus a 2px gap past the row's right edge.
        int preferredScrollbarX = rowLeft + rowWidth + 6 + 2;
        int maxScrollbarX = self.method_46426() + self.method_25368() - 6; // do not go past list's right edge
        int scrollbarX = Math.min(preferredScrollbarX, maxScrollbarX);
        cir.setReturnValue(scrollbarX);
    }

    // Place entries into two columns for the server list only (idx 0..N-1 → col/row).
    @Inject(method = "method_73367()V", at = @At("HEAD"), cancellable = true)
    private void splitserverlist$twoColumnLayout(CallbackInfo ci) {
        if (!splitserverlist$isServerList()) return;

        class_350<?> self = splitserverlist$self();
        List<? extends class_350.class_351<?>> entries = self.method_25396();
        // Still cancels so the single-column layout does not run on an empty list.
        if (entries.isEmpty()) {
            ci.cancel();
            return;
        }

        int rowWidth = ServerListLayoutHelper.getRowWidth(self.method_25368());
        int columnWidth = ServerListLayoutHelper.getColumnWidth(rowWidth);

        int rowLeft = self.method_46426() + self.method_25368() / 2 - rowWidth / 2;

        // The 2 px top offset pairs with the +4 added in the contents height.
        int baseY = self.method_46427() + 2 - (int) self.method_44387();
        int rowHeight = this.field_62109; // entryHeight

        int rowIndex = 0;
        // The row advances only after the last column, so entries 0 and 1 share row 0 and 2 and 3
        // share row 1. An odd last entry sits alone in column 0.
        for (int i = 0; i < entries.size(); ++i) {
            class_350.class_351<?> entry = entries.get(i);
            int column = i % ServerListLayoutHelper.COLUMNS;
            // For a 580 row, column 1 starts at rowLeft + 286 + 8 = rowLeft + 294.
            int x = rowLeft + column * (columnWidth + ServerListLayoutHelper.COLUMN_SPACING);
            int y = baseY + rowIndex * rowHeight;

            entry.method_46421(x);
            entry.method_73381(columnWidth);
            entry.method_46419(y);
            entry.method_73383(rowHeight);

            if (column == ServerListLayoutHelper.COLUMNS - 1) {
                rowIndex++;
            }
        }

        ci.cancel(); // Do not run vanilla single-column layout for the server list
    }

    @Inject(method = "method_44395()I", at = @At("HEAD"), cancellable = true)
    private void splitserverlist$twoColumnContentsHeight(CallbackInfoReturnable<Integer> cir) {
        if (!splitserverlist$isServerList()) return;

        class_350<?> self = splitserverlist$self();
        int entryCount = self.method_25396().size();
        // Rounds up, so 5 entries need 3 rows.
        int rowCount = (entryCount + ServerListLayoutHelper.COLUMNS - 1) / ServerListLayoutHelper.COLUMNS;
        // Three rows of height 36 give 3 * 36 + 4 = 112.
        int height = rowCount * field_62109 + 4;
        cir.setReturnValue(height);
    }
}
