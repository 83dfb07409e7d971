/*
 * Draws a User into the profile tab's existing views each time the observed value changes.
 * onChanged holds only the fragment, so it finds every view again from the fragment's root. On
 * each call it rebuilds the avatar request, the distance metric and the best-stats adapter.
 */
package app.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.Statistics;
import com.lordevel.iqnautics_android.data.models.User;

import app.avatar.AvatarDrawableFactory;
import app.ids.ResourceIds;
import app.ui.boatinfo.MetricType;
import app.ui.boatinfo.MetricView;

import kotlin.text.StringsKt;

/**
 * Shows the stored user's name and avatar on the profile tab; a letter avatar stands in while the
 * picture loads or when there is none. Below them the total distance (0 without one) and the
 * personal bests. A null user leaves the views as they are.
 */
public final class ProfileUserObserver implements Observer<User> {
  public final Fragment fragment;

  public ProfileUserObserver(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(User user) {
    // A fragment has no view before onCreateView or after its view is destroyed, so an update
    // arriving then is dropped rather than failing on findViewById.
    if (user == null || this.fragment.getView() == null) {
      return;
    }
    View root = this.fragment.getView();
    ((TextView) root.findViewById(ResourceIds.tvName)).setText(user.getName());
    Context context = this.fragment.requireContext();
    // getDimension gives pixels as a float and the cast truncates, so 96.7 px becomes 96; that
    // size is the letter avatar's width and height.
    int size = (int) this.fragment.getResources().getDimension(R.dimen.avatar_size_profile);
    String avatarUrl = user.getAvatarUrl();
    // An empty URL becomes null. Glide treats a null model as a failed load and, with no fallback
    // drawable set, shows the error drawable, which here is the same letter avatar.
    String url = avatarUrl == null || avatarUrl.length() == 0 ? null : avatarUrl;
    android.graphics.drawable.Drawable placeholder = AvatarDrawableFactory.create(context, user.getName(), size, size);
    Glide.with(this.fragment)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .apply(RequestOptions.circleCropTransform())
        .into((ImageView) root.findViewById(ResourceIds.ivAvatar));
    Statistics statistics = user.getStatictics();
    String totalDistance = statistics == null ? null : statistics.getTotalDistance();
    MetricView totalDistanceView = new MetricView((ViewGroup) root.findViewById(ResourceIds.statTotalDistance));
    totalDistanceView.bindType(MetricType.DISTANCE);
    // The distance arrives as text: "12.5" becomes 12.5, while missing statistics or text that is
    // not a number both pass null.
    totalDistanceView.bindValue(totalDistance == null ? null : StringsKt.toDoubleOrNull(totalDistance), null);
    totalDistanceView.name.setText(R.string.label_total_distance);
    ((RecyclerView) root.findViewById(ResourceIds.rvBestStats)).setAdapter(new PersonalBestAdapter(user.getPersonalBestStatistics()));
  }
}
