/*
 * Checks the app's preference managers against the files they write. It covers language migration
 * from an old index, the locale-dependent map type default, values read back by a newly built
 * manager, user defaults, and the object cache of the global manager and its clear.
 */
package com.fentevik.motorcycle

import android.content.Context
import android.preference.PreferenceManager
import cn.selrora.maplib.map.CameraPosition
import com.fentevik.motorcycle.data.pref.DefaultPrefManager_Factory
import com.fentevik.motorcycle.data.pref.bean.AdInfoBean
import com.fentevik.motorcycle.ui.base.MapFactory.MapType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PrefsTest {

    private val app = App.app()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val dp = app.defaultPrefManager

    @Test
    fun languageMigratesOnceFromTheOldIndex() {
        // Old indexes 1 to 3 map to language tags and 4 to none.
        for ((index, name) in listOf(1 to "zh-CN", 2 to "en", 3 to "th-TH", 4 to null)) {
            prefs.edit().putInt("language_select", index).commit()
            assertEquals(name, dp.languageName)
            dp.languageName = null
            // After a null is set, the old index still stored is no longer read, so the migration
            // happens only once.
            assertNull(dp.languageName)
        }
        prefs.edit().putInt("language_select", 1).commit()
        // An explicit name wins over the old index left in the file.
        dp.languageName = "en"
        assertEquals("en", dp.languageName)
    }

    @Test
    @Config(qualifiers = "zh")
    fun mapTypeDefaultsToBaiduUnderChineseAndUnknownNamesToGoogle() {
        assertEquals(MapType.BAIDU, dp.mapType)
        // The Chinese default is also written under "map_type".
        assertEquals("BAIDU", prefs.getString("map_type", null))
        prefs.edit().putString("map_type", "MAPBOX").commit()
        // An unknown stored name falls back to GOOGLE.
        assertEquals(MapType.GOOGLE, dp.mapType)
    }

    @Test
    @Config(qualifiers = "en")
    fun mapTypeDefaultsToGoogleUnderEnglish() {
        assertEquals(MapType.GOOGLE, dp.mapType)
    }

    @Test
    fun cameraAdInfoAndUserJsonAreKept() {
        val cam = CameraPosition(59.9, 10.75, 12f)
        val ad = AdInfoBean("img", "link")
        dp.lastCamera = cam
        dp.setAdInfo("home", ad)
        // userJson reads as an empty string before anything is set.
        assertEquals("", dp.userJson)
        dp.userJson = "{\"id\":7}"
        // A second manager reads only what was saved to the file, so the values were persisted and
        // not just held in memory.
        val fresh = DefaultPrefManager_Factory.newDefaultPrefManager(app)
        assertEquals(cam, fresh.lastCamera)
        assertEquals(ad, fresh.getAdInfo("home"))
        // A key with no stored ad gives null.
        assertNull(fresh.getAdInfo("splash"))
        assertEquals("{\"id\":7}", fresh.userJson)
    }

    @Test
    fun userPrefsDefaultAndKeepValues() {
        val user = app.userPrefManager
        // Defaults: alarms on, no latest language, alias not yet set.
        assertTrue(user.isReceiveAlarm)
        assertEquals("", user.latestLang)
        assertFalse(user.isJpushAliasSetSuccess)
        user.isReceiveAlarm = false
        user.latestLang = "th"
        user.isJpushAliasSetSuccess = true
        assertFalse(user.isReceiveAlarm)
        assertEquals("th", user.latestLang)
        assertTrue(user.isJpushAliasSetSuccess)
    }

    @Test
    fun objectsAreCachedAndClearEmptiesOnlyItsOwnFile() {
        val global = app.globalPrefManager
        val file = app.getSharedPreferences("global_pref", Context.MODE_PRIVATE)
        file.edit().putString("ad", """{"imageUrl":"i"}""").commit()
        // The stored JSON has only an image URL, so the bean's other field keeps its default.
        val ad = global.getObject(AdInfoBean::class.java, "ad")
        assertEquals(AdInfoBean("i"), ad)
        // The second read returns the cached instance instead of parsing again.
        assertSame(ad, global.getObject(AdInfoBean::class.java, "ad"))
        dp.userJson = "u"
        global.clear()
        // clear empties both the cache and the "global_pref" file, while the default preferences,
        // here userJson, stay.
        assertNull(global.getObject(AdInfoBean::class.java, "ad"))
        assertTrue(file.all.isEmpty())
        assertEquals("u", dp.userJson)
    }
}
