/*
 * Base for launch contracts: createIntent builds the Intent, parseResult maps the returned code
 * and data to O, and getSynchronousResult returns null unless a subclass overrides it.
 */
package contract

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    open fun getSynchronousResult(context: Context, input: I): ContractResult<O>? {
        return null
    }

    class ContractResult<T>(val `value`: T)
}
