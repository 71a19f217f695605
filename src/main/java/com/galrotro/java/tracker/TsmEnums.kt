package com.galrotro.java.tracker

// The UI origins that the navigation contracts hand on to tracking. The SDK sends no tracking
// (SdkDummyTrackingModule), and no screen of it names an origin, so they hold no values.

enum class TsmEnumUserAuthUiOrigin
enum class TsmEnumUserLoginSmartlockUiOrigin
enum class TsmEnumUserLoginSplashUiOrigin
enum class TsmEnumUserLoginUiOrigin
enum class TsmEnumUserPaymentEditUiOrigin
enum class TsmEnumUserPaymentInfoUiOrigin
enum class TsmEnumUserPaymentUiOrigin
enum class TsmEnumUserPromocodeApplyUiOrigin
enum class TsmEnumUserRegisterUiOrigin
enum class TsmEnumUserShippingUiOrigin
