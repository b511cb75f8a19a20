/*
 * Holds a status window, its table model and a text field.
 */
package unnamed;

import javax.swing.JTextField;

public class LootTable2
{
    private StatusWindow window;
    private StatusTableModel model;
    private JTextField input;
}
