/*
 * Drives sign-in with a mailed code. onGetCodeClick asks the server to mail a code; on success it
 * disables the button and starts a one-second tick on the main handler that counts down from
 * COUNTDOWN_SECONDS. onCheckCodeClick sends mail and code and posts signedIn on success. Both go
 * through call, which subscribes on the io scheduler, delivers on the main thread and posts the
 * server's message on failure. onCleared drops pending calls and stops the tick.
 */
package com.fentevik.motorcycle.ui.account

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.selrora.common.util.Sdk
import cn.selrora.common.util.TimeEvent
import com.fentevik.motorcycle.App
import com.fentevik.motorcycle.R
import com.fentevik.motorcycle.data.api.tg.TgService
import com.fentevik.motorcycle.ui.base.LoadState2
import com.fentevik.motorcycle.ui.base.messageOf
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Sign in with a code the server mails: ask for the code, then confirm it.
 */
class SignInViewModel(private val tgService: TgService) : ViewModel(), Observable by BaseObservable() {

    @JvmField
    val username = ObservableField<String>()
    @JvmField
    val code = ObservableField<String>()
    /**
     * Off while a countdown runs. tick turns it back on when the count reaches zero.
     */
    @JvmField
    val enableGetCode = ObservableBoolean(true)

    /**
     * Seconds until another code may be asked for.
     */
    @JvmField
    val countdown = ObservableLong()
    @JvmField
    val loadState4GetCode = LoadState2()

    /**
     * Messages for the user.
     */
    val message = MutableLiveData<TimeEvent<String>>()

    /**
     * Sent when the server accepts the code.
     */
    val signedIn = MutableLiveData<TimeEvent<Unit>>()

    private val disposables = CompositeDisposable()

    /**
     * Each run lowers countdown by one and reposts itself a second later while the count stays
     * above zero. Starting at 60, the run that reaches 0 does not repost and re-enables getting a
     * code, about 60 seconds after the first post.
     */
    private val tick = object : Runnable {
        override fun run() {
            countdown.set(countdown.get() - 1)
            if (countdown.get() > 0) {
                Sdk.mainHandler.postDelayed(this, 1000)
            } else {
                enableGetCode.set(true)
            }
        }
    }

    @Bindable
    fun getText4GetCode(): String = if (countdown.get() > 0) {
        App.app().getString(R.string.get_code_countdown, countdown.get())
    } else {
        App.app().getString(R.string.get_code)
    }

    @Bindable
    fun isEnableCheckCode(): Boolean = !username.get().isNullOrEmpty() && !code.get().isNullOrEmpty()

    fun onGetCodeClick(view: View) {
        val mail = username.get()
        // An empty mail is reported locally, and neither a request nor a loading state follows.
        if (mail.isNullOrEmpty()) {
            message.value = TimeEvent(App.app().getString(R.string.mail_empty))
            return
        }
        loadState4GetCode.state = LoadState2.LOADING
        call(tgService.sendMailCode(mail), {
            loadState4GetCode.state = LoadState2.SUCCESS
            // The button is disabled only after the server accepts, so a failure leaves it usable
            // for another try.
            enableGetCode.set(false)
            countdown.set(COUNTDOWN_SECONDS)
            Sdk.mainHandler.postDelayed(tick, 1000)
        }, {
            loadState4GetCode.state = LoadState2.FAILED
        })
    }

    fun onCheckCodeClick(view: View) {
        // No loading state is set for this call; only signedIn or a failure message follows.
        call(tgService.checkMailCode(username.get()!!, code.get()!!), {
            signedIn.value = TimeEvent(Unit)
        }, {})
    }

    fun clearUsername() {
        username.set("")
    }

    /**
     * Runs the call off the main thread; a failure shows the server's message.
     */
    private fun call(completable: Completable, onSuccess: () -> Unit, onFailure: () -> Unit) {
        disposables.add(completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess) {
                // onFailure runs before the message is posted, so a loading state is already
                // FAILED when the message is delivered.
                onFailure()
                message.value = TimeEvent(messageOf(it))
            })
    }

    override fun onCleared() {
        // clear disposes pending calls so their callbacks no longer run. removeCallbacks stops
        // tick, which would otherwise keep reposting itself on the main handler.
        disposables.clear()
        Sdk.mainHandler.removeCallbacks(tick)
    }

    companion object {
        const val COUNTDOWN_SECONDS = 60L
    }
}
