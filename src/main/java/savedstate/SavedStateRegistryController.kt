/*
 * Connects a SavedStateRegistryOwner's lifecycle to a SavedStateRegistry and forwards restore and
 * save calls to it. Attaching must happen while the owner is still INITIALIZED. performRestore
 * attaches first if that has not happened and must run before the owner reaches STARTED.
 * performSave passes the bundle straight to the registry.
 */
package savedstate

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Class that allows to control [SavedStateRegistry].
 */
public class SavedStateRegistryController private constructor(private val owner: SavedStateRegistryOwner) {

    /**
     * Returns SavedStateRegistry.
     */
    public val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    /**
     * Set by performAttach, so performRestore triggers the attach at most once itself.
     */
    private var restored = false

    @MainThread
    public fun performAttach() {
        val lifecycle = owner.lifecycle
        // check throws IllegalStateException once the owner has moved past INITIALIZED, for
        // example when it is already CREATED.
        check(lifecycle.currentState === Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        restored = true
    }

    @MainThread
    public fun performRestore(savedState: Bundle?) {
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Restoring at CREATED is allowed; STARTED or RESUMED throws, since isAtLeast(STARTED)
        // covers both.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException(
                "performRestore cannot be called when owner is ${lifecycle.currentState}")
        }
        savedStateRegistry.performRestore(savedState)
    }

    @MainThread
    public fun performSave(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle)
    }

    public companion object {
        /**
         * Creates a new instance of SavedStateRegistryController.
         */
        @JvmStatic
        public fun create(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController(owner)
        }
    }
}
