/*
 * Renders list entries by applying the default Swing rendering, then reading the entry as an
 * ErrorReport for its context text and cause message.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class ErrorCellRenderer extends DefaultListCellRenderer
{
    @Override
    public final Component getListCellRendererComponent(final JList<?> list, final Object obj, final int index, final boolean isSelected, final boolean hasFocus)
    {
        super.getListCellRendererComponent(list, obj, index, isSelected, hasFocus);
        ErrorReport error;
        // Every list value must be an ErrorReport; any other value raises ClassCastException here.
        final String s = (error = (ErrorReport)obj).context.toString();
        final String s2;
        // The cause may carry no message, and only a non-null message reaches the escaper.
        if ((s2 = error.cause.getMessage()) != null) 
        {
            new StringBuffer().append(s).append(LiteralStrings.strings[90]).append(TextEscaper.escape(s2)).toString();
        } 

        if (error.cause instanceof ItemListError)
        {
            throw null;
        } 
        
        throw null;
    }
}
