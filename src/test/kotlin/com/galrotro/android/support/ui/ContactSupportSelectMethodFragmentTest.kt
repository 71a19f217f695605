package com.galrotro.android.support.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.utilities.ContactSupportUtils
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContactSupportSelectMethodFragmentTest {

    private val events = mutableListOf<String>()

    /** The support sheet that holds the method list and injects it. */
    class Sheet : DialogFragment(), ComponentProvider {
        var injector: ContactSupportSelectMethodFragment.Injector? = null
        override fun getComponent(): Any? = injector

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    private val call = ContactMethod.CallContactMethod("Call us", PhoneNumber("+15550100"))
    private val email = ContactMethod.EmailContactMethod("Email us", EmailAddress("help@example.com"), "Tickets", null)
    private val chat = ContactMethod.ChatContactMethod("Chat", null, null)

    @Test
    fun listsCallAndEmailAndOpensThePickedMethod() {
        SdkTheme.setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme) }.setup().get()

        // The SDK screen sets itself as the delegate and opens the dialer or mail app.
        val navigator = DelegatingSupportInfoNavigator()
        navigator.setDelegate(object : SupportInfoNavigator {
            override fun openCallContactMethod(contactMethod: ContactMethod.CallContactMethod) {
                host.startActivity(ContactSupportUtils.phoneIntent(phoneNumber = contactMethod.phoneNumber))
            }

            override fun openEmailContactMethod(contactMethod: ContactMethod.EmailContactMethod) {
                host.startActivity(ContactSupportUtils.emailIntent(contactMethod.emailAddress, contactMethod.emailSubject, contactMethod.emailBody))
            }
        })
        val sheet = Sheet()
        sheet.injector = object : ContactSupportSelectMethodFragment.Injector {
            override fun inject(fragment: ContactSupportSelectMethodFragment) {
                fragment.logger = SystemOutLogger()
                fragment.analytics = object : SupportSelectContactMethodAnalytics {
                    override fun onSupportClickContactMethod(supportOrigin: SupportOrigin, contactMethods: List<ContactMethod>, contactMethod: ContactMethod) {
                        events += "tracked ${contactMethod.text} of ${contactMethods.size}"
                    }
                }
                fragment.supportInfoNavigator = navigator
            }
        }
        sheet.showNow(host.supportFragmentManager, "support")
        val methods = ContactSupportSelectMethodFragment.newInstance(
            ContactSupportSelectMethodFragment.Configuration(SupportOrigin.EVENT_TICKETS, listOf(call, chat, email))
        )
        sheet.childFragmentManager.beginTransaction().add(sheet.requireView().id, methods).commitNow()
        val list = methods.requireView().findViewById<RecyclerView>(R.id.recycler_actions)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        ShadowLooper.idleMainLooper()

        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<Button>(R.id.button_action)!!.text.toString() }
        assertEquals(listOf("Call us", "Email us"), titles)

        list.getChildAt(0).findViewById<Button>(R.id.button_action)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("tracked Call us of 3"), events)
        val dial = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:%2B15550100", dial.data.toString())
        assertFalse(sheet.isAdded)
    }
}
