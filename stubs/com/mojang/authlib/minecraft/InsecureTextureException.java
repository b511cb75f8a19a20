// Stand-in for the sign-in library, which no package registry serves: only the members the client
// calls. Nobody is signed in: session checks answer as offline and profile lookups fail.
package com.mojang.authlib.minecraft;

public class InsecureTextureException extends RuntimeException {
    public InsecureTextureException(String message) {
        super(message);
    }
}
