/*
 * Event source whose fields hold a settings node, a tree with its model and renderer, and a
 * checkbox.
 */
package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JTree;

public class OptionsPanel extends EventSource {
   public CaseInsensitiveTreeNode settings;
   public JTree tree;
   private CompoundTag parentPanel;
   public ConfigTreeModel header;
   public JCheckBox checkBox;
   public NodeRenderer panel;
   private ShaderOptionItem option;
}
