package unnamed;

/** The compound tag under the name the fortress start piece's hooks take. */
public class ChunkEvent extends CompoundTag {
}
