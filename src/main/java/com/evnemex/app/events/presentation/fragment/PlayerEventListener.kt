/*
 * Media3 player listener that overrides none of the default Player.Listener callbacks.
 */
package com.evnemex.app.events.presentation.fragment

import androidx.media3.common.Player

class PlayerEventListener internal constructor() : Player.Listener
