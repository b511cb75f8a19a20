// Stand-in for the sign-in library, which no package registry serves: only the members the client
// calls. Nobody is signed in: session checks answer as offline and profile lookups fail.
package com.mojang.authlib.exceptions;

public class InvalidCredentialsException extends AuthenticationException {
    public InvalidCredentialsException() {
    }

    public InvalidCredentialsException(String message) {
        super(message);
    }

    public InvalidCredentialsException(String message, Throwable cause) {
        super(message, cause);
    }
}
