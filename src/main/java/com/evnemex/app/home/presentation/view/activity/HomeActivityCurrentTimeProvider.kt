/*
 * Lambda that returns the current time as a Date from a new Calendar.
 */
package com.evnemex.app.home.presentation.view.activity

import java.util.Calendar
import java.util.Date

internal val HomeActivityCurrentTimeProvider: () -> Date = { Calendar.getInstance().time }
