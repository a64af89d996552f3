/*
 * Drives SignInActivity's mailed-code sign-in against the local server from tgServer. Each test
 * gets a set-up activity with its fields, buttons and progress bar looked up once. Text is typed
 * through type(), which idles the looper so the screen's reactions to the text have run. The code
 * itself is read back from the server's mailbox as the user would read their mail.
 */
package com.fentevik.motorcycle

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import com.fentevik.motorcycle.ui.account.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    private val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
    private val mail = activity.findViewById<EditText>(R.id.et_get_mail)!!
    private val code = activity.findViewById<EditText>(R.id.et_get_code)!!
    private val getCode = activity.findViewById<Button>(R.id.bt_get_phone_code)!!
    private val confirm = activity.findViewById<Button>(R.id.bt_enroll_ok)!!

    private fun type(view: EditText, text: String) {
        view.setText(text)
        // Idling lets the screen's posted work run, so button and icon states match the new text.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun latestCode(address: String) =
        Regex("\\d{6}").find(callTgServer("GET", "mailbox/latest?to=$address"))!!.value

    @Test
    fun signsInWithTheMailedCode() {
        tgServer()
        type(mail, "rider@example.com")
        getCode.performClick()
        // The button turns disabled once the code is sent and the countdown starts, so this waits
        // for the send to finish.
        idleUntil { !getCode.isEnabled }
        type(code, latestCode("rider@example.com"))
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // A correct code finishes the screen with RESULT_OK.
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aWrongCodeKeepsTheScreenWithTheServersMessage() {
        tgServer()
        type(mail, "wrong@example.com")
        // The code is never requested, so the server rejects it and its message is shown as a
        // toast.
        type(code, "000000")
        confirm.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEmptyMailSendsNothing() {
        // No server is needed because nothing is sent; one millisecond of clock runs the click's
        // posted work.
        getCode.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(activity.getString(R.string.mail_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(getCode.isEnabled)
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.pb_get_code)!!.visibility)
    }

    @Test
    fun theButtonCountsDownAfterTheCodeIsSentThenWorksAgain() {
        tgServer()
        val progress = activity.findViewById<ProgressBar>(R.id.pb_get_code)!!
        assertEquals(activity.getString(R.string.get_code), getCode.text.toString())
        type(mail, "count@example.com")
        getCode.performClick()
        // Runs only the first queued task, so the progress bar is seen while the request is still
        // open.
        shadowOf(Looper.getMainLooper()).runOneTask() // the rebind, before the server's answer
        assertEquals(View.VISIBLE, progress.visibility)
        idleUntil { !getCode.isEnabled }
        assertEquals(View.GONE, progress.visibility)
        // The countdown starts at 60 and loses one each second of looper time.
        assertEquals("Again in 60s", getCode.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Again in 59s", getCode.text.toString())
        // After 60 seconds in all the button is enabled again with its original text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(getCode.isEnabled)
        assertEquals(activity.getString(R.string.get_code), getCode.text.toString())
    }

    @Test
    fun theClearIconShowsOnlyWithAMailAndEmptiesIt() {
        val clear = activity.findViewById<ImageView>(R.id.iv_clear)!!
        assertEquals(View.GONE, clear.visibility)
        // The trailing space is kept as typed, a non-empty mail shows the clear icon, and confirm
        // stays off because no code is entered.
        type(mail, "a@b.c ")
        assertEquals("a@b.c ", mail.text.toString())
        assertEquals(View.VISIBLE, clear.visibility)
        assertFalse(confirm.isEnabled)
        clear.performClick()
        // Clearing empties the field, and after idling the icon hides again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", mail.text.toString())
        assertEquals(View.GONE, clear.visibility)
    }
}
