// Stand-in for Account Kit's AccountKitError.
package com.facebook.accountkit;

public final class AccountKitError {
    private final Type type;
    private final String userFacingMessage;

    public enum Type {
        /**
         * Only this error type exists in this stub, while Account Kit's enum has more, such as
         * NETWORK_CONNECTION_ERROR.
         */
        LOGIN_INVALIDATED("Login invalidated");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    AccountKitError(Type type, String userFacingMessage) {
        this.type = type;
        this.userFacingMessage = userFacingMessage;
    }

    public Type getErrorType() {
        return type;
    }

    public String getUserFacingMessage() {
        return userFacingMessage;
    }
}
