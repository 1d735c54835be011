/*
 * Shows the signed-in member's profile, read from SharedPrefHelper, and lets the member change it.
 * onCreateView binds the views, fills them from stored values and wires the listeners. Photo,
 * account-number and bank edits go to ApiClient and are saved locally only after the server
 * reports success. The email edit, theme choice and fingerprint switch are saved only locally. A
 * new photo comes from a gallery or camera launcher, is copied into the cache and then sent as a
 * multipart upload, and nomorCif, read once in initViews, keys every server call.
 */
package com.example.GBIapp.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment

import com.example.GBIapp.R
import com.example.GBIapp.activities.LoginActivity
import com.example.GBIapp.activities.UbahPasswordActivity
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.helpers.MarqueeHelper
import com.example.GBIapp.helpers.SharedPrefHelper
import com.example.GBIapp.helpers.UserPhotoHelper
import com.example.GBIapp.models.ApiResponse
import com.example.GBIapp.services.MyFirebaseMessagingService
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText

import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfilFragment : Fragment() {

    // Komponen UI
    private lateinit var tvNama: TextView
    private lateinit var tvNomorCif: TextView
    private lateinit var tvEmail: TextView
    private lateinit var ivEditEmail: ImageView
    private lateinit var btnUbahPassword: Button
    private lateinit var btnLogout: Button
    private lateinit var ivPotoUser: ImageView
    private lateinit var overlayEditIcon: ImageView

    // Theme & Fingerprint Components
    private lateinit var cardTheme: MaterialCardView
    private lateinit var tvThemeStatus: TextView
    private lateinit var cardFingerprint: MaterialCardView
    private lateinit var switchFingerprint: SwitchMaterial

    // Data identitas
    private lateinit var tvKtp: TextView
    private lateinit var tvAlamat: TextView
    private lateinit var tvHp: TextView
    private lateinit var tvRekening: TextView
    private lateinit var tvBank: TextView
    private lateinit var tvGender: TextView
    private lateinit var scrollAlamat: HorizontalScrollView

    /**
     * The gallery picker yields a content Uri and the camera preview yields a Bitmap; both paths
     * end in uploadPhotoToServer.
     */
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>
    private lateinit var captureImageLauncher: ActivityResultLauncher<Void?>

    /**
     * Customer number read in initViews, or an empty string if none is stored. It names the
     * uploaded file, so CIF "12345" gives "12345.jpg", and it is sent with every account-number
     * and bank update.
     */
    private var nomorCif: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Activity Result API requires registration before the fragment reaches STARTED, so
        // both launchers are built here and not in a click handler. A null Uri means the picker
        // closed without a choice, and nothing happens.
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (uri != null) uploadPhotoToServer(uri)
            }

        // TakePicturePreview returns an in-memory Bitmap rather than a file, so the Bitmap is
        // first written to the cache to get a Uri that the upload path can open. A null Bitmap
        // means the camera was cancelled.
        captureImageLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
                if (bitmap != null) {
                    val uri = saveBitmapToUri(bitmap)
                    uploadPhotoToServer(uri)
                    // The upload works on its own copy, so the camera's JPEG can go now.
                    uri.path?.let { File(it).delete() }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_profil, container, false)

        // initViews must run first because every later step touches its lateinit views. It also
        // sets nomorCif, which the upload and the edit dialogs read.
        initViews(root)
        setupPhotoOverlay()
        setupEditEmail()
        loadUserData()
        setupTheme()
        setupFingerprint()
        setupButtons()

        return root
    }

    /**
     * Binds every lateinit view from the inflated layout; reading any of those properties before
     * this call throws UninitializedPropertyAccessException.
     */
    private fun initViews(root: View) {
        tvNama = root.findViewById(R.id.tvNama)
        tvNomorCif = root.findViewById(R.id.tvNomorCif)
        tvEmail = root.findViewById(R.id.tvEmail)
        btnUbahPassword = root.findViewById(R.id.btnUbahPassword)
        btnLogout = root.findViewById(R.id.btnLogout)
        ivPotoUser = root.findViewById(R.id.ivPotoUser)
        overlayEditIcon = root.findViewById(R.id.ivEditPhotoOverlay)

        // Theme & Fingerprint Components
        cardTheme = root.findViewById(R.id.cardTheme)
        tvThemeStatus = root.findViewById(R.id.tvThemeStatus)
        cardFingerprint = root.findViewById(R.id.cardFingerprint)
        switchFingerprint = root.findViewById(R.id.switchFingerprint)

        ivEditEmail = root.findViewById(R.id.ivEditEmail)

        tvKtp = root.findViewById(R.id.tvKtp)
        tvAlamat = root.findViewById(R.id.tvAlamat)
        tvHp = root.findViewById(R.id.tvHp)
        tvRekening = root.findViewById(R.id.tvRekening)
        tvBank = root.findViewById(R.id.tvBank)
        tvGender = root.findViewById(R.id.tvGender)
        scrollAlamat = root.findViewById(R.id.scrollAlamat)

        // Klik icon edit rekening
        root.findViewById<ImageView>(R.id.ivEditRekening).setOnClickListener {
            showEditRekeningDialog(tvRekening.text.toString())
        }

        // Klik icon edit bank
        root.findViewById<ImageView>(R.id.ivEditBank).setOnClickListener {
            showEditBankDialog(tvBank.text.toString())
        }

        nomorCif = SharedPrefHelper.getCif(requireContext()) ?: ""
    }

    private fun setupPhotoOverlay() {
        // One shared listener lets both the photo and its overlay icon open the same chooser.
        val listener = View.OnClickListener { showPhotoDialog() }
        ivPotoUser.setOnClickListener(listener)
        overlayEditIcon.setOnClickListener(listener)
    }

    private fun showPhotoDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Ubah Foto Profil")
            .setItems(arrayOf("Pilih dari Galeri", "Ambil Foto")) { _, which ->
                when (which) {
                    // Indices follow the item array: 0 opens the gallery filtered to image types,
                    // and 1 opens the camera preview, which takes no input, hence null.
                    0 -> pickImageLauncher.launch("image/*")
                    1 -> captureImageLauncher.launch(null)
                }
            }
            .show()
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app cache, under a name made unique by
     * the current millisecond time. Returns a file Uri to it, and `use` closes the stream even if
     * compress throws.
     */
    private fun saveBitmapToUri(bitmap: Bitmap): Uri {
        val file = File(requireContext().cacheDir, "temp_photo_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        return Uri.fromFile(file)
    }

    /**
     * Copies the chosen image into a fresh cache file, then sends it as multipart part "poto_user"
     * named after nomorCif, with the CIF as a plain-text part. If the resolver cannot open the
     * Uri, it returns without a request or a message. The cache copy is deleted in both callbacks,
     * whether the server succeeds, errors or cannot be reached.
     */
    private fun uploadPhotoToServer(uri: Uri) {
        val inputStream = requireContext().contentResolver.openInputStream(uri) ?: return
        val tempFile = File(requireContext().cacheDir, "temp_upload_${System.currentTimeMillis()}.jpg")
        FileOutputStream(tempFile).use { inputStream.copyTo(it) }
        inputStream.close()

        val fileName = "$nomorCif.jpg"
        val requestFile = tempFile.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("poto_user", fileName, requestFile)
        val cifBody = nomorCif.toRequestBody("text/plain".toMediaTypeOrNull())

        // The answer may come after the user has left this tab, so it is handled with the
        // application's context.
        val appContext = requireContext().applicationContext
        ApiClient.apiService.uploadFotoUser(cifBody, body)
            .enqueue(object : Callback<ApiResponse> {
                override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                    tempFile.delete()
                    if (response.isSuccessful && response.body()?.success == true) {
                        // The server base comes from the "gbi.server" system property when it is
                        // set, else from a built-in default. The time query changes on every
                        // upload, so the stored URL differs each time even though the file name
                        // stays "<CIF>.jpg".
                        val newPhotoUrl = (System.getProperty("gbi.server") ?: "https://app-server.example/") + "uploads/poto_user/$fileName?time=${System.currentTimeMillis()}"
                        SharedPrefHelper.savePotoUserUrl(appContext, newPhotoUrl)

                        // Update juga jika fingerprint aktif
                        if (SharedPrefHelper.isFingerprintEnabled(appContext)) {
                            val cif = SharedPrefHelper.getFingerprintCif(appContext)
                            val nama = SharedPrefHelper.getFingerprintNama(appContext)
                            val gender = SharedPrefHelper.getFingerprintGender(appContext)
                            val sbg = SharedPrefHelper.getNomorSbg(appContext)
                            SharedPrefHelper.saveFingerprintLogin(appContext, cif ?: "", nama, gender, newPhotoUrl, sbg)
                        }

                        // LiveData.postValue may be called from any thread and hands the newest
                        // URL to observers outside this fragment.
                        MyFirebaseMessagingService.globalUserPhotoUrl.postValue(newPhotoUrl)
                        Toast.makeText(appContext, "Foto berhasil diupdate", Toast.LENGTH_SHORT).show()
                    } else {
                        // Shows the server's message when the body has one, else a generic text.
                        // Retrofit's body() is null for non-2xx responses, so HTTP errors always
                        // show the generic text.
                        Toast.makeText(appContext, response.body()?.message ?: "Upload gagal", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                    tempFile.delete()
                    Toast.makeText(appContext, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun setupEditEmail() {
        ivEditEmail.setOnClickListener {
            val currentEmail = tvEmail.text.toString()
            showEditEmailDialog(currentEmail)
        }
    }

    /**
     * Builds a bottom dialog for changing the email; the old field is disabled and only displays.
     * Saving checks that the value is not empty and that it matches Patterns.EMAIL_ADDRESS. It
     * then stores the value in SharedPrefHelper and updates the label, with no server request,
     * unlike the account and bank dialogs.
     */
    private fun showEditEmailDialog(currentEmail: String) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_ubah_email, null)

        val etOldEmail = dialogView.findViewById<TextInputEditText>(R.id.etOldEmail)
        val etNewEmail = dialogView.findViewById<TextInputEditText>(R.id.etNewEmail)
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)

        etOldEmail.setText(currentEmail)
        etOldEmail.isEnabled = false
        etNewEmail.setText("")

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)

        // A transparent window background lets the layout's own background show. Bottom gravity
        // and the DialogAnimation style set where the dialog appears and how it enters.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            attributes.windowAnimations = R.style.DialogAnimation
        }

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnSave.setOnClickListener {
            val newEmail = etNewEmail.text.toString().trim()

            if (newEmail.isEmpty()) {
                // A validation error marks the field and leaves the dialog open with the typed
                // text.
                etNewEmail.error = "Email tidak boleh kosong"
                return@setOnClickListener
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
                etNewEmail.error = "Format email tidak valid"
                return@setOnClickListener
            }

            SharedPrefHelper.saveEmail(requireContext(), newEmail)
            tvEmail.text = newEmail

            Toast.makeText(requireContext(), "Email berhasil diperbarui", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }

        dialog.show()
        dialog.window?.apply {
            // Applied again after show() to replace the full width with 90% of the screen, so a
            // 1080 px wide screen gives 972 px.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.DialogAnimation
        }
    }

    /**
     * Uses the same dialog pattern as the email editor, but sends the new number with nomorCif to
     * updateRekening. The number is saved locally and shown only after the server reports success.
     * On a failed response or a network error the dialog stays open with the entered text, so the
     * user can retry. Only emptiness is checked; any other text goes to the server as typed.
     */
    private fun showEditRekeningDialog(currentRekening: String) {
        val view = layoutInflater.inflate(R.layout.dialog_ubah_rekening, null)

        val etOldRekening = view.findViewById<TextInputEditText>(R.id.etOldRekening)
        val etNewRekening = view.findViewById<TextInputEditText>(R.id.etNewRekening)
        val btnSave = view.findViewById<Button>(R.id.btnSaveRekening)
        val btnCancel = view.findViewById<Button>(R.id.btnCancelRekening)

        etOldRekening.setText(currentRekening)
        etOldRekening.isEnabled = false
        etNewRekening.setText("")

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(true)

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            attributes.windowAnimations = R.style.DialogAnimation
        }

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnSave.setOnClickListener {
            val newRekening = etNewRekening.text.toString().trim()
            if (newRekening.isEmpty()) {
                etNewRekening.error = "Nomor rekening tidak boleh kosong"
                return@setOnClickListener
            }

            // Update ke server
            val appContext = requireContext().applicationContext
            ApiClient.apiService.updateRekening(nomorCif, newRekening).enqueue(object : Callback<ApiResponse> {
                override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                    if (response.isSuccessful && response.body()?.success == true) {
                        // Update SharedPreferences dan tampilan
                        SharedPrefHelper.saveRekening(appContext, newRekening)
                        tvRekening.text = newRekening
                        Toast.makeText(appContext, "Rekening berhasil diperbarui", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    } else {
                        Toast.makeText(appContext, response.body()?.message ?: "Gagal update rekening", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                    Toast.makeText(appContext, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                }
            })
        }

        dialog.show()
        dialog.window?.apply {
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.DialogAnimation
        }
    }

    /**
     * Mirrors the account-number dialog, calling updateBank and saveBank instead, with the same
     * success-only local save and the same dialog kept open on failure.
     */
    private fun showEditBankDialog(currentBank: String) {
        val view = layoutInflater.inflate(R.layout.dialog_ubah_bank, null)

        val etOldBank = view.findViewById<TextInputEditText>(R.id.etOldBank)
        val etNewBank = view.findViewById<TextInputEditText>(R.id.etNewBank)
        val btnSave = view.findViewById<Button>(R.id.btnSaveBank)
        val btnCancel = view.findViewById<Button>(R.id.btnCancelBank)

        etOldBank.setText(currentBank)
        etOldBank.isEnabled = false
        etNewBank.setText("")

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(true)

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            attributes.windowAnimations = R.style.DialogAnimation
        }

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnSave.setOnClickListener {
            val newBank = etNewBank.text.toString().trim()
            if (newBank.isEmpty()) {
                etNewBank.error = "Bank tidak boleh kosong"
                return@setOnClickListener
            }

            // Update ke server
            val appContext = requireContext().applicationContext
            ApiClient.apiService.updateBank(nomorCif, newBank).enqueue(object : Callback<ApiResponse> {
                override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                    if (response.isSuccessful && response.body()?.success == true) {
                        SharedPrefHelper.saveBank(appContext, newBank)
                        tvBank.text = newBank
                        Toast.makeText(appContext, "Bank berhasil diperbarui", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    } else {
                        Toast.makeText(appContext, response.body()?.message ?: "Gagal update bank", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                    Toast.makeText(appContext, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                }
            })
        }

        dialog.show()
        dialog.window?.apply {
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.DialogAnimation
        }
    }

    /**
     * Fills every profile label from SharedPrefHelper, using an empty string for any missing
     * value, so unset fields show blank.
     */
    private fun loadUserData() {
        tvNama.text = SharedPrefHelper.getNama(requireContext()) ?: ""
        tvNomorCif.text = SharedPrefHelper.getCif(requireContext()) ?: ""
        tvEmail.text = SharedPrefHelper.getEmail(requireContext()) ?: ""
        tvKtp.text = SharedPrefHelper.getKtp(requireContext()) ?: ""
        tvAlamat.text = SharedPrefHelper.getAlamat(requireContext()) ?: ""
        // The address sits in a HorizontalScrollView. MarqueeHelper is applied to it right after
        // the text is set, with the speed and delay values passed here.
        MarqueeHelper.applyHorizontalScroll(
            scrollView = scrollAlamat,
            speed = 20L,
            delayBeforeScroll = 2000L,
            delayBetweenLoops = 3000L
        )
        tvHp.text = SharedPrefHelper.getHp(requireContext()) ?: ""
        // Gender is shown upper-cased, while the stored value is passed unchanged to the photo
        // helper below.
        tvGender.text = SharedPrefHelper.getGender(requireContext())?.uppercase() ?: ""
        tvRekening.text = SharedPrefHelper.getRekening(requireContext()) ?: ""
        tvBank.text = SharedPrefHelper.getBank(requireContext()) ?: ""

        val photoUrl = SharedPrefHelper.getPotoUserUrl(requireContext())
        val gender = SharedPrefHelper.getGender(requireContext())

        UserPhotoHelper.loadUserPhoto(
            imageView = ivPotoUser,
            photoUrl = photoUrl,
            gender = gender
        )
    }

    /**
     * Labels the stored night mode and, on a tap, offers three choices. Their indices map to
     * MODE_NIGHT_NO, MODE_NIGHT_YES and MODE_NIGHT_FOLLOW_SYSTEM. Any other stored value counts as
     * following the system, so the label falls back to "Ikuti Sistem" and the preselected item to
     * index 2.
     */
    private fun setupTheme() {
        // Update status text
        val themeMode = SharedPrefHelper.getThemeMode(requireContext())
        tvThemeStatus.text = when (themeMode) {
            AppCompatDelegate.MODE_NIGHT_NO -> "Terang"
            AppCompatDelegate.MODE_NIGHT_YES -> "Gelap"
            else -> "Ikuti Sistem"
        }

        // Klik card untuk pilih tema
        cardTheme.setOnClickListener {
            val themes = arrayOf("Terang", "Gelap", "Ikuti Sistem")
            // The mode is read again on each tap, so the preselected item matches the choice saved
            // most recently.
            val currentTheme = SharedPrefHelper.getThemeMode(requireContext())
            val checkedItem = when (currentTheme) {
                AppCompatDelegate.MODE_NIGHT_NO -> 0
                AppCompatDelegate.MODE_NIGHT_YES -> 1
                else -> 2
            }

            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Pilih Tema")
                .setSingleChoiceItems(themes, checkedItem) { dialog, which ->
                    when (which) {
                        0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    }
                    // Saves what AppCompatDelegate now reports rather than the index, so the
                    // stored value is the same constant the `when` blocks above match on.
                    // setDefaultNightMode applies to running AppCompat activities, which can
                    // recreate this fragment.
                    SharedPrefHelper.setThemeMode(requireContext(), AppCompatDelegate.getDefaultNightMode())
                    tvThemeStatus.text = themes[which]
                    dialog.dismiss()
                }
                .setNegativeButton("Batal", null)
                .show()
        }
    }

    /**
     * The switch state is restored before the listener is attached, so restoring it does not
     * re-run the enable or disable path. Turning the switch on copies the current CIF, name,
     * gender, photo URL and SBG number into the fingerprint record. Turning it off clears that
     * record.
     */
    private fun setupFingerprint() {
        // Load status awal switch
        val isEnabled = SharedPrefHelper.isFingerprintEnabled(requireContext())
        switchFingerprint.isChecked = isEnabled

        switchFingerprint.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Aktifkan fingerprint
                SharedPrefHelper.setFingerprintEnabled(requireContext(), true)
                val nama = SharedPrefHelper.getNama(requireContext()) ?: ""
                val cif = SharedPrefHelper.getCif(requireContext()) ?: ""
                val sbg = SharedPrefHelper.getNomorSbg(requireContext())
                val gender = SharedPrefHelper.getGender(requireContext())
                // Ambil poto langsung dari shared pref
                val currentPhotoUrl = SharedPrefHelper.getPotoUserUrl(requireContext())

                SharedPrefHelper.saveFingerprintLogin(requireContext(), cif, nama, gender, currentPhotoUrl, sbg)
                // Publishes the current photo URL so that observers elsewhere match the
                // fingerprint record just saved.
                MyFirebaseMessagingService.globalUserPhotoUrl.postValue(currentPhotoUrl)

                Toast.makeText(requireContext(), "Sidik jari diaktifkan", Toast.LENGTH_SHORT).show()
            } else {
                // Nonaktifkan
                SharedPrefHelper.setFingerprintEnabled(requireContext(), false)
                SharedPrefHelper.clearFingerprintSession(requireContext())
                Toast.makeText(requireContext(), "Sidik jari dinonaktifkan", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupButtons() {
        btnUbahPassword.setOnClickListener {
            startActivity(Intent(requireContext(), UbahPasswordActivity::class.java))
        }

        // Clears the stored session before opening LoginActivity. NEW_TASK together with
        // CLEAR_TASK removes the existing activities, so Back cannot return to this profile.
        btnLogout.setOnClickListener {
            SharedPrefHelper.clearLoginSession(requireContext())
            val intent = Intent(requireContext(), LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }
}
