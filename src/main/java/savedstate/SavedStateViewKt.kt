package savedstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Set the [SavedStateRegistryOwner] associated with this View.
 *
 * @param savedStateOwner the [SavedStateRegistryOwner] to set for this View
 */
public fun View.setSavedStateOwner(savedStateOwner: SavedStateRegistryOwner?) {
    // Passing null stores null under the tag and clears any earlier owner.
    setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, savedStateOwner)
}
