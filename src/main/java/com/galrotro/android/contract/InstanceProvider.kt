package com.galrotro.android.contract

/**
 * A screen that hands out the objects it holds to the screens and views inside it, by class; null
 * for a class it does not hold.
 */
interface InstanceProvider {
    fun <T> provideInstance(clazz: Class<T>): T?
}
