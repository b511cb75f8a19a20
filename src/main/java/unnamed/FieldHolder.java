/*
 * Lets any object hand out a reflective Field through getField.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldHolder {
    Field getField();
}
