package unnamed;

/** The block registry under the second name that part of the code uses for it. */
public class ResourceTable extends Blocks {
}
