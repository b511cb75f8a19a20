/*
 * Holds two private fields that nothing in the class reads or sets.
 */
package unnamed;

public final class ModelHolder3
{
    private CaseInsensitiveTreeNode firstModel;
    private OptionsPanel secondModel;
}
