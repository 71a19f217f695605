// Stand-in for react-native-navigation's React Native host base. Not the library.
package com.reactnativenavigation.react

import com.facebook.react.ReactNativeHost
import com.reactnativenavigation.NavigationApplication

abstract class NavigationReactNativeHost(application: NavigationApplication) : ReactNativeHost(application)
