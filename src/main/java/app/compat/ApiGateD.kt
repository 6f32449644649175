/*
 * Empty marker class annotated with RequiresApi, holding no state or behavior.
 */
package app.compat

import androidx.annotation.RequiresApi

@RequiresApi
class ApiGateD
