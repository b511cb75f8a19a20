package unnamed;

/**
 * The directory handles of the temporary storage; the code names only the default one.
 */
public enum DirectoryHandle {
   DEFAULT
}
