package com.fentevik.motorcycle.data.api.tg

import com.fentevik.motorcycle.data.api.model.AlarmReportData
import com.fentevik.motorcycle.data.api.model.RowsWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The tracking server's calls. A failed call ends in an HttpException whose body is the server's
 * message.
 */
interface TgService {

    @POST("alarm/report")
    fun alarmReport(@Body params: AlarmReportParams): Observable<RowsWrapper<AlarmReportData>>

    /**
     * Mails a sign-in code to [mail].
     */
    @POST("account/mail_code")
    fun sendMailCode(@Query("mail") mail: String): Completable

    @POST("account/check_code")
    fun checkMailCode(@Query("mail") mail: String, @Query("code") code: String): Completable

}
