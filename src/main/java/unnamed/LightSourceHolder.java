package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dynamic light sources of LightCache: a RenderChunkList per entity id, and a list of the same
 * entries that is rebuilt when listChanged is set.
 */
public final class LightSourceHolder {

  public Map entryMap = new HashMap();
  public boolean listChanged;
  private List entryList = new ArrayList();

  public final RenderChunkList getEntry(int id) {
    return (RenderChunkList)this.entryMap.get(id);
  }

  public final int size() {
    return this.entryMap.size();
  }

  public final List getEntryList() {
    if (this.listChanged) {
      this.entryList.clear();
      this.entryList.addAll(this.entryMap.values());
      this.listChanged = false;
    }
    return this.entryList;
  }
}
