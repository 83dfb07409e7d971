/*
 * Fills a BoatInfoOverlay's layout for a Person each time one arrives through a, and ignores null.
 * It switches the overlay to MEMBER mode, stores the person, sets a fixed attribution and hides
 * the status and description views. It then takes the name, the thumbnail and the distance type
 * from whether the person is a User or a Member. Last, it loads the avatar into ivAvatar along
 * with a drawable that AvatarDrawableFactory builds from the name.
 */
package app.ui.boatinfo;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.data.models.Person;
import com.lordevel.iqnautics_android.data.models.User;

import app.ids.ResourceIds;
import app.avatar.AvatarDrawableFactory;
import app.glide.GlideRequestBuilder;

import y.o.e0_2;

public final class PersonObserver<T> implements e0_2 {
    public final BoatInfoOverlay host;

    public PersonObserver(BoatInfoOverlay boatInfoOverlay) {
        this.host = boatInfoOverlay;
    }

    @Override
    public void a(Object o) {
        String thumbnailUrl;
        Person person = (Person) o;
        if (person != null) {
            BoatInfoOverlay boatInfoOverlay = this.host;
            boatInfoOverlay.person = person;
            boatInfoOverlay.mode = BoatType.MEMBER;
            View view = boatInfoOverlay.layout;
            TextView textView = (TextView) view.findViewById(ResourceIds.tvPoweredBy);
            textView.setText("provided by Harborline");
            TextView textView2 = (TextView) view.findViewById(ResourceIds.tvBoatStatus);
            textView2.setText("");
            TextView textView3 = (TextView) view.findViewById(ResourceIds.tvDescriptionOtherBoat);
            textView3.setText("");
            TextView textView4 = (TextView) view.findViewById(ResourceIds.tvDescriptionOtherBoat);
            // The description is GONE for people while the status is only INVISIBLE, so the status
            // row keeps its space.
            textView4.setVisibility(View.GONE);
            TextView textView5 = (TextView) view.findViewById(ResourceIds.tvBoatStatus);
            textView5.setVisibility(View.INVISIBLE);
            Person person2 = boatInfoOverlay.person;
            if (person2 == null) {
                TextView textView6 = (TextView) view.findViewById(ResourceIds.tvName);
                textView6.setText("");
                ((ImageView) view.findViewById(ResourceIds.ivAvatar)).setImageDrawable((Drawable) null);
            }
            Person person3 = boatInfoOverlay.person;
            // Name and thumbnail depend on the concrete type: a User gives getName and a Member
            // gives getDisplayName. Any other Person gets an empty name and no thumbnail.
            String name = person3 instanceof User ? ((User) person3).getName() : person3 instanceof Member ? ((Member) person3).getDisplayName() : "";
            Person person4 = boatInfoOverlay.person;
            if (person4 instanceof User) {
                thumbnailUrl = ((User) person4).getThumbnailUrl();
            } else if (person4 instanceof Member) {
                thumbnailUrl = ((Member) person4).getThumbnailUrl();
            } else {
                thumbnailUrl = null;
            }
            Person person5 = boatInfoOverlay.person;
            // Users get the DISTANCE metric and Members get DISTANCE_AWAY. Any other Person
            // subtype leaves distanceStat with whatever type it already had.
            if (person5 instanceof User) {
                boatInfoOverlay.distanceStat.bindType(MetricType.DISTANCE);
            } else if (person5 instanceof Member) {
                boatInfoOverlay.distanceStat.bindType(MetricType.DISTANCE_AWAY);
            }
            TextView textView7 = (TextView) view.findViewById(ResourceIds.tvName);
            textView7.setText(name);
            // An empty thumbnail URL becomes null, so an empty string and a missing URL are
            // requested the same way.
            String avatarUrl = (thumbnailUrl == null || thumbnailUrl.length() == 0) ? null : thumbnailUrl;
            // The drawable is built from the same name shown in tvName, with width and height both
            // given by A(context, 40).
            GlideRequestBuilder<Drawable> request = f.e.d.d0.a.q1(boatInfoOverlay.layout.getContext()).loadString(avatarUrl);
            // Generated initials avatar is shown until the thumbnail loads
            request.k(AvatarDrawableFactory.create(boatInfoOverlay.layout.getContext(), name, f.e.d.d0.a.A(boatInfoOverlay.layout.getContext(), 40), f.e.d.d0.a.A(boatInfoOverlay.layout.getContext(), 40)))
                    .U().Q(f.c.a.u.g.D()).J((ImageView) view.findViewById(ResourceIds.ivAvatar));
        }
    }
}
