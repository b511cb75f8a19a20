/*
 * Pairs a Swing button with a label string in two private fields.
 */
package unnamed;

import javax.swing.JButton;

public final class ButtonBinding {
	private JButton button;
	private String label;
}
