/*
 * Annotation type that carries a single string through value().
 */
package unnamed;

public @interface Tag2
{

    String value();
}
