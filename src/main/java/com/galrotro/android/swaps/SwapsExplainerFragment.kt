/*
 * Presents a bottom sheet explaining swaps, built from a parcelable Config that carries a title, a
 * markdown body and a FAQ page URL. show stores the config in the fragment arguments, and
 * onCreateView reads it back through the lazy config property to set the title, render the body
 * and wire up the links. The learn-more button tries a custom tab first, while links inside the
 * body open through a plain ACTION_VIEW intent.
 */
package com.galrotro.android.swaps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.galrotro.android.swaps.databinding.FragmentSwapsExplainerBinding
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialogFragment
import com.galrotro.android.utilities.chrome.ChromeUtils
import kotlinx.parcelize.Parcelize

class SwapsExplainerFragment : GalroTroBottomSheetDialogFragment() {

    @Parcelize
    data class Config(val title: String, val body: String, val faqPageUrl: String) : Parcelable

    /**
     * First read inside onCreateView; missing arguments make requireArguments throw
     * IllegalStateException, and arguments without a config throw IllegalArgumentException.
     */
    private val config by lazy {
        requireArguments().getParcelable<Config>(ARG_CONFIG) ?: throw IllegalArgumentException("Config must be present")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        val binding = FragmentSwapsExplainerBinding.inflate(inflater, container, false)

        binding.buttonLearnMore.setOnClickListener {
            // Without a custom tabs browser, the same URL opens through a plain ACTION_VIEW intent.
            ChromeUtils.launchCustomTabsIntent(
                requireContext(),
                Uri.parse(config.faqPageUrl),
                null,
                onError = {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.faqPageUrl)))
                }
            )
        }

        binding.title.setText(config.title)
        binding.body.setMarkdown(config.body)
        binding.body.setLinkLauncher {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (e: Exception) {
                // Links that no app can open are ignored
            }
        }

        return binding.root
    }

    companion object {
        private const val TAG = "SwapsExplainerFragment"
        private const val ARG_CONFIG = "ARG_CONFIG"

        @JvmStatic
        fun show(supportFragmentManager: FragmentManager, config: Config) {
            // Looks up a sheet already registered under TAG, so repeated calls reuse it instead of
            // stacking sheets; a reused instance keeps its earlier arguments, so the config passed
            // here reaches only a newly created fragment.
            var fragment = supportFragmentManager.findFragmentByTag(TAG) as? SwapsExplainerFragment

            if (fragment == null) {
                fragment = SwapsExplainerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_CONFIG, config)
                    }
                }
            }

            // Skips showing an instance that is already added, since adding the same fragment
            // twice makes FragmentManager throw.
            if (!fragment.isAdded) {
                fragment.show(supportFragmentManager, TAG)
            }
        }
    }
}
