/*
 * Marker interface; adds no members to Map.Entry.
 */
package unnamed;

import java.util.Map;

public abstract interface SettingEntry
  extends Map.Entry
{
}
