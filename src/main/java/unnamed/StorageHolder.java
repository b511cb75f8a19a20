package unnamed;

/**
 * Holds one private StatusWindow reference, with no methods that read or set it.
 */
public final class StorageHolder {

   private StatusWindow storage;

}
