package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A named key that the player can rebind, with whether it is held and how many presses wait to
 * be handled.
 */
public class KeyBinding
{
    private static final List bindings = new ArrayList();
    private static final Map byKeyCode = new HashMap();
    public final String name;
    public final String category;
    public int keyCode;
    public boolean pressed;
    public int pressTime;
    /** The key code under the name that the keystroke display reads it by; kept in step with keyCode. */
    public int ownerID;

    public KeyBinding(String name, int keyCode, String category)
    {
        this.name = name;
        this.keyCode = keyCode;
        this.ownerID = keyCode;
        this.category = category;
        bindings.add(this);
        byKeyCode.put(Integer.valueOf(keyCode), this);
    }

    /** Whether the key is held, under the name that the HUD overlay reads it by. */
    public boolean isDown()
    {
        return this.pressed;
    }

    /** Takes one counted press, if there is one. */
    public boolean wasPressed()
    {
        if (this.pressTime == 0) {
            return false;
        }
        --this.pressTime;
        return true;
    }

    public void setKeyCode(int keyCode)
    {
        this.keyCode = keyCode;
        this.ownerID = keyCode;
    }

    /**
     * Rebuilds the lookup by key code after bindings changed their keys.
     */
    public static void resetMapping()
    {
        byKeyCode.clear();
        Iterator it = bindings.iterator();
        while (it.hasNext()) {
            KeyBinding binding = (KeyBinding) it.next();
            byKeyCode.put(Integer.valueOf(binding.keyCode), binding);
        }
    }

    public static void setPressed(int keyCode, boolean pressed)
    {
        KeyBinding binding = (KeyBinding) byKeyCode.get(Integer.valueOf(keyCode));
        if (binding != null) {
            binding.pressed = pressed;
        }
    }

    /**
     * Counts one press for the binding on the given key.
     */
    public static void pulse(int keyCode)
    {
        KeyBinding binding = (KeyBinding) byKeyCode.get(Integer.valueOf(keyCode));
        if (binding != null) {
            ++binding.pressTime;
        }
    }
}
