/*
 * Checks the app's Gson and Retrofit setup taken from App.app(): booleans read from numbers or
 * words and written as 1 or 0, both in JSON and in query strings. Models are parsed with
 * "yyyy-MM-dd HH:mm:ss" dates and defaults for missing fields, CardInfo is sent through a Parcel,
 * and VideoParams is serialized. The alarm report request is run against the local server to check
 * its time window, cursor, type filter and page size.
 */
package com.fentevik.motorcycle

import android.os.Parcel
import com.fentevik.motorcycle.data.api.model.AddressResult
import com.fentevik.motorcycle.data.api.model.AlarmReportData
import com.fentevik.motorcycle.data.api.model.CarTreeData
import com.fentevik.motorcycle.data.api.model.CardInfo
import com.fentevik.motorcycle.data.api.model.Channel
import com.fentevik.motorcycle.data.api.tg.AlarmReportParams
import com.fentevik.motorcycle.data.api.tg.VideoParams
import okhttp3.ResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import java.text.SimpleDateFormat
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ApiTest {

    /**
     * A one-endpoint interface used only to build requests; no call is executed, request() just
     * builds the URL.
     */
    interface Flags {
        @GET("f")
        fun f(@Query("a") a: Boolean, @Query("b") b: Boolean?, @Query("c") c: Int): Call<ResponseBody>
    }

    private val gson = App.app().gson
    /**
     * Builds expected Date values from the same text pattern the JSON fixtures use.
     */
    private fun date(s: String) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s)!!

    @Test
    fun booleansReadFromNumbersAndStringsAndWriteAsOneOrZero() {
        assertArrayEquals(booleanArrayOf(true, false, true), gson.fromJson("[2,0,true]", BooleanArray::class.java))
        // Numbers map 0 to false and other values to true, strings are read as words so "TRUE" is
        // true but "1" is false, and JSON null stays null in the boxed array.
        assertArrayEquals(arrayOf(true, false, true, false, null),
            gson.fromJson("""[1,0,"TRUE","1",null]""", Array<Boolean?>::class.java))
        assertEquals("[1,0]", gson.toJson(booleanArrayOf(true, false)))
        // A null Boolean is written as null, not as 0.
        assertEquals("[1,null]", gson.toJson(arrayOf(true, null)))
    }

    @Test
    fun queryBooleansGoOutAsOneOrZeroAndOtherTypesAsBefore() {
        val call = App.app().retrofit.create(Flags::class.java).f(true, false, 5)
        // The non-null true and the nullable false both become 1 and 0; the Int passes through
        // unchanged.
        assertEquals("a=1&b=0&c=5", call.request().url().query())
    }

    @Test
    fun modelsParse() {
        assertEquals(AlarmReportData(3, "Speeding", date("2024-05-06 07:08:09"), 80, 1, 1.5, 2.5, 90),
            gson.fromJson("""{"aid":3,"aname":"Speeding","etime":"2024-05-06 07:08:09","speed":80,"state":1,"lat":1.5,"lng":2.5,"angle":90}""",
                AlarmReportData::class.java))
        assertEquals(AddressResult("Main St 1", "en", "GOOGLE", date("2024-01-02 03:04:05")),
            gson.fromJson("""{"addr":"Main St 1","lang":"en","map":"GOOGLE","time":"2024-01-02 03:04:05"}""", AddressResult::class.java))
        // With no "groups" key the list comes back empty rather than null, and an empty object
        // equals the no-argument AddressResult.
        val tree = gson.fromJson("""{"cars":[{},{}]}""", CarTreeData::class.java)
        assertEquals(2, tree.cars.size)
        assertEquals(emptyList<Any>(), tree.groups)
        assertEquals(AddressResult(), gson.fromJson("{}", AddressResult::class.java))
        // The one-letter keys e, l, n, p, t and s fill the constructor's fields in that order.
        assertEquals(CardInfo(date("2030-12-31 23:59:59"), "88", "Ann", "0471", "ID", "F"),
            gson.fromJson("""{"e":"2030-12-31 23:59:59","l":"88","n":"Ann","p":"0471","t":"ID","s":"F"}""", CardInfo::class.java))
    }

    @Test
    fun cardInfoSurvivesAParcel() {
        val card = CardInfo(date("2030-12-31 23:59:59"), "88", "Ann", null, "ID", "F")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(card, 0)
        // Rewinding to 0 lets the read start at the written object; the null fourth field must
        // survive the round trip.
        parcel.setDataPosition(0)
        assertEquals(card, parcel.readParcelable<CardInfo>(CardInfo::class.java.classLoader))
        parcel.recycle()
    }

    @Test
    fun videoParamsCountTheirChannelsWithAudioAsOneOrZero() {
        // count equals the number of channels given, and audio false is written as 0.
        val chns = VideoParams.ChannelParams.convertFromChannelList(listOf(Channel(1), Channel(3)), false)
        assertEquals("""{"devid":"d","count":2,"chns":[{"chn":1,"audio":0},{"chn":3,"audio":0}]}""",
            gson.toJson(VideoParams("d", chns)))
        // of(devid, chn) builds a single channel with audio written as 1.
        assertEquals("""{"devid":"d","count":1,"chns":[{"chn":2,"audio":1}]}""", gson.toJson(VideoParams.of("d", 2)))
    }

    @Test
    fun alarmReportKeepsTheWindowCursorTypesAndSizeNewestFirst() {
        tgServer()
        val dev = "dev-" + UUID.randomUUID()
        val t = 1_700_000_000_000L
        // Each pair is (second offset s, aid); etime is t + s*1000, so s = -1 falls before the
        // window start t and s = 4 after its end t + 3000.
        val aids = listOf(-1 to 2, 0 to 1, 1 to 1, 2 to 2, 3 to 1, 4 to 2)
        for ((s, aid) in aids) callTgServer("POST", "device/alarm",
            """{"devid":"$dev","aid":$aid,"aname":"a$s","etime":${t + s * 1000},"speed":1,"state":0,"lat":1.0,"lng":2.0,"angle":0}""")
        fun report(cursor: Long, types: List<Int>, size: Int) = App.app().tgService
            .alarmReport(AlarmReportParams(dev, t, t + 3000, cursor, size, types)).blockingFirst().rows
        val all = report(Long.MAX_VALUE, emptyList(), 10)
        // Both window ends are included, so a0 at t and a3 at t + 3000 appear, newest first, and
        // each type echoes the posted aid.
        assertEquals(listOf("a3", "a2", "a1", "a0"), all.map { it.name })
        assertEquals(listOf(1, 2, 1, 1), all.map { it.type })
        assertEquals(t + 3000, all[0].eventTime.time)
        // With cursor t + 3000, a3 is left out, so the cursor is exclusive; type 1 then leaves a1
        // and a0, and size 1 keeps the newer, a1.
        assertEquals(listOf("a1"), report(t + 3000, listOf(1), 1).map { it.name })
    }
}
