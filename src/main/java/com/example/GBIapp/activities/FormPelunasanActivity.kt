/*
 * Handles a settlement payment for one transaction identified by noSbg. It reads the principal and
 * interest from the launching Intent and shows their sum. The user picks a proof file and enters a
 * transfer amount, and everything is submitted as a multipart request. onCreate wires the views
 * and listeners, and the file picker copies the chosen content into cacheDir and records its path
 * in filePath. The submit button checks the fields in a fixed order before uploadPelunasan sends
 * the form through ApiClient. totalPelunasan is shared state: it prefills and auto-fills the
 * amount field, sets the minimum accepted transfer and is sent as the total part.
 */
package com.example.GBIapp.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.example.GBIapp.R
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.helpers.RupiahHelper
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FormPelunasanActivity : AppCompatActivity() {

    /**
     * Comes from the "no_sbg" extra, or "-" when that extra is missing, and is sent as the
     * transaction id part.
     */
    private lateinit var noSbg: String
    /**
     * nilaiPokok and nilaiBunga are parsed from string extras, and a missing or unparseable value
     * becomes 0.0.
     */
    private var nilaiPokok = 0.0
    private var nilaiBunga = 0.0
    /**
     * Derived only in hitungTotal as nilaiPokok + nilaiBunga.
     */
    private var totalPelunasan = 0.0
    private var nomorCif: String? = null

    private lateinit var tvUmurKredit: TextView
    private lateinit var tvBunga: TextView
    private lateinit var tvPokok: TextView
    private lateinit var tvTotalPelunasan: TextView
    private lateinit var spinnerMetode: MaterialAutoCompleteTextView
    private lateinit var tvNamaFile: TextView
    private lateinit var btnUploadBukti: Button
    private lateinit var tvRekeningPerusahaan: TextView
    private lateinit var btnAjukan: Button
    private lateinit var etNamaPengirim: EditText

    /**
     * Stays null until a picked file has been copied, and submission is refused while it is null.
     */
    private var filePath: String? = null

    private lateinit var etNominalTransfer: EditText
    private lateinit var btnAutoIsiTransfer: ImageButton

    /**
     * Registered as a field initializer because a launcher has to be registered before the
     * activity is started. The picked content is copied into cacheDir so the upload can work from
     * a plain File path.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            uri?.let { selectedUri ->
                val file = File(cacheDir, getFileName(selectedUri))
                try {
                    contentResolver.openInputStream(selectedUri)?.use { input ->
                        FileOutputStream(file).use { output -> input.copyTo(output) }
                    }
                    filePath = file.absolutePath
                    tvNamaFile.text = file.name
                } catch (e: Exception) {
                    // On a copy failure only a toast is shown, and any earlier filePath and file
                    // name label stay as they were.
                    Toast.makeText(this, "Gagal memproses file: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_pelunasan)

        tvUmurKredit = findViewById(R.id.tvUmurKredit)
        tvBunga = findViewById(R.id.tvBunga)
        tvPokok = findViewById(R.id.tvPokok)
        tvTotalPelunasan = findViewById(R.id.tvTotalPelunasan)
        spinnerMetode = findViewById(R.id.spinnerMetode)
        tvNamaFile = findViewById(R.id.tvNamaFile)
        btnUploadBukti = findViewById(R.id.btnUploadBukti)
        tvRekeningPerusahaan = findViewById(R.id.tvRekeningPerusahaan)
        btnAjukan = findViewById(R.id.btnAjukanPelunasan)
        etNamaPengirim = findViewById(R.id.etNamaPengirim)

        etNominalTransfer = findViewById(R.id.etNominalTransfer)
        btnAutoIsiTransfer = findViewById(R.id.btnAutoIsiTransfer)

        noSbg = intent.getStringExtra("no_sbg") ?: "-"
        nomorCif = intent.getStringExtra("nomor_cif") ?: "-"
        val umurKredit = intent.getIntExtra("umur_kredit", 0)
        // For example, a "nilai_kredit" extra of "abc" gives 0.0, so the total then equals the
        // interest alone.
        nilaiPokok = intent.getStringExtra("nilai_kredit")?.toDoubleOrNull() ?: 0.0

        nilaiBunga = intent.getStringExtra("bunga")?.toDoubleOrNull() ?: 0.0

        hitungTotal()

        tvUmurKredit.text = "$umurKredit hari"
        tvBunga.text = RupiahHelper.formatRupiah(nilaiBunga)
        tvPokok.text = RupiahHelper.formatRupiah(nilaiPokok)
        etNominalTransfer.setText(RupiahHelper.formatRupiah(totalPelunasan))

        tvRekeningPerusahaan.text =
            "Rekening Perusahaan:\nBANK MANDIRI\n123-00-0000000-0\na.n. PT CONTOH DANA SEJAHTERA"

        // Reformats the typed amount as Rupiah on every change
        val formatter = object : TextWatcher {
            // Holds the last text this watcher wrote, so a change that leaves the text equal to it
            // is skipped.
            private var current = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != current) {
                    etNominalTransfer.removeTextChangedListener(this)

                    // Keeps only the digits. For example "Rp 1.500" becomes "1500", which is
                    // parsed to 1500.0 and formatted again.
                    val cleanString = s.toString().replace("[^\\d]".toRegex(), "")
                    if (cleanString.isNotEmpty()) {
                        try {
                            val parsed = cleanString.toDouble()
                            val formatted = RupiahHelper.formatRupiah(parsed)
                            current = formatted
                            etNominalTransfer.setText(formatted)
                            // Puts the caret at the end, because replacing the text would
                            // otherwise move it.
                            etNominalTransfer.setSelection(formatted.length)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Input with no digits clears the field and resets current.
                        current = ""
                        etNominalTransfer.setText("")
                    }

                    etNominalTransfer.addTextChangedListener(this)
                }
            }
        }
        etNominalTransfer.addTextChangedListener(formatter)

        // Only one method is offered, so the selection check on submit just requires that the user
        // picked it.
        val metode = listOf("Transfer")
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, metode)
        spinnerMetode.setAdapter(adapter)

        // Opens the dropdown on any tap, not only when the field gains focus.
        spinnerMetode.setOnClickListener {
            spinnerMetode.showDropDown()
        }
        btnAutoIsiTransfer.setOnClickListener {
            val currentNominal = etNominalTransfer.text.toString()
            // The total is formatted the same way as the field text, so the two strings can be
            // compared directly. A setText here also passes through the watcher.
            val targetNominal = RupiahHelper.formatRupiah(totalPelunasan)

            if (currentNominal != targetNominal) {
                etNominalTransfer.setText(targetNominal)
                Toast.makeText(this, "Nominal transfer diisi otomatis", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Nominal transfer sudah sesuai", Toast.LENGTH_SHORT).show()
            }
        }

        btnUploadBukti.setOnClickListener {
            // Any MIME type is accepted, and the chooser lets the user pick the source app.
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "*/*" }
            filePickerLauncher.launch(Intent.createChooser(intent, "Pilih file"))
        }

        // The checks run in this order: method, file, non-blank amount, amount not below the
        // total, then sender name. The first one that fails stops submission.
        btnAjukan.setOnClickListener {
            val metodeDipilih = spinnerMetode.text.toString()
            if (metodeDipilih.isEmpty()) {
                Toast.makeText(this, "Pilih metode pembayaran terlebih dahulu", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (filePath == null) {
                Toast.makeText(this, "Bukti pembayaran belum diunggah", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val nominalTransferRaw = etNominalTransfer.text.toString()
            if (nominalTransferRaw.isBlank()) {
                etNominalTransfer.error = "Nominal transfer wajib diisi"
                etNominalTransfer.requestFocus()
                return@setOnClickListener
            }

            // The digits-only string is both compared and sent. For example, "Rp 2.000.000"
            // becomes "2000000", which parses to 2000000.0.
            val nominalTransferClean = nominalTransferRaw.replace("[^\\d]".toRegex(), "")
            val nominalTransfer = nominalTransferClean.toDoubleOrNull() ?: 0.0

            if (nominalTransfer < totalPelunasan) {
                Toast.makeText(
                    this,
                    "Nominal transfer tidak boleh lebih kecil dari total pelunasan",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            val namaPengirim = etNamaPengirim.text.toString()
            if (namaPengirim.isBlank()) {
                Toast.makeText(this, "Nama pengirim wajib diisi", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // filePath is a mutable property, so let captures its current non-null value for the
            // call.
            filePath?.let { path ->
                uploadPelunasan(
                    filePath = path,
                    transaksiId = noSbg,
                    metode = metodeDipilih,
                    bunga = nilaiBunga.toInt().toString(), // kirim nilai bunga dari transaksi
                    nominalTransfer = nominalTransferClean
                )
            }
        }
    }

    /**
     * Also refreshes the total label whenever the total is recomputed.
     */
    private fun hitungTotal() {
        totalPelunasan = nilaiPokok + nilaiBunga
        tvTotalPelunasan.text = RupiahHelper.formatRupiah(totalPelunasan)
    }


    private fun getNamaNasabah(): String {
        val sharedPref = getSharedPreferences("UserSession", MODE_PRIVATE)
        return sharedPref.getString("nama", "Nasabah") ?: "Nasabah"
    }

    private fun uploadPelunasan(
        filePath: String,
        transaksiId: String,
        metode: String,
        bunga: String,
        nominalTransfer: String
    ) {
        val file = File(filePath)
        // The content type is guessed from the file name's extension, and an unknown extension
        // gives a null media type.
        val requestFile = file.asRequestBody(URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull())
        // Sent as the form part named "bukti", using the copied file's name.
        val multipartBukti = MultipartBody.Part.createFormData("bukti", file.name, requestFile)

        val transaksiIdBody = transaksiId.toRequestBody("text/plain".toMediaTypeOrNull())
        val metodeBody = metode.toRequestBody("text/plain".toMediaTypeOrNull())

        // The sender name is checked again here, so a blank name stops before any request is built
        // or sent.
        val namaPengirim = etNamaPengirim.text.toString()
        if (namaPengirim.isBlank()) {
            Toast.makeText(this, "Nama pengirim wajib diisi", Toast.LENGTH_SHORT).show()
            return
        }
        val namaPengirimBody = namaPengirim.toRequestBody("text/plain".toMediaTypeOrNull())

        val bungaBody = bunga.toRequestBody("text/plain".toMediaTypeOrNull())
        val nominalTransferBody = nominalTransfer.toRequestBody("text/plain".toMediaTypeOrNull())
        // The total is truncated to a whole number, so 1500000.9 is sent as "1500000".
        val totalBody = totalPelunasan.toLong().toString().toRequestBody("text/plain".toMediaTypeOrNull())

        // enqueue runs the request asynchronously, and on Android Retrofit delivers the callbacks
        // on the main thread, so the toasts and finish() are safe there.
        ApiClient.apiService.uploadBuktiPelunasanBaru(
            transaksiIdBody,
            metodeBody,
            namaPengirimBody,
            bungaBody,
            totalBody,
            nominalTransferBody,
            multipartBukti
        ).enqueue(object : Callback<Map<String, String>> {
            override fun onResponse(
                call: Call<Map<String, String>>,
                response: Response<Map<String, String>>
            ) {
                val responseBody = response.body()
                // It counts as success only when the HTTP status is successful and the body's
                // "status" equals "success". Otherwise the body's "message" is shown, or "Tidak
                // diketahui" when there is none.
                if (response.isSuccessful && responseBody?.get("status") == "success") {
                    Toast.makeText(
                        this@FormPelunasanActivity,
                        "Pengajuan pelunasan berhasil",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Closes the form only after a confirmed success, so the user can retry after
                    // an error.
                    finish()
                } else {
                    Toast.makeText(
                        this@FormPelunasanActivity,
                        "Gagal upload: ${responseBody?.get("message") ?: "Tidak diketahui"}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Covers network or conversion failures where no HTTP response was received, and the
            // form stays open.
            override fun onFailure(call: Call<Map<String, String>>, t: Throwable) {
                Toast.makeText(this@FormPelunasanActivity, "Error: ${t.message}", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Looks up the provider's display name, and keeps "file_upload" when the query returns no
     * cursor or no row.
     */
    private fun getFileName(uri: Uri): String {
        var name = "file_upload"
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst()) name = cursor.getString(nameIndex)
        }
        // Keeps only the last path segment so the copy stays directly inside cacheDir. For example
        // "a/b/c.pdf" becomes "c.pdf", while an empty name, "." or ".." falls back to
        // "file_upload".
        val baseName = File(name).name
        return if (baseName.isEmpty() || baseName == "." || baseName == "..") "file_upload" else baseName
    }
}
