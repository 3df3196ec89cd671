package app.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Describes an API by its name and the builder of its clients.
 */
public final class Api<O extends Api.ApiOptions> {

    public <C extends AnyClient> Api(String name, ClientBuilder<C, O> builder, ClientKey<C> clientKey) {
        this.name = name;
        this.builder = builder;
    }

    public final String name;
    public final ClientBuilder<?, O> builder;

    /**
     * Options passed to an API.
     */
    public interface ApiOptions {
        /**
         * Shared instance for APIs that take no options.
         */
        NoOptions NO_OPTIONS = new NoOptions();
        
        /**
         * Holds no state, so the single NO_OPTIONS instance serves every API that takes no
         * options.
         */
        final class NoOptions implements ApiOptions {}
        
        /**
         * Options that carry an {@link Account}.
         */
        interface HasAccountOptions extends ApiOptions {
            /**
             * Returns the account available from a particular options object.
             */
            Account getAccount();
        }

        /**
         * Kept separate from HasAccountOptions so an API can ask for either kind of account.
         */
        interface HasGoogleSignInAccountOptions extends ApiOptions {

            /**
             * Returns the Google Sign-In account available from this options object.
             */
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }

    /**
     * A client built for an API.
     */
    public interface AnyClient {

        void connect(k4.h_2 accountAccessor, Set<Scope> set);

        boolean isConnected();

        Set<Scope> getScopes();

        void checkAvailability(k4.b_2.c_2 callback);

        void disconnect(String reason);

        void dump(k4.b_2.e_2 callback);

        boolean isConnecting();

        int getMinApkVersion();

        boolean providesAccount();

        h4.d_2[] getAvailableFeatures();

        String getEndpointPackageName();

        String getStartServiceAction();

        boolean requiresSignIn();
    }

    /**
     * Builds clients for an API.
     */
    public static abstract class ClientBuilder<T extends AnyClient, O> extends BuilderBase<T, O> {

        /**
         * Older entry point; forwards to {@link #buildClient}.
         */
        @Deprecated
        public T buildClientLegacy(Context context, Looper looper, k4.c_2 clientSettings, O options,
                                   i4.d_2.a_2 connected, i4.d_2.b_2 errorHandler) {
            // Passes its arguments straight through, so overriding buildClient covers both entry
            // points.
            return buildClient(context, looper, clientSettings, options, connected, errorHandler);
        }

        /**
         * Builds the client; subclasses must override this.
         */
        public T buildClient(Context context, Looper looper, k4.c_2 clientSettings, O options,
                             j4.c_2 connectedListener, j4.i_2 errorListener) {
            // A builder that does not override this fails on first use, not when it is
            // constructed.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    /**
     * Empty. It carries only the client and options type parameters.
     */
    public abstract static class BuilderBase<T, O> {
    }

    /**
     * Has no fields, so two keys are equal only when they are the same instance.
     */
    public static class ClientKeyBase<C> {
    }

    /**
     * Adds no state. It only ties the key to a client type.
     */
    public static final class ClientKey<C extends AnyClient> extends ClientKeyBase<C> {
    }
}
