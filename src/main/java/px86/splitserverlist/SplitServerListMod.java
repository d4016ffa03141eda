package px86.splitserverlist;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Renders the multiplayer server list in two columns.
 * Does NOT modify server list data or add entries.
 */
public class SplitServerListMod implements ClientModInitializer {
    /**
     * Also the logger name, so this mod's log lines carry this id.
     */
    public static final String MOD_ID = "splitserverlist";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // Nothing is registered here; startup only logs.
        LOGGER.info("Split Server List mod initialized");
    }
}
