package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The name-tag lines kept per entity; the renderer draws an entity's lines in place of its name. */
public final class LabelRegistry {
   public Map<UUID, List<String>> entries = new HashMap<>();
}
