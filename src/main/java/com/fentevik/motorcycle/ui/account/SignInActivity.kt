/*
 * Sign-in screen. It gets a SignInViewModel built with the app's TgService and binds it, together
 * with the activity, to activity_sign_in. Each message event becomes a toast, and the signedIn
 * event sets RESULT_OK and finishes the activity.
 */
package com.fentevik.motorcycle.ui.account

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.selrora.common.util.TimeEventObserver
import cn.selrora.common.util.ViewModelProviderFactories
import cn.selrora.common.util.toast
import com.fentevik.motorcycle.App
import com.fentevik.motorcycle.R
import com.fentevik.motorcycle.databinding.ActivitySignInBinding

/**
 * The launcher: sign in with a mailed code; finishes with RESULT_OK once signed in.
 */
class SignInActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider calls the factory only when no SignInViewModel is stored for this
        // activity, so recreation after rotation reuses the same one and its running countdown.
        val vm = ViewModelProvider(this, ViewModelProviderFactories.create {
            SignInViewModel(App.app().tgService)
        }).get(SignInViewModel::class.java)
        val binding: ActivitySignInBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in)
        binding.vm = vm
        binding.view = this
        vm.message.observe(this, TimeEventObserver { toast(it) })
        vm.signedIn.observe(this, TimeEventObserver {
            setResult(RESULT_OK)
            finish()
        })
    }
}
