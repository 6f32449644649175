package options

/** One row of the account screen's menu: its title, its icon (a drawable id) and whether it is enabled. */
data class AccountOptionModel(val title: String, val icon: Int, val isEnabled: Boolean)
