/*
 * Declares an empty Swing panel type that inherits all of JPanel's behaviour unchanged.
 */
package unnamed;

import javax.swing.JPanel;

public class ContentPanel extends JPanel {}
