/*
 * Lets a borrower file an extension of a credit whose figures arrive in the launching intent:
 * setupIntentData reads and shows them, setupUI wires the inputs, and hitungTotal keeps total
 * equal to interest plus the fixed admin fee plus any partial principal. The two amount fields are
 * reformatted on every edit by CurrencyTextWatcher, which also re-runs hitungTotal, and the radio
 * group re-runs it on each change. A chosen proof file is copied into the cache directory and its
 * path kept in filePath. On submit the form is checked in order and sent as a multipart request,
 * and the screen closes only on a success status.
 */
package com.example.GBIapp.activities

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.GBIapp.R
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.databinding.ActivityFormPerpanjanganBinding
import com.example.GBIapp.helpers.RupiahHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection

class FormPerpanjanganActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFormPerpanjanganBinding
    /**
     * Parsed from the nilai_kredit extra and only shown on screen; it is not part of total or of
     * the request.
     */
    private var nilaiKredit = 0
    /**
     * Interest from the intent; it enters total and is also sent as its own field.
     */
    private var bunga = 0
    private val biayaAdmin = 35_000

    /**
     * Last partial principal read by hitungTotal; stays zero unless the principal option is
     * checked.
     */
    private var pokokSebagian = 0
    /**
     * Recomputed only by hitungTotal; the submit check and the total_pembayaran field both read
     * it, so it is as current as the last hitungTotal call.
     */
    private var total = 0
    /**
     * Absolute path of the cached copy of the proof; null until a file is picked, and a null value
     * blocks submission.
     */
    private var filePath: String? = null
    /**
     * Set in setupIntentData, falling back to "-" when the extra is missing; the same holds for
     * nomorCif.
     */
    private lateinit var noSbg: String
    private lateinit var nomorCif: String
    private var loadingDialog: AlertDialog? = null

    /**
     * Each call builds a new non-cancelable dialog and overwrites loadingDialog, so hideLoading
     * only dismisses the latest one.
     */
    private fun showLoading(message: String = "Memproses...") {
        val builder = AlertDialog.Builder(this)
        val view: View = layoutInflater.inflate(R.layout.dialog_loading, null)
        builder.setView(view)
        builder.setCancelable(false)
        val tvMessage = view.findViewById<TextView>(R.id.loading_message)
        tvMessage.text = message
        loadingDialog = builder.create()
        loadingDialog?.show()
    }

    private fun hideLoading() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * The picked content is copied into cacheDir under the name from getFileName, so the upload
     * can later work from a plain File; picking another file with the same name overwrites the
     * earlier copy, and a cancelled pick (null uri) keeps the previous selection.
     */
    private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            val file = File(cacheDir, getFileName(it))
            val inputStream = contentResolver.openInputStream(it)
            val outputStream = FileOutputStream(file)
            inputStream?.copyTo(outputStream)
            inputStream?.close()
            outputStream.close()
            filePath = file.absolutePath
            binding.tvNamaFile.text = file.name
        }
    }

    /**
     * Order matters: intent data must be loaded before hitungTotal adds bunga and biayaAdmin, and
     * setupUI attaches the watchers only after etNominalTransfer is first filled, so that initial
     * text is not passed through them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormPerpanjanganBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupIntentData()
        setupUI()
        hitungTotal()
    }

    private fun setupIntentData() {
        val umurKredit = intent.getIntExtra("umur_kredit", 0)
        bunga = intent.getIntExtra("bunga", 0)
        noSbg = intent.getStringExtra("no_sbg") ?: "-"
        nomorCif = intent.getStringExtra("nomor_cif") ?: "-"
        val nilaiKreditStr = intent.getStringExtra("nilai_kredit")
        // The extra is parsed as a decimal and then truncated, e.g. "12500.75" becomes 12500; a
        // missing or non-numeric value gives 0.
        nilaiKredit = nilaiKreditStr?.toDoubleOrNull()?.toInt() ?: 0
        // Prefills the transfer with interest plus admin, which is the total for a plain
        // extension.
        binding.etNominalTransfer.setText(RupiahHelper.formatRupiah(bunga + biayaAdmin))

        binding.tvUmurKredit.text = "$umurKredit hari"
        binding.tvPokok.text = RupiahHelper.formatRupiah(nilaiKredit)
        binding.tvBunga.text = RupiahHelper.formatRupiah(bunga)
        binding.tvBiayaAdmin.text = RupiahHelper.formatRupiah(biayaAdmin)

        binding.tvRekeningPerusahaan.text =
            "Rekening Perusahaan:\n" +
                    "BANK MANDIRI\n" +
                    "000-00-0000000-0\n" +
                    "a.n. PT CONTOH SEJAHTERA"
    }

    private fun setupUI() {
        val metodeAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            arrayOf("Transfer")
        )
        binding.spinnerMetode.setAdapter(metodeAdapter)

        // A click opens the list directly, since the only choice is Transfer and nothing needs
        // typing.
        binding.spinnerMetode.setOnClickListener {
            binding.spinnerMetode.showDropDown()
        }

        // Hiding the principal block clears its text, which fires its watcher; hitungTotal then
        // runs again, so total never keeps a principal from the hidden option.
        binding.rgJenisPerpanjangan.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbPerpanjangBayarPokok) {
                binding.layoutPokokSebagian.visibility = View.VISIBLE
            } else {
                binding.layoutPokokSebagian.visibility = View.GONE
                binding.etPokokSebagian.setText("")
            }

            hitungTotal()
        }

        // Both watchers recompute total, although only the principal field feeds into it.
        binding.etPokokSebagian.addTextChangedListener(CurrencyTextWatcher(binding.etPokokSebagian))
        binding.etNominalTransfer.addTextChangedListener(CurrencyTextWatcher(binding.etNominalTransfer))

        binding.btnUploadBukti.setOnClickListener {
            pickFileLauncher.launch("*/*")
        }

        binding.btnAutoIsiTransfer.setOnClickListener {
            // The comparison is between formatted strings, so the field is rewritten whenever its
            // text differs from the formatted total.
            val totalFormatted = RupiahHelper.formatRupiah(total)
            val currentNominal = binding.etNominalTransfer.text.toString()

            if (currentNominal == totalFormatted) {
                Toast.makeText(this, "Nominal transfer sudah sesuai dengan total perpanjangan", Toast.LENGTH_SHORT).show()
            } else {
                binding.etNominalTransfer.setText(totalFormatted)
                Toast.makeText(this, "Nominal transfer diisi otomatis sesuai total perpanjangan", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnAjukan.setOnClickListener {
            val metodeTampil = binding.spinnerMetode.text.toString()

            val jenis = if (binding.rbPerpanjangBayarPokok.isChecked)
                "Perpanjangan + Bayar Pokok Sebagian"
            else
                "Perpanjang Saja"

            // Only digits are kept, so a shown value such as 1.000.000 becomes 1000000; an empty
            // field sends 0.
            val pokok = if (binding.rbPerpanjangBayarPokok.isChecked) {
                binding.etPokokSebagian.text.toString()
                    .replace("[^\\d]".toRegex(), "")
                    .ifEmpty { "0" }
            } else {
                "0"
            }

            val namaPengirim = binding.etNamaPengirim.text.toString().trim()
            val nominalTransfer = binding.etNominalTransfer.text.toString()
                .replace("[^\\d]".toRegex(), "")
                .ifEmpty { "0" }

            // The checks run in this order, and each failure shows its message and stops the
            // submit.
            if (filePath == null) {
                Toast.makeText(this, "Silakan unggah bukti pembayaran", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (namaPengirim.isEmpty()) {
                Toast.makeText(this, "Nama pengirim harus diisi", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // toIntOrNull fails for amounts above Int.MAX_VALUE, so an oversized transfer is
            // reported invalid instead of overflowing.
            if (nominalTransfer.toIntOrNull() == null || nominalTransfer.toInt() == 0) {
                Toast.makeText(this, "Nominal transfer tidak valid", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Example: bunga 50000, admin 35000 and principal 1000000 give total 1085000, so a
            // transfer of 1000000 is refused.
            if (nominalTransfer.toInt() < total) {
                val pesanEror =
                    if (binding.rbPerpanjangBayarPokok.isChecked) "total pelunasan sebagian"
                    else "total perpanjangan"
                Toast.makeText(this, "Nominal transfer tidak boleh lebih kecil dari $pesanEror", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // With the principal option and an empty, zero or oversized principal, total is only
            // bunga + admin, so a transfer can pass the amount check and still be stopped here.
            if (binding.rbPerpanjangBayarPokok.isChecked && (pokok.toIntOrNull() ?: 0) == 0) {
                Toast.makeText(this, "Masukkan jumlah pokok yang ingin dibayar", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // filePath!! holds because a null path already returned above.
            uploadPerpanjangan(
                filePath!!,
                noSbg,
                nomorCif,
                metodeTampil,
                jenis,
                pokok,
                namaPengirim,
                nominalTransfer
            )
        }
    }

    /**
     * Strips non-digits and parses; an empty field or a number beyond Int range yields 0, so total
     * falls back to bunga + biayaAdmin.
     */
    private fun hitungTotal() {
        pokokSebagian = if (binding.rbPerpanjangBayarPokok.isChecked) {
            binding.etPokokSebagian.text.toString()
                .replace("[^\\d]".toRegex(), "")
                .toIntOrNull() ?: 0
        } else 0

        total = bunga + biayaAdmin + pokokSebagian
        binding.tvTotalPerpanjangan.text = RupiahHelper.formatRupiah(total)
    }

    private fun uploadPerpanjangan(
        filePath: String,
        noSbg: String,
        nomorCif: String,
        metodePembayaran: String,
        jenisPerpanjangan: String,
        bayarPokok: String,
        namaPengirim: String,
        nominalTransfer: String
    ) {
        showLoading("Mengunggah data...")
        val file = File(filePath)
        // The media type is guessed from the file extension; an unknown extension leaves it null.
        val requestFile = file.asRequestBody(URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull())
        val buktiBody = MultipartBody.Part.createFormData("bukti_perpanjangan", file.name, requestFile)

        // Every value, numbers included, is sent as a text/plain part; bunga, biayaAdmin and total
        // come from the activity's fields, not from the arguments.
        val params = mapOf(
            "no_sbg" to noSbg,
            "nomor_cif" to nomorCif,
            "metode_pembayaran" to metodePembayaran,
            "jenis_perpanjangan" to jenisPerpanjangan,
            "bayar_pokok" to bayarPokok,
            "bunga" to bunga.toString(),
            "biaya_admin" to biayaAdmin.toString(),
            "total_pembayaran" to total.toString(),
            "nama_pengirim" to namaPengirim,
            "nominal_transfer" to nominalTransfer
        ).mapValues { it.value.toRequestBody("text/plain".toMediaTypeOrNull()) }

        // Each !! lookup uses a key written literally in the map above, so every one is present.
        ApiClient.apiService.uploadFormPerpanjangan(
            params["no_sbg"]!!,
            params["nomor_cif"]!!,
            params["metode_pembayaran"]!!,
            params["jenis_perpanjangan"]!!,
            params["bayar_pokok"]!!,
            params["bunga"]!!,
            params["biaya_admin"]!!,
            params["total_pembayaran"]!!,
            params["nama_pengirim"]!!,
            params["nominal_transfer"]!!,
            buktiBody
        ).enqueue(object : Callback<Map<String, String>> {
            override fun onResponse(
                call: Call<Map<String, String>>,
                response: Response<Map<String, String>>
            ) {
                hideLoading()
                // Success needs both a 2xx response and a body whose status is success; otherwise
                // the screen stays open so the user can try again.
                if (response.isSuccessful && response.body()?.get("status") == "success") {
                    Toast.makeText(
                        this@FormPerpanjanganActivity,
                        "Berhasil mengajukan perpanjangan",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                } else {
                    Toast.makeText(
                        this@FormPerpanjanganActivity,
                        "Gagal mengunggah bukti",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Network or conversion failures land here; the loading dialog is closed and the
            // throwable's message is shown.
            override fun onFailure(call: Call<Map<String, String>>, t: Throwable) {
                hideLoading()
                Toast.makeText(
                    this@FormPerpanjanganActivity,
                    "Error: ${t.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Falls back to file_upload when the provider returns no row.
     */
    private fun getFileName(uri: Uri): String {
        var result = "file_upload"
        val cursor =
            contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (it.moveToFirst()) result = it.getString(nameIndex)
        }
        // Keeping only the last path segment stops a display name containing separators from
        // placing the copy outside cacheDir, and "." or ".." are replaced as well.
        val baseName = File(result).name
        return if (baseName.isEmpty() || baseName == "." || baseName == "..") "file_upload" else baseName
    }

    /**
     * Remembers its last formatted text in current, so the text it sets itself is recognised and
     * skipped.
     */
    inner class CurrencyTextWatcher(private val editText: EditText) : TextWatcher {
        private var current: String = ""
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (s.toString() != current) {
                // Detach while reformatting so setText doesn't re-trigger this watcher
                editText.removeTextChangedListener(this)
                val cleanString = s.toString().replace("[^\\d]".toRegex(), "")
                // Parsed as a Double from the digits alone, e.g. "Rp 12.500a" gives 12500.0; an
                // empty field gives 0.0.
                val parsed = cleanString.toDoubleOrNull() ?: 0.0
                val formatted = RupiahHelper.formatRupiah(parsed)
                current = formatted
                editText.setText(current)
                // The cursor goes to the end because the reformatted text can differ in length
                // from what was typed.
                editText.setSelection(current.length)
                editText.addTextChangedListener(this)
                // Recomputes total after every reformat of either field.
                hitungTotal()
            }
        }
    }
}
