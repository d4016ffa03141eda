package px86.splitserverlist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px86.splitserverlist.ServerListLayoutHelper.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

// Runs with the loader stand-in as java agent, so the game's stand-ins carry the mod's mixins.
class SplitServerListTest {
    private static final String GUI = "minecraft:textures/gui/";
    /**
     * JUnit makes a new test instance per test by default, so the world set in one test never
     * reaches another; 1000 is the window's scaled width, whatever width the screen itself gets.
     */
    private final class_310 client = new class_310(new class_1041(1000));

    // The server list of a multiplayer screen 240 high, in a window 1000 wide.
    private class_4267 open(int width, String... servers) {
        class_500 screen = new class_500(servers);
        // Init stores the client and size before the screen builds its list, so the list comes out
        // 240 - 64 = 176 high at y 32.
        screen.method_25423(client, width, 240);
        return screen.getServerList();
    }

    // Each entry's x, y, width and height, then each draw.
    private static List<String> shown(class_350<class_4267.Entry> list) {
        List<String> shown = new ArrayList<>();
        // Bounds are read before render, so they show the placement made when entries were added
        // or the list resized.
        list.method_25396().forEach(e -> shown.add(e.x + " " + e.y + " " + e.width + " " + e.height));
        class_332 context = new class_332();
        list.render(context);
        shown.addAll(context.draws);
        return shown;
    }

    @Test
    void startRunsTheClientEntrypoint() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The test expects the mod's log line on stderr, so it is captured here and restored
        // before the assertion.
        System.setErr(new PrintStream(log, true));
        Loader.runClientEntrypoints();
        System.setErr(err);
        assertTrue(log.toString().contains("INFO splitserverlist - Split Server List mod initialized"));
    }

    @Test
    void multiplayerScreenWidensAndCentresTheList() {
        class_4267 list = open(1000);
        // The list is 620 wide and centred in the 1000 window, (1000 - 620) / 2 = 190, while y and
        // height stay 32 and 176.
        assertEquals(List.of(190, 620, 32, 176),
                List.of(list.method_46426(), list.method_25368(), list.method_46427(), list.method_25364()));
        // A 300-wide screen gives a 280-wide list instead of 620.
        assertEquals(280, open(300).method_25368());
    }

    @Test
    void serverListPlacesEntriesInTwoColumns() {
        class_4267 list = open(1000, "a", "b", "c", "d", "e");
        // Rows are 580 wide and start 20 in from the list's x of 190.
        assertEquals(List.of(580, 210), List.of(list.method_25322(), list.method_25342()));
        // Two columns of 286 with an 8 gap fill the 580 row (x 210 and 504); entries go left then
        // right, each row 36 below the last from y 34, so the fifth starts the third row at 106.
        assertEquals(List.of("210 34 286 36", "504 34 286 36", "210 70 286 36", "504 70 286 36", "210 106 286 36"),
                shown(list).subList(0, 5));
    }

    @Test
    void scrollingFitsTwoColumns() {
        // Five entries take three rows, 3 * 36 = 108, plus 4 gives 112.
        assertEquals(112, open(1000, "a", "b", "c", "d", "e").method_44395());
        // 798 is the row's right edge, 210 + 580 = 790, plus 8.
        assertEquals(798, open(1000).method_65507());
        // Kept inside the list's right edge less 6.
        assertEquals(284, open(300).method_65507());
    }

    @Test
    void backgroundAndSeparatorsSpanTheScreen() {
        // Outside a world the background and both separators span the full 1000 window even though
        // the screen is only 620 wide.
        assertEquals(List.of(GUI + "menu_list_background.png 0 32 1000 176", GUI + "header_separator.png 0 30 1000 2",
                GUI + "footer_separator.png 0 208 1000 2"), shown(open(620)));
        // Giving the client a world switches every draw to an in-world texture.
        client.field_1687 = new class_638();
        assertTrue(shown(open(620)).stream().allMatch(draw -> draw.startsWith(GUI + "inworld_")));
    }

    @Test
    void otherListsKeepTheirOwnBehaviour() {
        class_350<class_4267.Entry> list = new class_350<>(client, 700, 100, 20, 10) {
        };
        list.addEntry(new class_4267.Entry("a"));
        list.addEntry(new class_4267.Entry("b"));
        assertEquals(List.of(700, 0, 694, 20),
                List.of(list.method_25322(), list.method_25342(), list.method_65507(), list.method_44395()));
        assertEquals(List.of("0 20 700 10", "0 30 700 10", GUI + "menu_list_background.png 0 20 700 100",
                GUI + "header_separator.png 0 18 700 2", GUI + "footer_separator.png 0 120 700 2"), shown(list));
    }

    @Test
    void layoutHelperRules() {
        // Row width 380 for 400 and 580 for 1000, column width 286 for 581, and zero-based index 5
        // falls in column 1 of visual row 2, as with two entries per row.
        assertEquals(List.of(380, 580, 286, 1, 2), List.of(getRowWidth(400), getRowWidth(1000), getColumnWidth(581),
                getColumnForIndex(5), getVisualRowForIndex(5)));
    }
}
