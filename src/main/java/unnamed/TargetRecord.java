package unnamed;

/**
 * What a mob's targetEntity field holds; the code clears it and reads no member of it.
 */
public class TargetRecord {
}
