/*
 * Defines the map key that tags each ViewModel binding, so the bindings are collected into one map
 * keyed by class.
 */
package com.evnemex.app.core.application.di.components

import androidx.lifecycle.ViewModel
import dagger.MapKey

import java.lang.annotation.Documented

import kotlin.annotation.AnnotationRetention
import kotlin.reflect.KClass
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Each class may serve as a key only once; two bindings with the same key fail the graph build.
 */
@MapKey
@Documented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
