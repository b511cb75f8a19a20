package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class TabSafeListCellRenderer extends DefaultListCellRenderer
{

   public final Component getListCellRendererComponent(JList arg0, Object arg1, int arg2, boolean arg3, boolean arg4)
   {
      // Values must be Strings. Tabs become spaces in both the cell text and the tooltip.
      String path = ((String) arg1).replace('\t', ' ');

      Component result = super.getListCellRendererComponent(arg0, path, arg2, arg3, arg4);
      this.setText(path);
      this.setToolTipText(path);

      return result;
   }

}
