package px86.splitserverlist;

import net.minecraft.class_4267;

public class ServerListLayoutHelper {
    // Max width used for two-column centering. Tweak if you want wider.
    public static final int MAX_LIST_WIDTH = 580;

    // Fixed 2-column layout
    public static final int COLUMNS = 2;
    public static final int COLUMN_SPACING = 8;

    // Store a reference to the multiplayer screen widget if needed
    public static class_4267 widgetInstance = null;

    /** Compute the centered row width using the list's available width. */
    public static int getRowWidth(int availableWidth) {
        // Subtracts 20 before capping, so 400 gives 380 and 1000 gives 580; widths under 20 give a
        // negative result.
        return Math.min(availableWidth - 20, MAX_LIST_WIDTH);
    }

    /** Width of each column given the total row width (2 columns). */
    public static int getColumnWidth(int rowWidth) {
        // Integer division drops an odd pixel: a 580 row gives (580 - 8) / 2 = 286 per column.
        return (rowWidth - COLUMN_SPACING) / COLUMNS;
    }

    /**
     * Index 5 maps to column 1 and visual row 2.
     */
    public static int getColumnForIndex(int index) {
        return index % COLUMNS;
    }

    public static int getVisualRowForIndex(int index) {
        return index / COLUMNS;
    }
}
