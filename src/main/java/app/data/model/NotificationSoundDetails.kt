package app.data.model

/**
 * The notification-sound part of the version check (VersionCheckResponse.soundDetail). Nothing in the
 * app reads its fields yet, so it declares none.
 */
class NotificationSoundDetails
