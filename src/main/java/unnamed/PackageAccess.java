package unnamed;

/** The block registry under the name the dungeon room piece uses for it. */
public class PackageAccess extends Blocks {
}
