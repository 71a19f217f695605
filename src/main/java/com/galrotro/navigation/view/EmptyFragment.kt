package com.galrotro.navigation.view

import androidx.fragment.app.Fragment

/** The blank start destination of a host's graph; a host leaves when it is reached. */
class EmptyFragment : Fragment()
