package com.galrotro.android.ui

import androidx.fragment.app.Fragment

/**
 * Base of the SDK's fragments; the pause state that their Rx bindings follow is kept by
 * [BaseGalroTroFragment].
 */
abstract class RxFragment : Fragment()
