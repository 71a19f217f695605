/*
 * Shows the SDK's order history by hosting a TransactionsFragment in the fragment container of the
 * transactions layout.
 */
package com.galrotro.android.sdk.ui.activity

import android.os.Bundle
import com.galrotro.android.dayofevent.history.TransactionsFragment
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.databinding.SgeSdkActivityTransactionsBinding

/**
 * The SDK's order history screen.
 */
class SdkTransactionsActivity : BaseGalroTroActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SgeSdkActivityTransactionsBinding.inflate(layoutInflater).root)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.sg_fragment_container, TransactionsFragment())
                .commitNow()
        }
    }
}
