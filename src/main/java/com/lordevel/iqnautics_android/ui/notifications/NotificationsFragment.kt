/*
 * Shows the user's notifications as a vertical list with pull-to-refresh, driven by LiveData from
 * a view model. When the view is created it builds the adapter and divider, and ties loading,
 * error, paged-list and empty-state observers to the view's lifecycle. It then asks for a refresh
 * and clears the app's posted system notifications. Showing the fragment again after it was hidden
 * clears the notifications and refreshes once more.
 */
package com.lordevel.iqnautics_android.ui.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.FragmentOwnerProvider
import app.base.ui.CleanupFragment
import app.event.EventObserver
import app.extensions.prepareFragment
import app.notification.ui.AdapterListObserver
import app.notification.ui.ErrorMessageHandler
import app.notification.ui.NotificationAdapter
import app.notification.ui.NotificationSearchHandler
import app.notification.ui.NotificationsViewModel
import app.notification.ui.RefreshListener
import com.iqnautics.app.R
import kotlinx.android.synthetic.main.fragment_notifications.*
import app.base.ui.ViewModelFactoryProvider

internal class NotificationsFragment : CleanupFragment()
{
  companion object
  {
    fun viewModelOf(fragment: NotificationsFragment) = fragment.viewModel

    @JvmStatic
    fun getViewModel(fragment: NotificationsFragment) = fragment.viewModel
  }
  
  /**
   * Created on first access, which is normally the observer setup in onViewCreated, and kept for
   * the fragment's lifetime rather than the view's.
   */
  private val viewModel: NotificationsViewModel by createViewModelLazy(NotificationsViewModel::class, FragmentOwnerProvider(this), ViewModelFactoryProvider(1, this))
  
  /**
   * Reading this before onViewCreated throws UninitializedPropertyAccessException; each new view
   * replaces it with a fresh adapter.
   */
  lateinit var adapter: NotificationAdapter
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    
    adapter = NotificationAdapter(NotificationSearchHandler(this))
    
    rvNotifications.apply {
      // The explicit label is needed because inside apply a plain adapter would refer to the
      // RecyclerView's own property.
      this.adapter = this@NotificationsFragment.adapter
      
      layoutManager = LinearLayoutManager(
        requireContext(),
        RecyclerView.VERTICAL,
        false
      )
      
      addItemDecoration(
        DividerItemDecoration(
          requireContext(),
          DividerItemDecoration.VERTICAL
        ).apply {
          // If the drawable cannot be loaded, the decoration keeps its default divider.
          ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_gray)?.let { setDrawable(it) }
        }
      )
    }
    
    srlNotifications.setOnRefreshListener(RefreshListener(this))
    
    viewModel.run {
      // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
      // recreated view does not stack duplicate observers.
      isLoading.observe(viewLifecycleOwner, NotificationsObserver<Boolean>(0, this@NotificationsFragment))
      errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorMessageHandler(this@NotificationsFragment)::h))
      notificationsPagedList.observe(viewLifecycleOwner, AdapterListObserver<Any>(this@NotificationsFragment))
      isEmpty.observe(viewLifecycleOwner, NotificationsObserver<Boolean>(1, this@NotificationsFragment))
      
      // Runs on every view creation, after all observers are attached.
      refresh()
    }
    
    cancelNotifications()
    
    prepareFragment(this)
  }
  
  /**
   * Any exception thrown while fetching the service or cancelling is swallowed, so clearing
   * notifications can never stop view setup.
   */
  private fun cancelNotifications() = try
  {
    (requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
  }
  catch (ignore: Exception)
  {
    // Failures while cancelling are ignored
  }
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    inflater.inflate(R.layout.fragment_notifications, container, false)
  
  override fun cleanup()
  {
  }

  /**
   * Returns null while the fragment has no view, before creation or after destruction.
   */
  fun findCachedView(id: Int): View? = view?.findViewById(id)

  override fun onDestroyView()
  {
    super.onDestroyView()
  }
  
  override fun onHiddenChanged(hidden: Boolean)
  {
    super.onHiddenChanged(hidden)
    
    // This callback fires only on hide and show transactions, so the first display is covered by
    // onViewCreated.
    if (!hidden)
    {
      cancelNotifications()
      viewModel.refresh()
    }
  }
}
