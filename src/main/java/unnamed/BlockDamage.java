package unnamed;

import java.util.HashMap;

/**
 * Hash map that the font renderer's string cache (ItemHolder2) extends: its callers only get, put
 * and clear entries.
 */
public class BlockDamage extends HashMap {
}
