// Stand-in for the sign-in library, which no package registry serves: only the members the client
// calls. Nobody is signed in: session checks answer as offline and profile lookups fail.
package com.mojang.authlib.exceptions;

public class AuthenticationUnavailableException extends AuthenticationException {
    public AuthenticationUnavailableException() {
    }

    public AuthenticationUnavailableException(String message) {
        super(message);
    }

    public AuthenticationUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
