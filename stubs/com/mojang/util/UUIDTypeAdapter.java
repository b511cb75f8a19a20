// Stand-in for the sign-in library's UUID helper, which no package registry serves: reads a
// player id written as 32 hex digits without dashes.
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {
    public static UUID fromString(String input) {
        return UUID.fromString(input.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
    }
}
