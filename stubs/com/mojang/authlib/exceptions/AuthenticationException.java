// Stand-in for the sign-in library, which no package registry serves: only the members the client
// calls. Nobody is signed in: session checks answer as offline and profile lookups fail.
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {
    public AuthenticationException() {
    }

    public AuthenticationException(String message) {
        super(message);
    }

    public AuthenticationException(String message, Throwable cause) {
        super(message, cause);
    }
}
