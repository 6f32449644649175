/*
 * Holds a MoESharedPreference together with the dbAdapter and keyValueStore objects as read-only
 * properties of one value.
 */
package storage.query

import com.moengage.core.internal.storage.preference.MoESharedPreference

class StorageComponents(
    val preference: MoESharedPreference,
    val dbAdapter: com.moengage.core.internal.storage.database.c_2,
    val keyValueStore: com.moengage.core.internal.repository.local.b_2
)
