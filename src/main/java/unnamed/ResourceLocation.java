/*
 * Names a resource by a domain and a path, built from one colon-separated name or from two
 * separate parts. Equality and hashing use only domain and path.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public class ResourceLocation
{
    private BoxRenderer boxRenderer;
    private PrintableArrayList printableList;
    public String domain;
    public String path;
    /** The path under the name that the shader layout reports a failed load by. */
    public String location;

    @Override
    public String toString() {
        return this.domain + LiteralStrings.strings[90] + this.path;
    }

    public ResourceLocation(final String resourceName) {
        String resourceDomain = LiteralStrings.strings[298];
        String resourcePath = resourceName;
        final int colonIndex;
        // 58 is ':'. The path is everything after the first colon, and a domain is taken only when
        // the colon is at index 2 or later. For example, "ab:c" gives domain "ab" and path "c",
        // while "a:c" keeps the default domain with path "c".
        if ((colonIndex = resourceName.indexOf(58)) >= 0) {
            resourcePath = resourceName.substring(colonIndex + 1);
            if (colonIndex > 1) {
                resourceDomain = resourceName.substring(0, colonIndex);
            }
        }

        // Only this constructor lowercases the domain; the two-argument one stores it as given.
        this.domain = resourceDomain.toLowerCase();
        this.path = resourcePath;
        this.location = resourcePath;
    }

    public ResourceLocation(final String defaultMapCenterY, final String resourcePath) {
        Validate.notNull(resourcePath);
        // A null or empty domain falls back to the same default domain the one-argument
        // constructor uses.
        if (defaultMapCenterY != null && defaultMapCenterY.length() != 0) {
            this.domain = defaultMapCenterY;
        }
        else {
            this.domain = LiteralStrings.strings[298];
        }
        this.path = resourcePath;
        this.location = resourcePath;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceLocation)) {
            return false;
        }
        final ResourceLocation i;
        if (this.domain.equals((i = (ResourceLocation)o).domain)) {
            if (this.path.equals(i.path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, so location is left out.
        return 31 * this.domain.hashCode() + this.path.hashCode();
    }
}
