/*
 * Empty injector interface for accept views; it declares no inject methods.
 */
package com.galrotro.android.dayofevent.transfer.accept

interface TransferAcceptViewInjector
