/*
 * Shows one news item (Novedad) as a clickable slider image and decides what a tap does.
 * newInstance stores the item in the fragment's arguments, and onCreateView reads it back and
 * loads its image. On a tap, the item's section has priority: a known route opens a side-menu
 * item, and the survey route opens VisorEncuestaActivity. Only when the section is null is the
 * item's URL opened externally. That happens only if the URL and the user's data are all present
 * and the URL passes isValidUrl before and after the user parameters are added.
 */
package com.fenbevo.clientes.home.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.encuesta.activities.VisorEncuestaActivity;
import com.fenbevo.clientes.home.entities.Novedad;

public class SliderFragment extends BaseFragment {

    /**
     * These route strings are compared with equals in handleSliderClick, so a section value must
     * match one exactly, including case.
     */
    public static String cartillaRoute = "home/cartilla";

    public static String turnosRoute = "home/turnos";

    public static String autorizacionesRoute = "home/autorizaciones";

    public static String miPlanRoute = "home/miPlan";

    public static String encuestaRoute = "home/encuesta";

    /**
     * Set in onCreateView from the arguments bundle; handleSliderClick reads it, so it is only
     * meaningful after the view is created.
     */
    public Novedad novedad;


    public SliderFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the item through the arguments bundle rather than a field lets it survive the
     * fragment being recreated from its arguments; Novedad must therefore be Serializable.
     */
    public static SliderFragment newInstance(Novedad novedad) {
        SliderFragment myFragment = new SliderFragment();

        Bundle args = new Bundle();
        args.putSerializable("novedad", novedad);
        myFragment.setArguments(args);

        return myFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Reads back the value under the same "novedad" key that newInstance wrote.
        this.novedad = (Novedad) getArguments().get("novedad");
        View v = inflater.inflate(R.layout.home_slider_item, container, false);
        ImageView image = v.findViewById(R.id.slider_image_view);

        // Picasso loads the image URL asynchronously and fills the ImageView when the download
        // finishes.
        Picasso.with(getContext()).load(novedad.getImagen()).into(image);
        image.setOnClickListener(v1 -> handleSliderClick(v1));

         return v;

    }


    /**
     * A non-null section that matches none of the five routes leads to no action, and the URL
     * branch is not tried for it. Navigation casts the host to SwissSideMenuActivity, so this
     * fragment must be hosted by one.
     */
    private void handleSliderClick(View v) {
        if (novedad.getSeccion() != null) {
            if (cartillaRoute.equals(novedad.getSeccion())) {
                ((SwissSideMenuActivity) getBaseActivity()).navigateToItem(R.id.nav_cartilla);
            } else if (turnosRoute.equals(novedad.getSeccion())) {
                ((SwissSideMenuActivity) getBaseActivity()).navigateToItem(R.id.nav_turnos);
            } else if (autorizacionesRoute.equals(novedad.getSeccion())) {
                ((SwissSideMenuActivity) getBaseActivity()).navigateToItem(R.id.nav_tramites);
            } else if (miPlanRoute.equals(novedad.getSeccion())) {
                ((SwissSideMenuActivity) getBaseActivity()).navigateToItem(R.id.nav_mi_plan);
                //Se agrega la sección de encuesta para poder abrir la url desde la misma aplicación
            } else if (encuestaRoute.equals(novedad.getSeccion())) {
                // For the survey route the item's URL is opened inside the app, passed as the
                // EXTRA_URL extra, instead of in an external viewer.
                Intent intent =
                        new Intent(getBaseActivity().getBaseContext(), VisorEncuestaActivity.class);
                intent.putExtra(VisorEncuestaActivity.EXTRA_URL, novedad.getUrl());
                startActivity(intent);
            }
        } else if (novedad.getUrl() != null && isValidUrl(novedad.getUrl())) {

            StringBuilder urlBuilder =
                    new StringBuilder(novedad.getUrl());

            // All five values must be non-null; if any is null, the tap does nothing and no URL is
            // opened, even a valid one.
            if (getBaseActivity().getDatosPersonales().getInte().getContra() != null &&
                    getBaseActivity().getDatosPersonales().getInte().getInte() != null &&
                    getBaseActivity().getDatosPersonales().getEmpresa().getMegaCuenta().getId() != null &&
                    getBaseActivity().getDatosPersonales().getEmpresa().getCuenta().getId() != null &&
                    getBaseActivity().getDatosPersonales().getDomicilios().getDomicilioParticular().getProvincia() != null){

                // Parameters start with "?", or with "&" when the url already has a query string.
                // Contra and inte are joined with no separator; for example 123 and
                // 01 give sguid=12301. Spaces are removed from the province, so "Buenos Aires"
                // becomes BuenosAires.
                urlBuilder.append(novedad.getUrl().contains("?") ? "&sguid=" : "?sguid=")
                        .append(getBaseActivity().getDatosPersonales().getInte().getContra())
                        .append(getBaseActivity().getDatosPersonales().getInte().getInte())
                        .append("&mc=")
                        .append(getBaseActivity().getDatosPersonales().getEmpresa().getMegaCuenta().getId())
                        .append("&cuenta=")
                        .append(getBaseActivity().getDatosPersonales().getEmpresa().getCuenta().getId())
                        .append("&provincia=")
                        .append(getBaseActivity()
                                .getDatosPersonales().getDomicilios().getDomicilioParticular().getProvincia().replace(" ", ""))
                        .append("&origen=MOBILE");

                String urlWithGuid = urlBuilder.toString();

                // The URL is checked again after the parameters are appended; if the full string
                // fails the pattern, nothing is opened.
                if (isValidUrl(urlWithGuid)) {
                    // ACTION_VIEW with the parsed URI lets the system choose which app shows the
                    // page.
                    startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(urlWithGuid)));
                }

            }

        }

    }


    /**
     * The whole string must match Android's WEB_URL pattern, not just contain a URL. Any
     * RuntimeException while matching, such as a null argument, is turned into false.
     */
    public final boolean isValidUrl(String  url) {
        boolean result = false;
        try {
            result = Patterns.WEB_URL.matcher(url).matches();
        } catch (RuntimeException e) {
            result = false;
        }
        return result;
    }

}
