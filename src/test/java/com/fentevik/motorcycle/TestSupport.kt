package com.fentevik.motorcycle

import android.net.Uri
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import tgstub.TgServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The tracking server's stand-in, started once at the port of the app's base URL setting. */
fun tgServer(): String {
    val baseUrl = App.app().getString(R.string.tg_base_url)
    TgServer.ensureStarted(Uri.parse(baseUrl).port)
    return baseUrl
}

/** Calls the stand-in as an outside party (a device, a mailbox) would. */
fun callTgServer(method: String, path: String, json: String? = null): String {
    val connection = URL(tgServer() + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    if (json != null) {
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
    }
    return connection.inputStream.use { it.readBytes().decodeToString() }
}

/** Runs the main looper, a millisecond of its clock at a time, until condition holds. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        Thread.sleep(5)
    }
}
