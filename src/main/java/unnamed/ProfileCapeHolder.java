/*
 * Reads a player's entries and profile data from the buffer in a fixed field order, then applies
 * them in handle: the UUID's registry entry is replaced or removed according to active, earlier
 * named entries are dropped, and each entry is filed by style and, when visible, set on the
 * matching player in the world.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProfileCapeHolder extends Packet2 {

  public List<ErrorReport2> entries = new ArrayList<>();
  public boolean active;
  public int[] size;
  public String uuid;
  public String name;

  @Override
  public final void process(ForwardingByteBuf buf) {
    this.uuid = buf.readString(52);
    // Every entry's fields are read in the same order whether used or not; EMOTE entries keep only
    // the label parsed as an int, which throws NumberFormatException if it is not numeric.
    int entryCount = buf.readInt();

    for (int n = 0; n < entryCount; n++) {
      long longValue = buf.readLong();
      float blendValue = buf.readFloat();
      boolean isBgr = buf.readBoolean();

      String path = buf.readString(512);
      String label = buf.readString(128);
      ButtonStyle style = ButtonStyle.fromName(buf.readString(128));

      assert style != null;

      if (style == ButtonStyle.EMOTE) {
        this.entries.add(new ErrorReport2(this.uuid, Integer.parseInt(label), style));
      }
      else {
        this.entries.add(new ErrorReport2(longValue, this.uuid, label, style, blendValue, isBgr, path));
      }
    }

    this.name = buf.readString(16);
    this.active = buf.readBoolean();

    this.size = new int[] { buf.readInt(), buf.readInt() };
  }

  @Override
  public final void handle(ForwardingByteBuf buf) {
  }

  @Override
  public final void handle(NetworkClient server) {
    // A UUID string lacking the marker substring is rewritten by normalizeUuid before it is
    // parsed.
    String uuidString = this.uuid.contains(LiteralStrings.strings[183]) ? this.uuid : UuidRegistry.normalizeUuid(this.uuid);

    if (this.active) {
      ClientMain.getInstance().uuidRegistry.entries.put(UUID.fromString(uuidString), new PropertiesReader(this.name, this.size));
    }
    else {
      ClientMain.getInstance().uuidRegistry.entries.remove(UUID.fromString(uuidString));
    }

    // Runs before the loop adds entries, so it cannot remove this packet's own entries.
    ClientMain.getInstance().namedEntries.removeByName(uuidString);

    for (ErrorReport2 info : this.entries) {
      // Each entry is guarded on its own, so a failure such as a malformed UUID is printed and
      // only that entry is skipped.
      try {
        switch (info.getStyle()) {
        case BLINK:
          ClientMain.getInstance().namedEntries.items.add(info);
          break;
        case STATIC7:
          ClientMain.getInstance().namedEntries.extraItems.add(info);
          break;
        case EMOTE:
          ClientMain.getInstance().entityTracker.ids.add(info.getCount());
          break;
        }

        Entity guy = server.clientState.world == null ? null : server.clientState.world.getEntityByUuid(UUID.fromString(uuidString));

        if (info.isVisible() && guy instanceof SkinnedClientPlayer) {
          if (info.getStyle() == ButtonStyle.CAPE) {
            ((SkinnedClientPlayer) guy).skinLocation = info.getLabel();
          }
          else {
            ((SkinnedClientPlayer) guy).collisionBox = info;
          }
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
