package unnamed;

/**
 * Pairs an OptionsPanel with a CaseInsensitiveTreeNode in two private fields.
 */
public final class OptionsNodeHolder {
  private OptionsPanel panel;
  
  private CaseInsensitiveTreeNode node;
}
