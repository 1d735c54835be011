/*
 * Declares the server's HTTP endpoints as a Retrofit interface. The clients in this package turn
 * it into an implementation that resolves each relative path against their base URL and parses
 * JSON replies with Gson. Methods returning Call do nothing until the caller executes or enqueues
 * them, while suspend methods must run inside a coroutine. The suspend methods that return
 * Response expose the status code and error body instead of throwing. getLatestVersion instead
 * yields the parsed body directly.
 */
package com.example.GBIapp.api

import com.example.GBIapp.models.ApiBase
import com.example.GBIapp.models.ApiResponse
import com.example.GBIapp.models.GenericResponse
import com.example.GBIapp.models.LelangDetailResponse
import com.example.GBIapp.models.LelangResponse
import com.example.GBIapp.models.LoginResponse
import com.example.GBIapp.models.MarkReadRequest
import com.example.GBIapp.models.NotifDto
import com.example.GBIapp.models.NotificationResponse
import com.example.GBIapp.models.SisaLimitPerTransaksi
import com.example.GBIapp.models.Transaksi
import com.example.GBIapp.models.TransaksiResponse
import com.example.GBIapp.models.VersionResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    /**
     * The fields are sent as an application/x-www-form-urlencoded body, so each value is
     * percent-encoded under its field name.
     */
    @POST("api_register_nasabah.php")
    @FormUrlEncoded
    fun registerNasabah(
        @Field("username") username: String,
        @Field("nomor_cif") nomorCif: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Call<ApiResponse>

    /**
     * Returns the same LoginResponse type as getUserData and loginFingerprint, so one model parses
     * all three replies.
     */
    @POST("api_login.php")
    @FormUrlEncoded
    fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Call<LoginResponse>

    // ── Limit: endpoint terpisah dari transaksi ────────────────
    @GET("api_sisa_limit.php")
    fun getSisaLimit(
        @Query("nomor_cif") nomorCif: String
    ): Call<List<SisaLimitPerTransaksi>>

    /**
     * The customer number goes into the URL query string, for example
     * api_get_user.php?nomor_cif=123, not into a request body.
     */
    @GET("api_get_user.php")
    fun getUserData(
        @Query("nomor_cif") nomorCif: String
    ): Call<LoginResponse>

    @GET("api_transaksi_nasabah.php")
    fun getTransaksiByCif(
        @Query("nomor_cif") nomorCif: String
    ): Call<TransaksiResponse>

    /**
     * Both passwords travel in one form body together with the customer number. The reply uses the
     * same ApiResponse model as the profile update calls.
     */
    @FormUrlEncoded
    @POST("api_ubah_password_nasabah.php")
    fun ubahPassword(
        @Field("nomor_cif") nomorCif: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String
    ): Call<ApiResponse>

    @Multipart
    @POST("api_upload_foto_user.php")
    fun uploadFotoUser(
        @Part("nomor_cif") nomorCif: RequestBody,
        @Part foto: MultipartBody.Part
    ): Call<ApiResponse>

    /**
     * This call and the next two each change one profile field per request, keyed by nomor_cif.
     */
    @FormUrlEncoded
    @POST("api_update_rekening.php")
    fun updateRekening(
        @Field("nomor_cif") nomorCif: String,
        @Field("no_rekening") noRekening: String
    ): Call<ApiResponse>

    @FormUrlEncoded
    @POST("api_update_bank.php")
    fun updateBank(
        @Field("nomor_cif") nomorCif: String,
        @Field("bank") bank: String
    ): Call<ApiResponse>

    @FormUrlEncoded
    @POST("api_update_email.php")
    fun updateEmail(
        @Field("nomor_cif") nomorCif: String,
        @Field("email") email: String
    ): Call<ApiResponse>
    /**
     * Typed as Any, so Gson produces generic maps, lists, strings, booleans or Doubles, and
     * callers must inspect the structure themselves.
     */
    @FormUrlEncoded
    @POST("api_forgot_password.php")
    fun forgotPassword(
        @Field("email") email: String
    ): Call<Any>
    /**
     * Unlike getTransaksiByCif, the reply is parsed as a bare JSON array of Transaksi and not as a
     * wrapper object.
     */
    @GET("api_get_transaksi_belum_lunas.php")
    fun getTransaksiBelumLunas(
        @Query("nomor_cif") nomorCif: String
    ): Call<List<Transaksi>>

    /**
     * Amounts are sent as RequestBody text parts, so the caller must format numbers into strings
     * beforehand. The reply is read as a flat JSON object of string values.
     */
    @Multipart
    @POST("api_upload_bukti_pelunasan.php")
    fun uploadBuktiPelunasan(
        @Part("no_sbg") noSbg: RequestBody,
        @Part("nomor_cif") nomorCif: RequestBody,
        @Part("metode_pembayaran") metode: RequestBody,
        @Part("total_pelunasan") total: RequestBody,
        @Part bukti_pelunasan: MultipartBody.Part,
    ): Call<Map<String, String>>

    /**
     * Sends eleven parts in all: ten text parts, one per payment field, plus the proof image,
     * whose part name comes from the MultipartBody.Part itself.
     */
    @Multipart
    @POST("api_ajukan_perpanjangan.php")
    fun uploadFormPerpanjangan(
        @Part("no_sbg")            noSbg: RequestBody,
        @Part("nomor_cif")         nomorCif: RequestBody,
        @Part("metode_pembayaran") metode: RequestBody,
        @Part("jenis_perpanjangan") jenis: RequestBody,
        @Part("bayar_pokok")       bayarPokok: RequestBody,
        @Part("bunga")             bunga: RequestBody,
        @Part("biaya_admin")       biayaAdmin: RequestBody,
        @Part("total_pembayaran")  totalPembayaran: RequestBody,
        @Part("nama_pengirim")     namaPengirim: RequestBody,
        @Part("nominal_transfer")  nominalTransfer: RequestBody,
        @Part bukti_perpanjangan: MultipartBody.Part
    ): Call<Map<String, String>>

    /**
     * The offer price is a String, so the caller decides its number format before it is
     * form-encoded.
     */
    @FormUrlEncoded
    @POST("api_lelang_tawar.php")
    fun kirimTawaran(
        @Field("id_lelang")      idLelang: String,
        @Field("nama_penawar")   namaPenawar: String,
        @Field("no_hp")          noHp: String,
        @Field("harga_tawaran")  hargaTawaran: String
    ): Call<GenericResponse>
    // ── endpoint lelang
    @GET("api_lelang.php")
    fun getLelang(): Call<LelangResponse>
    /**
     * The auction id is sent as the query parameter id, for example api_lelang_detail.php?id=7.
     */
    @GET("api_lelang_detail.php")
    fun getLelangDetail(@Query("id") id: String): Call<LelangDetailResponse>

    /**
     * As a suspend function with a plain return type, it returns the parsed body on a 2xx status
     * and throws HttpException on any other status. Network failures surface as IOException.
     */
    @GET("version.php")
    suspend fun getLatestVersion(): VersionResponse
    /**
     * Posts only the customer number, with no password field.
     */
    @FormUrlEncoded
    @POST("api_login_fingerprint.php")
    fun loginFingerprint(
        @Field("nomor_cif") nomorCif: String
    ): Call<LoginResponse>

    // ── Notifikasi ───────────────────────────────────────────────
    @GET("api_notifikasi_list.php")
    suspend fun getNotifikasi(
        @Query("nomor_cif") cif: String,
        @Query("no_sbg")    sbg: String? = null,
        @Query("limit")     limit: Int = 20,
        @Query("offset")    offset: Int = 0,
        @Query("since")     since: String? = null,
    ): Response<ApiBase<List<NotifDto>>>

    /**
     * If sbg is left null, Retrofit leaves out the no_sbg query parameter entirely instead of
     * sending it empty.
     */
    @GET("api_notifikasi_unread_count.php")
    suspend fun getNotifUnreadCount(
        @Query("nomor_cif") cif: String,
        @Query("no_sbg")    sbg: String? = null,
    ): Response<NotificationResponse>

    /**
     * The Gson converter serializes MarkReadRequest into a JSON request body instead of form
     * fields. The reply's data is a map from string keys to Int values.
     */
    @POST("api_notifikasi_mark_read.php")
    suspend fun markNotifRead(
        @Body request: MarkReadRequest,
    ): Response<ApiBase<Map<String, Int>>>

    // ── Buat notifikasi baru ───────────
    @FormUrlEncoded
    @POST("api_notifikasi_create.php")
    fun createNotif(
        @Field("nomor_cif")  cif:      String,
        @Field("no_sbg")     sbg:      String? = null,
        @Field("title")      title:    String,
        @Field("body")       body:     String,
        @Field("type")       type:     String,
    ): Call<ApiBase<Map<String, Long>>>

    // ── Update FCM token ─────────────────────────────────────────
    @FormUrlEncoded
    @POST("api_update_fcm_token.php")
    suspend fun updateFcmToken(
        @Field("nomor_cif")   cif:        String,
        @Field("no_sbg")      sbg:        String,
        @Field("fcm_token")   fcmToken:   String,
    ): Response<ApiResponse>


    // ── Form Pengajuan Pelunasan (multipart + gambar) ────────────
    @Multipart
    @POST("api_ajukan_pelunasan.php")
    fun uploadBuktiPelunasanBaru(
        @Part("transaksi_id")      transaksiId:     RequestBody,
        @Part("metode_pembayaran") metode:          RequestBody,
        @Part("nama_pengirim")     namaPengirim:    RequestBody,
        @Part("bunga")             bunga:           RequestBody,
        @Part("total_pelunasan")   totalPelunasan:  RequestBody,
        @Part("nominal_transfer")  nominalTransfer: RequestBody,
        @Part bukti: MultipartBody.Part
    ): Call<Map<String, String>>
}
