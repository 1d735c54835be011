/*
 * Shows the notifications of the session's CIF and SBG through NotifikasiViewModel. The view
 * observes three LiveData values: the list fills the adapter and the empty text, the unread count
 * fills the header and the app-wide count, and loading drives the two spinners. A tap opens a
 * detail dialog. For an unread item it also asks the view model to mark it read, which reloads
 * both list and count.
 */
package com.example.GBIapp.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.GBIapp.R
import com.example.GBIapp.adapters.NotifikasiAdapter
import com.example.GBIapp.api.ApiClient
import com.example.GBIapp.databinding.DialogNotifikasiDetailBinding
import com.example.GBIapp.databinding.FragmentNotifikasiBinding
import com.example.GBIapp.helpers.SharedPrefHelper
import com.example.GBIapp.models.NotifikasiEntity
import com.example.GBIapp.services.MyFirebaseMessagingService
import com.example.GBIapp.viewmodel.NotifikasiViewModel
import com.example.GBIapp.viewmodel.NotifikasiViewModelFactory

/**
 * The logged-in user's notifications: unread ones stand out, tapping one shows it and marks it
 * read, pulling down reloads.
 */
class NotifikasiFragment : Fragment() {

    private var _binding: FragmentNotifikasiBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that span throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: NotifikasiViewModel
    /**
     * Created with the fragment, not the view, so it outlives a view rebuild and is attached again
     * in onViewCreated.
     */
    private val adapter = NotifikasiAdapter()
    private var nomorCif: String = ""
    private var nomorSbg: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotifikasiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty CIF means no session, and load() then skips the request.
        nomorCif = SharedPrefHelper.getCif(requireContext()) ?: ""
        nomorSbg = SharedPrefHelper.getNomorSbg(requireContext())

        viewModel = ViewModelProvider(
            this, NotifikasiViewModelFactory(ApiClient.apiService, requireContext())
        )[NotifikasiViewModel::class.java]

        binding.rvNotifikasi.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotifikasi.adapter = adapter
        adapter.onItemClick = { showDetail(it) }

        // Observed with the view's lifecycle so no update reaches a binding that onDestroyView has
        // cleared.
        viewModel.notifikasi.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.unreadCount.observe(viewLifecycleOwner) { count ->
            binding.tvUnreadCount.text = "$count belum dibaca"
            // Keeps the count that other screens observe equal to the one loaded here, also after
            // markRead.
            MyFirebaseMessagingService.globalUnreadCount.value = count
        }
        // The center bar stays hidden while the pull-to-refresh spinner runs, so only one spinner
        // shows; the end of a load stops that spinner.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility =
                if (loading && !binding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
            if (!loading) binding.swipeRefresh.isRefreshing = false
        }

        binding.swipeRefresh.setOnRefreshListener { load() }
        load()
    }

    /**
     * Without a CIF no load will ever report its end, so the refresh spinner is stopped here.
     */
    private fun load() {
        if (nomorCif.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.swipeRefresh.isRefreshing = false
            return
        }
        viewModel.loadNotifikasi(nomorCif, nomorSbg)
    }

    private fun showDetail(item: NotifikasiEntity) {
        val dialogBinding = DialogNotifikasiDetailBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes?.windowAnimations = R.style.DialogAnimation
        }
        dialogBinding.tvDialogTitle.text = item.title.ifBlank { "(No Title)" }
        dialogBinding.tvDialogBody.text = item.body
        dialogBinding.tvDialogDate.text = item.createdAt
        dialogBinding.btnCloseDialog.setOnClickListener { dialog.dismiss() }
        dialog.show()

        // Only unread items send a request, so reopening a read one changes nothing. This runs
        // after show, so the dialog appears without waiting.
        if (item.isRead == 0) viewModel.markRead(nomorCif, nomorSbg, item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
