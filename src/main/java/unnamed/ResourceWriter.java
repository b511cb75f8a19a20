/*
 * Callback contract that receives a resource title together with its raw bytes.
 */
package unnamed;

public interface ResourceWriter
{
    void writeResource(String resourceTitle, byte[] resourceData);
}
