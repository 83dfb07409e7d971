/*
 * Fills a BoatInfoOverlay's layout with an OtherBoat's details each time one arrives through a,
 * and ignores null. It switches the overlay to OTHER_BOAT mode, stores the boat and sets which
 * views are visible. It then fills the name, description, provider attribution and status, and
 * speed, and binds distanceStat to what L returns for the user location and the boat position.
 * Last, it shows two coordinate lines and loads an icon picked from the boat type into ivAvatar.
 */
package app.ui.boatinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iqnautics.app.R;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.lordevel.iqnautics_android.data.models.Location;
import com.lordevel.iqnautics_android.data.models.OtherBoat;
import com.lordevel.iqnautics_android.utils.views.StatView;

import app.ids.ResourceIds;
import app.avatar.CoordinateFormatter;
import app.glide.GlideRequestBuilder;

import java.util.List;
import java.util.Locale;

import y.o.e0_2;

public final class OtherBoatObserver<T> implements e0_2 {
    public final BoatInfoOverlay host;

    public OtherBoatObserver(BoatInfoOverlay boatInfoOverlay) {
        this.host = boatInfoOverlay;
    }

    @Override
    public void a(Object o) {
        boolean descriptionEmpty;
        OtherBoat otherBoat = (OtherBoat) o;
        // A null boat leaves the overlay untouched, including its mode and its stored boat.
        if (otherBoat != null) {
            BoatInfoOverlay boatInfoOverlay = this.host;
            // Mode and boat are stored before anything is drawn, and everything below reads the
            // boat back from the overlay.
            boatInfoOverlay.mode = BoatType.OTHER_BOAT;
            boatInfoOverlay.otherBoat = otherBoat;
            // Every lookup below goes through this layout, so the overlay's layout must exist
            // before a boat arrives.
            View view = boatInfoOverlay.layout;
            // Last-known-location views are hidden. The live coordinate, provider, status,
            // divider and stat views are shown.
            TextView textView = (TextView) view.findViewById(ResourceIds.tvDisconnectedMember);
            textView.setVisibility(View.GONE);
            TextView textView2 = (TextView) view.findViewById(ResourceIds.tvLastKnownLocationDMS);
            textView2.setVisibility(View.GONE);
            TextView textView3 = (TextView) view.findViewById(ResourceIds.tvCoordinatesDMSUp);
            textView3.setVisibility(View.VISIBLE);
            TextView textView4 = (TextView) view.findViewById(ResourceIds.tvCoordinatesDMSDown);
            textView4.setVisibility(View.VISIBLE);
            TextView textView5 = (TextView) view.findViewById(ResourceIds.tvPoweredByLastKnown);
            textView5.setVisibility(View.INVISIBLE);
            TextView textView6 = (TextView) view.findViewById(ResourceIds.tvPoweredBy);
            textView6.setVisibility(View.VISIBLE);
            TextView textView7 = (TextView) view.findViewById(ResourceIds.tvBoatStatus);
            textView7.setVisibility(View.VISIBLE);
            View findViewById = view.findViewById(ResourceIds.frDivider);
            findViewById.setVisibility(View.VISIBLE);
            StatView statView = (StatView) view.findViewById(ResourceIds.statSpeed);
            statView.setVisibility(View.VISIBLE);
            StatView statView2 = (StatView) view.findViewById(ResourceIds.statDistance);
            statView2.setVisibility(View.VISIBLE);
            boatInfoOverlay.distanceStraightStat.bindType(MetricType.DISTANCE_AWAY);
            TextView textView8 = (TextView) view.findViewById(ResourceIds.tvName);
            OtherBoat otherBoat2 = boatInfoOverlay.otherBoat;
            String name;
            // A boat with no name shows the literal text NaN.
            if (otherBoat2 == null || (name = otherBoat2.getName()) == null) {
                name = "NaN";
            }
            textView8.setText(name);
            // The description is the first comma-separated part of the boat type
            descriptionEmpty = true;
            // A null type, a null list or an empty first element each leave descriptionEmpty true,
            // so the view is cleared and hidden instead of shown blank.
            if ((otherBoat2 != null ? otherBoat2.getType() : null) != null) {
                String type;
                List list;
                if (otherBoat2 != null && (type = otherBoat2.getType()) != null) {
                    list = b0.w.f_2.q(type, new String[]{","}, false, 0, 6);
                } else {
                    list = null;
                }
                String description;
                if (list != null) {
                    description = (String) list.get(0);
                } else {
                    description = null;
                }
                if (description != null && description.length() != 0) {
                    TextView textView9 = (TextView) view.findViewById(ResourceIds.tvDescriptionOtherBoat);
                    textView9.setText(description);
                    TextView textView10 = (TextView) view.findViewById(ResourceIds.tvDescriptionOtherBoat);
                    textView10.setVisibility(View.VISIBLE);
                    descriptionEmpty = false;
                }
            }
            // GONE removes the description's space from the layout, unlike the INVISIBLE used for
            // the status.
            if (descriptionEmpty) {
                TextView textView11 = (TextView) view.findViewById(ResourceIds.tvDescriptionOtherBoat);
                textView11.setText("");
                TextView textView12 = (TextView) view.findViewById(ResourceIds.tvDescriptionOtherBoat);
                textView12.setVisibility(View.GONE);
            }
            String provider;
            if (otherBoat2 != null) {
                provider = otherBoat2.getProvider();
            } else {
                provider = null;
            }
            if (provider != null) {
                // Each hash comparison is followed by an exact equals check, so only the strings
                // ais and iqnautics select a provider branch. Any other provider, including one
                // with a matching hash, gets an empty attribution.
                int hashCode = provider.hashCode();
                if (hashCode == 96587) {
                    if (provider.equals("ais")) {
                        TextView textView16 = (TextView) view.findViewById(ResourceIds.tvPoweredBy);
                        textView16.setText("provided by AIS");
                        // For AIS boats the status shows unless it is null or exactly N/A. In that
                        // case it is cleared and made INVISIBLE, so its space stays reserved.
                        if ((otherBoat2 != null ? otherBoat2.getStatus() : null) != null
                                && !"N/A".equals(otherBoat2 != null ? otherBoat2.getStatus() : null)) {
                            TextView textView17 = (TextView) view.findViewById(ResourceIds.tvBoatStatus);
                            textView17.setVisibility(View.VISIBLE);
                            TextView textView18 = (TextView) view.findViewById(ResourceIds.tvBoatStatus);
                            textView18.setText(otherBoat2 != null ? otherBoat2.getStatus() : null);
                        } else {
                            TextView textView19 = (TextView) view.findViewById(ResourceIds.tvBoatStatus);
                            textView19.setText("");
                            TextView textView20 = (TextView) view.findViewById(ResourceIds.tvBoatStatus);
                            textView20.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        TextView textView23 = (TextView) view.findViewById(ResourceIds.tvPoweredBy);
                        textView23.setText("");
                    }
                } else if (hashCode == 294711199 && provider.equals("iqnautics")) {
                    // Boats from the iqnautics provider never show a status.
                    TextView textView13 = (TextView) view.findViewById(ResourceIds.tvBoatStatus);
                    textView13.setText("");
                    TextView textView14 = (TextView) view.findViewById(ResourceIds.tvBoatStatus);
                    textView14.setVisibility(View.INVISIBLE);
                    TextView textView15 = (TextView) view.findViewById(ResourceIds.tvPoweredBy);
                    textView15.setText("provided by Harborline");
                } else {
                    // Only the attribution is cleared here. tvBoatStatus keeps its earlier text
                    // and the VISIBLE state set above.
                    TextView textView23 = (TextView) view.findViewById(ResourceIds.tvPoweredBy);
                    textView23.setText("");
                }
            } else {
                TextView textView23 = (TextView) view.findViewById(ResourceIds.tvPoweredBy);
                textView23.setText("");
            }
            MetricView metricView = boatInfoOverlay.speedKnotsStat;
            String speed;
            double speedValue;
            // A missing speed is passed as -999.99 with ListMode.ANONYMOUS. A speed string that is
            // not a number makes parseDouble throw NumberFormatException.
            if (otherBoat2 == null || (speed = otherBoat2.getSpeed()) == null) {
                speedValue = -999.99d;
            } else {
                speedValue = Double.parseDouble(speed);
            }
            metricView.bindValue(speedValue, ListMode.ANONYMOUS);
            MetricView metricView2 = boatInfoOverlay.distanceStat;
            Location location = boatInfoOverlay.userLocation;
            Double latitude = otherBoat2 != null ? otherBoat2.getLatitude() : null;
            Double longitude = otherBoat2 != null ? otherBoat2.getLongitude() : null;
            // A missing latitude or longitude falls back to 0.0, so L always gets a full LatLng.
            // For example, a boat with only latitude 45.0 is passed as (45.0, 0.0).
            if (latitude == null) {
                latitude = Double.valueOf(0.0d);
            }
            if (longitude == null) {
                longitude = Double.valueOf(0.0d);
            }
            metricView2.bindValue(f.e.d.d0.a.L(location, new LatLng(latitude.doubleValue(), longitude.doubleValue())), null);
            // The formatted coordinates are split into an upper and a lower line
            b0.f_2 coordinates;
            // The text comes from CoordinateFormatter. Only a result that q turns into exactly two
            // elements fills both lines. A list of any other size, or a missing latitude or
            // longitude, shows N/A above and nothing below.
            if ((otherBoat2 != null ? otherBoat2.getLatitude() : null) != null
                    && (otherBoat2 != null ? otherBoat2.getLongitude() : null) != null) {
                List parts = b0.w.f_2.q(CoordinateFormatter.format(otherBoat2.getLatitude(), otherBoat2.getLongitude()),
                        new String[]{"\n"}, false, 0, 6);
                if (!parts.isEmpty() && parts.size() == 2) {
                    coordinates = new b0.f_2<>(parts.get(0), parts.get(1));
                } else {
                    coordinates = new b0.f_2<>("N/A", "");
                }
            } else {
                coordinates = new b0.f_2<>("N/A", "");
            }
            TextView textView21 = (TextView) view.findViewById(ResourceIds.tvCoordinatesDMSUp);
            textView21.setText((CharSequence) coordinates.e);
            TextView textView22 = (TextView) view.findViewById(ResourceIds.tvCoordinatesDMSDown);
            textView22.setText((CharSequence) coordinates.f);
            // The icon key is the first element for the type, lower-cased with the default locale,
            // so Cargo and CARGO both reach the cargo case.
            String boatKind = null;
            if (otherBoat2 != null) {
                String type = otherBoat2.getType();
                if (type != null) {
                    String firstType = (String) b0.w.f_2.q(type, new String[]{","}, false, 0, 6).get(0);
                    if (firstType != null) {
                        Locale locale = Locale.getDefault();
                        boatKind = firstType.toLowerCase(locale);
                    }
                }
            }
            int iconRes;
            if (boatKind != null) {
                // Matching is exact after lower-casing. Any other text, including extra spaces,
                // falls to the default icon, and so does a missing type.
                switch (boatKind) {
                    case "pleasure craft":
                        iconRes = R.drawable.ic_orange_boat_pleasure_craft;
                        break;
                    case "passenger":
                        iconRes = R.drawable.ic_orange_boat_passenger;
                        break;
                    case "fishing":
                        iconRes = R.drawable.ic_orange_boat_fishing;
                        break;
                    case "cargo":
                        iconRes = R.drawable.ic_orange_boat_cargo;
                        break;
                    case "military ops":
                        iconRes = R.drawable.ic_orange_boat_military_ops;
                        break;
                    case "law enforcement":
                        iconRes = R.drawable.ic_orange_boat_law_enforcement;
                        break;
                    case "sailing":
                        iconRes = R.drawable.ic_orange_boat_sailing;
                        break;
                    default:
                        iconRes = R.drawable.ic_orange_boat_default;
                        break;
                }
            } else {
                iconRes = R.drawable.ic_orange_boat_default;
            }
            f.c.a.l requestManager = f.e.d.d0.a.q1(view.getContext());
            Integer valueOf = Integer.valueOf(iconRes);
            ((GlideRequestBuilder) requestManager.k().M(valueOf)).U().J((ImageView) view.findViewById(ResourceIds.ivAvatar));
        }
    }
}
