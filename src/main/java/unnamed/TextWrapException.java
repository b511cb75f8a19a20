/*
 * Checked exception that adds no members of its own to Exception.
 */
package unnamed;

public class TextWrapException extends Exception
{

}
