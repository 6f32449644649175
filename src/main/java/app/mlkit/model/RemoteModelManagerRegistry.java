package app.mlkit.model;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps remote model classes to the providers of their remote model managers.
 */
public class RemoteModelManagerRegistry {

    /** Model registration which ties together a remote model and the provider of its remote model manager. */
    @KeepForSdk
    public static class RemoteModelRegistration {

        /** Remote model class for the model being registered. */
        private final Class modelClass;

        /** Provider of the remote model manager which corresponds to modelClass. */
        private final Provider provider;

        /**
         * Creates model registration instance.
         *
         * @param modelClass Remote model class for the model being registered
         * @param provider Provider of the remote model manager which corresponds to modelClass.
         */
        @KeepForSdk
        public <RemoteT extends RemoteModel> RemoteModelRegistration(
                @NonNull Class<RemoteT> modelClass,
                @NonNull Provider<? extends RemoteModelManagerInterface<RemoteT>> provider) {
            // Stored as raw types, so the pairing of provider and model class is checked only by
            // this constructor's generic signature.
            this.modelClass = modelClass;
            this.provider = provider;
        }

        final Provider getProvider() {
            return provider;
        }

        final Class getModelClass() {
            return modelClass;
        }
    }

    /**
     * Keyed by remote model class; each value is the provider given for it.
     */
    private final Map providersByClass;

    @KeepForSdk
    public RemoteModelManagerRegistry(@NonNull Set<RemoteModelRegistration> registrations) {
        // Providers are stored as given and never called here, so no manager is created while the
        // registry is built.
        providersByClass = new HashMap<>();
        // With two registrations for the same class, the one iterated later wins, and a Set does
        // not define that order.
        for (RemoteModelRegistration registration : registrations) {
            providersByClass.put(registration.getModelClass(), registration.getProvider());
        }
    }
}
