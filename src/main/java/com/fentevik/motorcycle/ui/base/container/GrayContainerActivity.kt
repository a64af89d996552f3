/*
 * Hosts one fragment named by class in an intent, so any fragment can open on its own screen
 * through start. start packs the title resource, class name and arguments; onCreate sets the title
 * and builds the fragment with the fragment factory.
 */
package com.fentevik.motorcycle.ui.base.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fentevik.motorcycle.R

/**
 * A gray screen with a title, hosting one fragment.
 */
class GrayContainerActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gray_container)
        setTitle(intent.getIntExtra(EXTRA_TITLE, 0))
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // Throws when the activity is started without the fragment extra.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }

    companion object {

        private const val EXTRA_TITLE = "title"
        private const val EXTRA_FRAGMENT = "fragment"
        private const val EXTRA_ARGS = "args"

        @JvmStatic
        fun start(context: Context, @StringRes titleRes: Int, fragmentClass: Class<out Fragment>, args: Bundle?) {
            context.startActivity(Intent(context, GrayContainerActivity::class.java)
                .putExtra(EXTRA_TITLE, titleRes)
                .putExtra(EXTRA_FRAGMENT, fragmentClass.name)
                .putExtra(EXTRA_ARGS, args))
        }
    }
}
