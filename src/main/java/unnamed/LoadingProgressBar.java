/*
 * A Swing progress bar that adds nothing to JProgressBar.
 */
package unnamed;

import javax.swing.JProgressBar;

public final class LoadingProgressBar extends JProgressBar {}
