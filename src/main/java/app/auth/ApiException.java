package app.auth;

import com.google.android.gms.common.api.Status;

/**
 * An exception that carries a failure {@link Status}.
 */
public class ApiException extends Exception {
    @Deprecated
    public final Status status;

    /**
     * Constructs an ApiException from a status object.
     */
    public ApiException(Status status) {
        // The message is status.j and status.k joined by ": ". A null k leaves a trailing ": "
        // instead of the text "null".
        super(status.j + ": " + (status.k == null ? "" : status.k));
        this.status = status;
    }
}
