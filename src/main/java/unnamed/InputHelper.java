package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Whether a key binding is held now. A binding on a mouse button keeps the button less 100 as its
 * key code, as the container screen compares them.
 */
public final class InputHelper {

    public static boolean isKeyDown(KeyBinding binding) {
        if (binding.keyCode < 0) {
            return Mouse.isButtonDown(binding.keyCode + 100);
        }
        return Keyboard.isKeyDown(binding.keyCode);
    }
}
