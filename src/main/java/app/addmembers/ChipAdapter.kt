/*
 * Binds the list of selected contacts to chips in a RecyclerView, each showing the contact's
 * display name and an avatar icon. onBindViewHolder picks one of three avatar sources per contact:
 * a local-contact photo loader, a generated fallback from the first letter when there is no avatar
 * URL, or a Glide request for the URL. All three deliver into a ChipIconTarget made for that
 * holder. Pressing a chip's close icon reports the contact through onContactDeselected, and the
 * adapter does not remove the contact itself.
 */
package app.addmembers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.models.Contact
import com.lordevel.iqnautics_android.ui.main.MainActivity
import app.avatar.ContactPhotoLoader
import app.avatar.FallbackAvatarJob
import app.glide.glideWith
import kotlinx.coroutines.launch

class ChipAdapter(@JvmField val onContactDeselected: (Contact) -> Unit) :
    RecyclerView.Adapter<ChipAdapter.ChipViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; after replacing or changing it, the
     * adapter must be notified so the RecyclerView redraws.
     */
    var selectedContacts: ArrayList<Contact> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_contact_chip, parent, false)
        return ChipViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val chipContact = selectedContacts[position]
        val chipView = holder.itemView as Chip?

        if (chipView != null) {
            chipView.text = chipContact.displayName
            chipView.setOnCloseIconClickListener { onContactDeselected(chipContact) }
            val context = chipView.context

            val chipIconTarget = ChipIconTarget(holder, holder.itemView)

            // Requires the chip to be hosted in a MainActivity, since any other context makes this
            // cast throw.
            val bitmapCache = (chipView.context as MainActivity).bitmapCache

            if (chipContact.isLocal) {
                (context as FragmentActivity).lifecycleScope.launch {
                    ContactPhotoLoader(
                        bitmapCache, chipContact, context, chipIconTarget
                    )(this)
                }
            } else if (chipContact.avatarUrl.isNullOrEmpty()) {
                val firstLetter = chipContact.displayName[0].lowercaseChar()

                (context as FragmentActivity).lifecycleScope.launch {
                    FallbackAvatarJob(
                        cache = bitmapCache,
                        initial = firstLetter,
                        context = context,
                        target = chipIconTarget
                    ).load(this)
                }
            } else {
                context
                    .glideWith()
                    .j()
                    .loadString(chipContact.avatarUrl)
                    .withCenterCrop()
                    .withDiskCache(f.c.a.q.m.k.c_3)
                    .applyOptions(f.c.a.u.g.D())
                    .into(chipIconTarget)
            }
        }
    }

    override fun getItemCount(): Int = selectedContacts.size

    /**
     * The view is inflated with attachToRoot false and has no parent, so rootView is the inflated
     * chip itself.
     */
    inner class ChipViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView) {
        @JvmField val chipAdapter: ChipAdapter = this@ChipAdapter
    }
}
