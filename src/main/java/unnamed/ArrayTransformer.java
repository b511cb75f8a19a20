/*
 * Single-method contract that turns an array of ModelProvider values into ParseMode values.
 */
package unnamed;

public interface ArrayTransformer
{
    ParseMode[] merge(ModelProvider[] modelProviders);
}
