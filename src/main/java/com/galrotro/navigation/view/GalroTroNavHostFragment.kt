package com.galrotro.navigation.view

import androidx.navigation.fragment.NavHostFragment

/** The host activity's NavHostFragment, built through the feature fragment factory. */
class GalroTroNavHostFragment : NavHostFragment()
