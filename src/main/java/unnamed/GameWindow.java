package unnamed;

import javax.swing.JFrame;

/**
 * A Swing frame with no members of its own.
 */
public final class GameWindow extends JFrame
{

}
