/*
 * List cell renderer that shows each String value with its tabs replaced by spaces, using that
 * text as both cell text and tooltip; a non-String value fails the cast.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class TabSafeListCellRenderer extends DefaultListCellRenderer
{

   public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
   {
      String path = ((String) value).replace('\t', ' ');

      Component result = super.getListCellRendererComponent(list, path, index, isSelected, cellHasFocus);
      this.setText(path);
      this.setToolTipText(path);

      return result;
   }

}
