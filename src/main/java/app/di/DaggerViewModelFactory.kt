package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class DaggerViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) :
    ViewModelProvider.Factory {

    /**
     * The cast is unchecked because a fallback provider may supply a subtype of T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Getting the value against the key if it exist
        var creator: Provider<out ViewModel>? = creators[modelClass]

        // If we don't have the exact match key in map. We check for key which is assignable to modelClass.
        if (creator == null) {
            // With several assignable keys, map iteration order decides the winner; the first
            // match is used.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        // If creator is still null even after checking for assignable. We know for sure that we don't have provider for modelClass
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        return try {
            // Provider failures surface as a RuntimeException whose cause is the original
            // exception.
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
