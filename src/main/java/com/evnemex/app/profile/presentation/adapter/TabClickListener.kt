/*
 * Declares an empty listener interface with no methods to implement.
 */
package com.evnemex.app.profile.presentation.adapter

interface TabClickListener
