/*
 * Renders list entries holding dotted type names as the last segment, a separator, then the
 * qualifier, and shows packageIcon when that text starts with a fixed prefix and classIcon
 * otherwise. The static helpers test the first letter of the last dotted segment and do the
 * reformatting.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

public final class TypeIconRenderer extends DefaultListCellRenderer
{
    private Icon packageIcon;
    private Icon classIcon;
    
    @Override
    public final Component getListCellRendererComponent(final JList list, final Object value, final int n, final boolean b, final boolean b2) {
        final Component listCellRendererComponent = super.getListCellRendererComponent(list, value, n, b, b2);
        // value must be a String; any other type fails this cast.
        final String packageFirstName = toPackageFirstName((String)value);
        if (packageFirstName.startsWith(StringTable8.strings[511])) {
            this.setIcon(this.packageIcon);
        }
        else {
            this.setIcon(this.classIcon);
        }
        this.setText(packageFirstName);
        return listCellRendererComponent;
    }
    
    public static boolean isSimpleNameStartingWith(final String s, final char c) {
        // 46 is '.', so start moves just past the last dot; with no dot, or a dot only at index 0,
        // start stays 0. An empty string throws from charAt.
        final int lastIndex = s.lastIndexOf(46);
        int start = 0;
        if (lastIndex > 0) {
            start = lastIndex + 1;
        }
        // c is compared with the uppercased first character, so 'java.util.list' with 'L' returns
        // true.
        if (c == Character.toUpperCase(s.charAt(start))) {
            return true;
        }
        return false;
    }

    public static boolean startsWithChar(final String s, final char c) {
        return isSimpleNameStartingWith(s, c);
    }
    
    public static String toPackageFirstName(final String s) {
        final int lastIndex;
        // A name without a dot is returned unchanged; 'java.util.List' becomes 'List', the
        // separator, then 'java.util'.
        if ((lastIndex = s.lastIndexOf(46)) < 0) {
            return s;
        }
        return new StringBuffer().append(s.substring(lastIndex + 1)).append(LangStrings.strings[418]).append(s.substring(0, lastIndex)).toString();
    }
}
