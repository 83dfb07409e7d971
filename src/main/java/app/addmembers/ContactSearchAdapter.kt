/*
 * Shows paged contact search results, with a name, an email and an avatar in each row, and reports
 * a tapped row through onContactSelected. Paging supplies items through getItem, and DIFF_CALLBACK
 * tells the list which rows stand for the same contact and which have changed. Name and email text
 * are passed through highlightMatch with searchQuery. The avatar is chosen in three ways: a
 * local-contact job, an initial-letter job when there is no avatar URL, or a Glide load into an
 * AvatarViewTarget.
 */
package app.addmembers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.models.Contact
import com.lordevel.iqnautics_android.ui.main.MainActivity
import app.avatar.AvatarViewTarget
import app.avatar.ContactAvatarJob
import app.avatar.InitialAvatarJob
import app.ids.ResourceIds
import app.glide.glideWith
import kotlinx.coroutines.launch

class ContactSearchAdapter(
    @JvmField val onContactSelected: (Contact) -> Unit
) : PagedListAdapter<Contact, ContactSearchAdapter.SearchViewHolder>(DIFF_CALLBACK) {

    /**
     * Read only at bind time, so rows already on screen show a new query only once they are
     * rebound.
     */
    var searchQuery: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_contact_search, parent, false)
        return SearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // getItem yields null for a position whose page is not loaded yet, and such rows are left
        // unbound.
        val contact = getItem(position) ?: return

        // A null or blank name hides the name view and clears its text, so a recycled row does not
        // keep a previous contact's name.
        if (contact.name.isNullOrBlank()) {
            holder.itemView.findViewById<TextView>(ResourceIds.tvName).visibility = View.GONE
            holder.itemView.findViewById<TextView>(ResourceIds.tvName).text = ""
        } else {

            holder.itemView.findViewById<TextView>(ResourceIds.tvName).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(ResourceIds.tvName).text = contact.name?.highlightMatch(searchQuery)
        }

        holder.itemView.findViewById<TextView>(ResourceIds.tvEmail).text = contact.email.highlightMatch(searchQuery)

        val avatar = holder.itemView.findViewById<ImageView>(ResourceIds.ivAvatar)

        // The row must be hosted in a MainActivity, or this cast throws.
        val bitmapCache = (holder.itemView.context as MainActivity).bitmapCache

        if (contact.isLocal) {
            (avatar.context as FragmentActivity).lifecycleScope.launch {
                ContactAvatarJob(
                    cache = bitmapCache,
                    contact = contact,
                    imageView = avatar
                ).load(this)
            }
        } else if (contact.avatarUrl.isNullOrEmpty()) {
            val firstLetter = contact.displayName[0].lowercaseChar()
            val context = avatar.context

            (context as FragmentActivity).lifecycleScope.launch {
                InitialAvatarJob(
                    cache = bitmapCache,
                    initial = firstLetter,
                    imageView = avatar
                ).load(this)
            }
        } else {
            avatar
                .context
                .glideWith()
                .j()
                .loadString(contact.avatarUrl)
                .withCenterCrop()
                .withDiskCache(f.c.a.q.m.k.c_3)
                .applyOptions(f.c.a.u.g.D())
                .into(AvatarViewTarget(avatar, avatar))
        }

        // Set again on every bind so the listener captures the contact now shown in this recycled
        // row.
        holder.itemView.setOnClickListener {
            onContactSelected(contact)
        }
    }

    inner class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView) {
        @JvmField val searchAdapter: ContactSearchAdapter = this@ContactSearchAdapter
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Contact>() {
            override fun areItemsTheSame(oldConcert: Contact, newConcert: Contact): Boolean {
                // Rows count as the same item when the hash codes of their emails are equal; for
                // example, two contacts with identical email text match even if their other fields
                // differ.
                return oldConcert.email.hashCode() == newConcert.email.hashCode()
            }

            override fun areContentsTheSame(oldConcert: Contact, newConcert: Contact): Boolean {
                return oldConcert == newConcert
            }
        }
    }
}
