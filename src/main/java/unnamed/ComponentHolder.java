/*
 * Final holder class wrapping a single private Swing component field.
 */
package unnamed;

import javax.swing.JComponent;

public final class ComponentHolder {

   private JComponent component;
}
