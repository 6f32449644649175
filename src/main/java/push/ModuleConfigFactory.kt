/*
 * Builds the "general" module config, with the small icon taken from the instance's push settings.
 */
package push

import model.SdkInstance

object ModuleConfigFactory {

    fun createGeneralConfig(sdkInstance: SdkInstance): ModuleConfig {
        return ModuleConfig(
            "general", false, false, false, false,
            true, -1, sdkInstance.initConfig().push().meta().smallIcon(), "", false
        )
    }

}
