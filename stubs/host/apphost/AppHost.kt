// Host stand-in: plays the Android system's part under Robolectric. It starts the tracking
// server's stand-in, lets Robolectric create App from the manifest, starts the manifest's launcher
// activity and prints what its screen holds. Run it with the start command in README.md.
package apphost

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentevik.motorcycle.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tgstub.TgServer

@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        TgServer.ensureStarted(Uri.parse(app.getString(R.string.tg_base_url)).port)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("${app.javaClass.name} started ${launcher.name}: \"${activity.title}\"")
        print(activity.findViewById<View>(android.R.id.content)!!, "")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.let {
            " \"${it.text}\"" + (if (it.text.isEmpty()) " hint \"${it.hint ?: ""}\"" else "") +
                (if (it.isEnabled) "" else " (disabled)")
        } ?: ""
        println("$indent${view.javaClass.simpleName}$text")
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
        }
    }
}
