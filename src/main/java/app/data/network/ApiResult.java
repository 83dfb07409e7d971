/*
 * Models the outcome of a network call as one of two nested final types. Success carries a body;
 * Error carries an optional error body, a message and an optional code. Each defines equals,
 * hashCode and toString over all of its fields.
 */
package app.data.network;

import b0.r.c.h;

public abstract class ApiResult<T> {
    /**
     * Both subclasses call this constructor with null, and the marker argument is not used.
     */
    public ApiResult(b0.r.c.f_2 marker) {
    }

    public ApiResult() {
    }

    public static final class Success<T> extends ApiResult<T> {
        public T body;

        public Success(T body) {
            super(null);
            this.body = body;
        }

        /**
         * True when other is this same object, or another Success whose body passes h.b against
         * this body. A Success is never equal to an Error.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Success) {
                    final Success that = (Success) other;
                    if (h.b(this.body, that.body)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            final T value = this.body;
            // A null body hashes to 0.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Success(body=" + this.body + ")";
        }
    }

    public static final class Error<T> extends ApiResult<T> {
        public final Object errorBody;

        public final String errorMessage;

        public final Integer errorCode;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Error) {
                    final Error that = (Error) other;
                    if (h.b(this.errorBody, that.errorBody) && h.b(this.errorMessage, that.errorMessage) && h.b(this.errorCode, that.errorCode)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            final Object body = this.errorBody;
            // Each field's hash is folded in by multiplying by 31, and null fields count as 0. For
            // example, a null body, message "a" (hash 97) and code 5 give (0 + 97) * 31 + 5 =
            // 3012.
            final int bodyHash = (body != null ? body.hashCode() : 0) * 31;
            final String message = this.errorMessage;
            final int messageHash = (bodyHash + (message != null ? message.hashCode() : 0)) * 31;
            final Integer code = this.errorCode;
            return messageHash + (code != null ? code.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Error(errorBody=" + this.errorBody + ", errorMessage=" + this.errorMessage + ", errorCode=" + this.errorCode + ")";
        }

        public Error(Object errorBody, String errorMessage, Integer errorCode) {
            super(null);
            // errorMessage is passed to h.g together with its name before it is stored. errorBody
            // and errorCode go through no such call and may be null.
            h.g(errorMessage, "errorMessage");
            this.errorBody = errorBody;
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
        }
    }
}
