/*
 * Feeds a RecyclerView list of provider entries and keeps a Google Map in step with it, since
 * binding a row also adds a map marker for that row's position. allItems holds the deduplicated
 * set built by removeDuplicates, and visibleItems is what the list shows. applyFilter and
 * showAllItems rebuild visibleItems, clear the map and the position-to-marker table, then ask for
 * a full rebind. Row clicks go into a PublishSubject that getItemClicks exposes. Ratings are
 * fetched per row when needed, then written to every holder still mapped to that item in
 * holderItems, which is filled during binding.
 */
package com.fenbevo.clientes.cartilla.adapters;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.activities.CartillaMapsActivity;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.DetalleCalificaciones;
import com.fenbevo.clientes.cartilla.entities.FarmaciaItem;
import com.fenbevo.clientes.cartilla.entities.FiltroCartilla;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An empty visibleItems still yields one row, of view type 0, so the list shows a no-results
 * layout instead of nothing. View type 1 is used for real entries.
 */
public class CartillaRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor stores the caller's list reference here, so the clear and addAll calls in
     * applyFilter and removeDuplicates change that same list. showAllItems replaces it with a
     * fresh copy.
     */
    public List<CartillaItem> visibleItems;
    /**
     * Starts as a copy of the constructor's list and is replaced by removeDuplicates. Filtering
     * and showAllItems read from it and never change it.
     */
    public List<CartillaItem> allItems;
    /**
     * Matched with contains, so by the items' equals; a match shows the favourite icon and moves
     * the distance text to the bottom slot.
     */
    public List<CartillaItem> favorites;
    public final PublishSubject<CartillaItem> itemClicks = PublishSubject.create();
    public BitmapDescriptor centroMarkerIcon;
    public BitmapDescriptor profesionalMarkerIcon;
    public BitmapDescriptor swissCentroMarkerIcon;
    public BitmapDescriptor farmaciaMarkerIcon;
    public BitmapDescriptor opticaMarkerIcon;
    public CartillaMapsActivity mapsActivity;
    public GoogleMap map;
    /**
     * Records which item each holder last showed, so ratings that arrive late reach only the
     * holders still bound to that item. Holders are the keys, so rebinding a recycled holder
     * overwrites its entry.
     */
    public Map<CartillaItemViewHolder, CartillaItem> holderItems;
    /**
     * Keeps the marker currently on the map for each list position, so binding a position again
     * removes the marker from the earlier bind. It is cleared together with map.clear().
     */
    public Map<Integer, Marker> positionMarkers = new HashMap<>();
    public CartillaRepository repository;

    /**
     * Every marker icon is decoded once here from a drawable, using mapsActivity as the context.
     * The map must be non-null, because filtering and binding call it directly.
     */
    public CartillaRecyclerViewAdapter(List<CartillaItem> list, GoogleMap googleMap, CartillaMapsActivity mapsActivity, List<CartillaItem> favorites, CartillaRepository repository) {
        visibleItems = list;
        this.mapsActivity = mapsActivity;
        this.allItems = new ArrayList<>(list);
        map = googleMap;
        centroMarkerIcon = BitmapDescriptorFactory.fromBitmap(AndroidUtils.getBitmapFromDrawable(mapsActivity, R.drawable.ic_marker_centro_medico));
        profesionalMarkerIcon = BitmapDescriptorFactory.fromBitmap(AndroidUtils.getBitmapFromDrawable(mapsActivity, R.drawable.ic_marker_profesional));
        swissCentroMarkerIcon = BitmapDescriptorFactory.fromBitmap(AndroidUtils.getBitmapFromDrawable(mapsActivity, R.drawable.ic_marker_centro_medico_swiss));
        farmaciaMarkerIcon = BitmapDescriptorFactory.fromBitmap(AndroidUtils.getBitmapFromDrawable(mapsActivity, R.drawable.ic_marker_farmacia));
        opticaMarkerIcon = BitmapDescriptorFactory.fromBitmap(AndroidUtils.getBitmapFromDrawable(mapsActivity, R.drawable.ic_marker_optica));
        BitmapDescriptorFactory.fromBitmap(AndroidUtils.getBitmapFromDrawable(mapsActivity, R.drawable.ic_marker_vacunatorio));
        this.favorites = favorites;
        holderItems = new HashMap<>();
        this.repository = repository;
    }

    /**
     * Delivers the clicked item to current itemClicks subscribers, in the thread that handled the
     * click.
     */
    private void onItemClick(CartillaItem cartillaItem, View view) {
        itemClicks.onNext(cartillaItem);

    }

    /**
     * Runs when a rating fetch finishes. It stores the ratings on the item, and only if at least
     * one rating exists does it update holders. The first check reserves the layout space on the
     * requesting holder if that holder still shows this item. The loop then binds stars and text
     * on every holder mapped to the item, since the requesting holder may have been recycled
     * meanwhile.
     */
    private void onCalificacionesLoaded(CartillaItem item, RecyclerView.ViewHolder holder, DetalleCalificaciones detalleCalificaciones) throws Exception {
        item.setCalificaciones(detalleCalificaciones);
        // With an empty rating list, each holder keeps the GONE layout that binding gave it.
        if (detalleCalificaciones.getCalificaciones().size() > 0) {
            // A holder now bound to a different item maps to another value, so it is skipped here.
            if (item.equals(holderItems.get(holder))) {
                ((CartillaItemViewHolder) holder).setCalificacionVisible(item.isMostrarCalificaciones());
            }
            if (holderItems.containsValue(item)) {
                Iterator<Map.Entry<CartillaItemViewHolder, CartillaItem>> iterator = holderItems.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<CartillaItemViewHolder, CartillaItem> entry = iterator.next();
                    if (entry.getValue().equals(item)) {
                        CartillaItemViewHolder itemViewHolder = entry.getKey();
                        itemViewHolder.bindCalificacion(item);
                    }
                }
            }
        }
    }

    /**
     * Brings back every deduplicated item. Markers are dropped here and added again as rows are
     * rebound.
     */
    public void showAllItems() {
        visibleItems = new ArrayList<>(allItems);
        map.clear();
        positionMarkers.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds visibleItems in place, adding items whose isCentroPropio() is true before the rest.
     * Example: if allItems is [A(propio), B, C(propio)] and all three pass, the result is [A, C,
     * B].
     */
    public void applyFilter(FiltroCartilla filtro) {
        visibleItems.clear();
        addFilteredItems(filtro, true);
        addFilteredItems(filtro, false);
        map.clear();
        positionMarkers.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the allItems entries whose isCentroPropio() equals isSwiss and that pass filtro. An
     * entry is skipped if one with the same prestador, street and number is already visible. The
     * duplicate scan is linear for each item, so a full pass is quadratic in the list size.
     */
    public void addFilteredItems(FiltroCartilla filtro, boolean isSwiss) {
        Iterator<CartillaItem> iterator = allItems.iterator();
        while (iterator.hasNext()) {
            CartillaItem next = iterator.next();
            if (next.isCentroPropio() == isSwiss) {
                // Also sees items added earlier in this pass and in the previous pass, so the
                // first pass's entries take priority.
                Iterator<CartillaItem> it = visibleItems.iterator();
                boolean alreadyAdded = false;
                while (it.hasNext()) {
                    CartillaItem one = it.next();
                    // Two items count as the same entry when getPrestador(), getCalle() and
                    // getNumero() all match. The numbers are ints, compared with ==.
                    if (next.getPrestador().equals(one.getPrestador()) && next.getCalle().equals(one.getCalle()) && next.getNumero() == one.getNumero()) {
                        alreadyAdded = true;
                        break;
                    }
                }
                if (!alreadyAdded) {
                    boolean prestadorSwiss = next.isCentroPropio();
                    // Items where isProfesionalOClinica() is false need isShowClinicasYSanatorios(). If
                    // isSoloFenbeVoGroup() is also set, only items
                    // whose Swiss check is true pass. The two inner ifs exclude each other, so an
                    // item is added at most once here.
                    if (filtro.isShowClinicasYSanatorios() && !next.isProfesionalOClinica()) {
                        if (filtro.isSoloFenbeVoGroup() && prestadorSwiss) {
                            visibleItems.add(next);
                        }
                        if (!filtro.isSoloFenbeVoGroup()) {
                            visibleItems.add(next);
                        }
                    }
                    // Professionals depend only on isShowProfesionales(), whatever the other two say.
                    if (filtro.isShowProfesionales() && next.isProfesionalOClinica()) {
                        visibleItems.add(next);
                    }

                }

            }

        }


    }

    /**
     * Reads from the visible list. When that list is empty, the placeholder row has no item and
     * get throws IndexOutOfBoundsException.
     */
    public CartillaItem getItem(int index) {
        return visibleItems.get(index);
    }

    /**
     * Subscribers receive only clicks made after they subscribe, because a PublishSubject does not
     * replay earlier ones.
     */
    public Observable<CartillaItem> getItemClicks() {
        return itemClicks;
    }

    /**
     * Da formato al nombre de un especialista al mostrarlo en la lista
     * Reemplaza los puntos '.' por '*' para que no se modifique la primera letra después de un punto cuando se capitaliza.
     * Despues de capitalizar la cadena, vuelve a reemplazar los '*' por '.'
     *
     * @param value nombre de un especialista a formatear
     * @return nombre capitalizado y con los puntos restaurados.
     */
    public final String formatDisplayName(String value) {
        // A null value throws NullPointerException. A value that already contains '*' comes back
        // with those stars turned into dots.
        String nombreConPuntos = value.replace(".", "*");
        nombreConPuntos = StringUtils.capitalizeWords(nombreConPuntos);
        return nombreConPuntos.replace("*", ".");
    }

    @Override
    public int getItemCount() {

        // One placeholder row stands in for an empty list, so the count is never 0.
        if (visibleItems.isEmpty()) {
            return 1;
        }
        return visibleItems.size();

    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty: every row of a non-empty list is
        // type 1, and the single row of an empty list is type 0.
        if (visibleItems.isEmpty()) {
            return 0;
        }
        return 1;
    }

    /**
     * When two items have equal getPrestador(), the one with the smaller getDistanciaUsuario() (in
     * meters) is kept and marked with setMasDirecciones(true). A null distance keeps the earlier item. The inner loop
     * stops at the first match for each i, so each i can drop at most one later duplicate.
     */
    public void removeDuplicates(List<CartillaItem> items) {
        // Losing items are removed from this copy while the loops read the caller's list, so
        // indexes stay stable during the scan. Example: A at 500 m and a later A' with the same
        // prestador at 300 m; 500 > 300, so A leaves allItems and A' is marked.
        allItems = new ArrayList<>(items);

        for (int i = 0; i < items.size(); i++) {
            for (int j = i + 1; j < items.size(); j++) {

                // An item with a null getPrestador() throws here. The error is logged and that pair is
                // skipped instead of stopping the scan.
                try {
                    if (items.get(i).getPrestador().equals(items.get(j).getPrestador())) {

                        if (items.get(i).getDistanciaUsuario() == null || items.get(j).getDistanciaUsuario() == null) {

                            allItems.remove(items.get(j));
                            items.get(i).setMasDirecciones(true);
                            break;

                        } else if (items.get(i).getDistanciaUsuario() <= items.get(j).getDistanciaUsuario()) {

                            // This branch is also reached on equal distances, so a tie keeps the
                            // earlier item.
                            allItems.remove(items.get(j));
                            items.get(i).setMasDirecciones(true);
                            break;

                        } else {
                            // remove(Object) uses equals, so it drops the first element of
                            // allItems that equals the farther item.
                            allItems.remove(items.get(i));
                            items.get(j).setMasDirecciones(true);
                            break;
                        }


                    }

                } catch (Exception e) {
                    Log.e("Cartilla", "Error al buscar duplicados");
                }
            }
        }
        // The result replaces visibleItems' contents in place, so the list object held since
        // construction receives it.
        visibleItems.clear();
        visibleItems.addAll(allItems);
        notifyDataSetChanged();

    }

    /**
     * Each label is shown when its code appears anywhere in codigos, as a substring, and hidden
     * otherwise, so a recycled row never keeps a label from an earlier pharmacy. Example:
     * "ANT,DGL" shows anticonceptivosLabel and recetaLabel and hides lechesLabel. A null codigos
     * throws NullPointerException.
     */
    public final void bindExtraLabels(String codigos, CartillaItemViewHolder holder) {
        if (codigos.contains("ANT")) {
            holder.anticonceptivosLabel.setText(R.string.anticonceptivos_porcentaje);
            holder.anticonceptivosLabel.setVisibility(View.VISIBLE);
        } else {
            holder.anticonceptivosLabel.setVisibility(View.GONE);
        }
        if (codigos.contains("PLM")) {
            holder.lechesLabel.setText(R.string.leches_medicamentosas);
            holder.lechesLabel.setVisibility(View.VISIBLE);
        } else {
            holder.lechesLabel.setVisibility(View.GONE);
        }
        if (codigos.contains("DGL")) {
            holder.recetaLabel.setText(R.string.receta_digital);
            holder.recetaLabel.setVisibility(View.VISIBLE);
        } else {
            holder.recetaLabel.setVisibility(View.GONE);
        }
    }

    /**
     * For a real row this fills the text and icon by item kind, adds a marker tagged with the
     * position, handles ratings and records the holder-to-item pair. The whole body is wrapped, so
     * any failure is only logged and can leave the row partly bound. Placeholder rows (type 0) get
     * nothing.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            try {
                CartillaItem cartillaItem = visibleItems.get(position);
                CartillaItemViewHolder item = (CartillaItemViewHolder) holder;
                // The lambda captures this bind's item, so a recycled holder gets a new listener
                // on each bind.
                holder.itemView.setOnClickListener(view -> onItemClick(cartillaItem, view));
                LatLng latLng = new LatLng(cartillaItem.getLatitud(), cartillaItem.getLongitud());
                TextView distancia;

                // Favourites show the distance in the bottom slot beside the star; other items
                // show it in the centre slot. The unused slot is hidden.
                if (favorites.contains(cartillaItem)) {
                    item.favIcon.setVisibility(View.VISIBLE);
                    distancia = item.distanceBottom;
                    item.distanceCenter.setVisibility(View.GONE);
                } else {
                    item.favIcon.setVisibility(View.GONE);
                    distancia = item.distanceCenter;
                    item.distanceBottom.setVisibility(View.GONE);
                }
                if (cartillaItem.getDistanciaUsuario() != null) {
                    float distanceMetros = cartillaItem.getDistanciaUsuario().floatValue();
                    // Rounds to tenths of a kilometre. Example: 1234 m / 100 = 12.34, which rounds
                    // to 12, and dividing by 10 gives "1.2 km".
                    float distanceKm = Math.round(distanceMetros / 100);
                    distanceKm /= 10; //0.0 km
                    distancia.setText(String.valueOf(distanceKm) + " km");
                    distancia.setVisibility(View.VISIBLE);
                } else {
                    distancia.setVisibility(View.GONE);
                }

                // Builds "calle numero[, piso[ depto]][, barrio]". depto is only added when piso
                // is present.
                StringBuffer address = new StringBuffer();
                address.append(cartillaItem.getCalle()).append(" ").append(cartillaItem.getNumero());

                if (!TextUtils.isEmpty(cartillaItem.getPiso())) {
                    address.append(", ").append(cartillaItem.getPiso().trim());

                    if (!TextUtils.isEmpty(cartillaItem.getDepto())) {
                        address.append(" ").append(cartillaItem.getDepto().trim());
                    }
                }

                if (!TextUtils.isEmpty(cartillaItem.getBarrio())) {
                    address.append(", ").append(cartillaItem.getBarrio().trim());
                }

                item.address1.setText(StringUtils.capitalizeWords(address.toString()));
                item.address2.setText(StringUtils.capitalizeWords(cartillaItem.getLocalidad()));
                Marker marker;
                if (cartillaItem.isMasDirecciones()){
                    item.moreAddressesLabel.setVisibility(View.VISIBLE);
                }
                else{
                    item.moreAddressesLabel.setVisibility(View.GONE);
                }
                // Each of the three branches assigns marker, and the branch is chosen by
                // isFarmacia() first, then by isCentroPropio(). Example: a non-pharmacy with
                // isCentroPropio() false and isProfesionalOClinica() true gets the professional
                // icon and the name razonSocial + " " + nombre.
                if (cartillaItem.isFarmacia()) {
                    item.name.setText(cartillaItem.getRazonSocial());
                    // An item whose isFarmacia() is true must be a FarmaciaItem. Otherwise a
                    // ClassCastException reaches the outer catch and the row stays partly bound.
                    FarmaciaItem farmaciaItem = (FarmaciaItem) cartillaItem;
                    item.icon.setImageResource(R.drawable.ic_farmacia);
                    bindExtraLabels(farmaciaItem.getCartillas(), item);
                    // A new marker is added every time a row is bound; the one kept for this
                    // position is removed below.
                    marker = map.addMarker(new MarkerOptions()
                            .icon(farmaciaMarkerIcon)
                            .position(latLng)
                            .title(farmaciaItem.getRazonSocial())
                            .snippet(farmaciaItem.getCalle() + " " + farmaciaItem.getNumero()));
                } else if (!cartillaItem.isCentroPropio()) {
                    if (cartillaItem.isProfesionalOClinica()) {
                        // A null razonSocial or nombre throws NullPointerException here, which the
                        // outer catch logs.
                        String recitalName = cartillaItem.getRazonSocial().concat(" ").concat(cartillaItem.getNombre());
                        recitalName = formatDisplayName(recitalName);
                        item.name.setText(recitalName);
                        marker = map.addMarker(new MarkerOptions()
                                .icon(profesionalMarkerIcon)
                                .position(latLng)
                                .title(recitalName)
                                .snippet(cartillaItem.getCalle() + " " + cartillaItem.getNumero()));
                        item.icon.setImageResource(R.drawable.ic_user);
                    } else {
                        String centroName = cartillaItem.getRazonSocial();
                        centroName = formatDisplayName(centroName);
                        item.name.setText(centroName);
                        // A null specialty is treated as not being an optics store.
                        if ("Opticas".equalsIgnoreCase(cartillaItem.getEspecialidad())) {
                            marker = map.addMarker(new MarkerOptions()
                                    .icon(opticaMarkerIcon)
                                    .position(latLng)
                                    .title(centroName)
                                    .snippet(cartillaItem.getCalle() + " " + cartillaItem.getNumero()));
                            item.icon.setImageResource(R.drawable.ic_optica);
                        } else {
                            marker = map.addMarker(new MarkerOptions()
                                    .icon(centroMarkerIcon)
                                    .position(latLng)
                                    .title(centroName)
                                    .snippet(cartillaItem.getCalle() + " " + cartillaItem.getNumero()));
                            item.icon.setImageResource(R.drawable.ic_hospital_building);
                        }
                    }

                    // Tints whichever icon was just set in this branch grey. The item in the last
                    // branch gets the primary colour instead.
                    DrawableCompat.setTint(
                            item.icon.getDrawable(),
                            ContextCompat.getColor(mapsActivity, R.color.gray_36));
                } else {
                    String centroName = cartillaItem.getRazonSocial();
                    centroName = formatDisplayName(centroName);
                    item.name.setText(centroName);
                    item.icon.setImageResource(R.drawable.ic_hospital_building_rojo);
                    DrawableCompat.setTint(
                            item.icon.getDrawable(),
                            ContextCompat.getColor(mapsActivity, R.color.colorPrimary));
                    // This marker uses zIndex(1.0f) and the others don't.
                    marker = map.addMarker(new MarkerOptions()
                            .icon(swissCentroMarkerIcon)
                            .position(latLng)
                            .zIndex(1.0f)
                            .title(centroName)
                            .snippet(cartillaItem.getCalle() + " " + cartillaItem.getNumero()));
                }

                item.turnos.setVisibility(View.GONE);
                try {
                    // The calendar icon shows when the DrApp turnos and DrApp flags are both 1, or when the
                    // SMMP flag is 1. A
                    // value that isn't numeric leaves turnos hidden. It is hidden first, so a
                    // recycled view does not keep it from an earlier row.
                    if ((Integer.parseInt(cartillaItem.getHabilitadoTurnosDrapp()) == 1 && Integer.parseInt(cartillaItem.getHabilitadoDrapp()) == 1)
                            || Integer.parseInt(cartillaItem.getHabilitadoSmmp()) == 1) {
                        Drawable drawable = mapsActivity.getResources().getDrawable(R.drawable.ic_calendario_small);
                        item.turnos.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        item.turnos.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException ex) {
                   //pass
                }
                // The tag stores the row position on the marker. Replacing the entry in
                // positionMarkers removes the marker from an earlier bind of the same position, so
                // each position keeps one marker on the map.
                marker.setTag(position);
                Marker old = positionMarkers.put(position, marker);
                if (old != null) {
                    old.remove();
                }

                ((CartillaItemViewHolder) holder).setCalificacionVisible(false);
                // The rating layout was just set to GONE. Cached ratings are bound at once;
                // otherwise a fetch starts and onCalificacionesLoaded fills the layout later.
                // Cached ratings that are empty cause a new fetch on every bind.
                if (cartillaItem.isMostrarCalificaciones()) {
                    if (cartillaItem.getCalificaciones() != null && cartillaItem.getCalificaciones().getCalificaciones().size() > 0) {
                        ((CartillaItemViewHolder) holder).setCalificacionVisible(cartillaItem.isMostrarCalificaciones());
                        ((CartillaItemViewHolder) holder).bindCalificacion(cartillaItem);
                    } else {
                        // The result can arrive after this holder has been rebound to another
                        // item, which is why onCalificacionesLoaded checks holderItems instead of
                        // relying on holder.
                        repository.getCalificaciones(cartillaItem).compose(RxUtils.applySchedulers()).subscribe(
                                detalleCalificaciones -> {
                                    onCalificacionesLoaded(cartillaItem, holder, detalleCalificaciones);
                                }, error -> {
                                    Log.e("Cartilla",  "No se pudieron obtener las calificaciones del prestador");
                                });

                    }
                }
                // Recorded last, so a bind that throws earlier leaves the holder's previous
                // mapping in place.
                holderItems.put(item, cartillaItem);
            } catch (Throwable t) {
                Log.e("Cartilla", t.getMessage(), t);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any viewType other than 0 or 1 returns null. getItemViewType only produces these two
        // values.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mapsActivity).inflate(R.layout.maps_sin_resultados_item, parent, false);
                holder = new CartillaNoItemViewHolder(view);
                break;

            case 1:
                view = LayoutInflater.from(mapsActivity).inflate(R.layout.cartilla_item, parent, false);
                holder = new CartillaItemViewHolder(view);
                break;
            default:
                break;
        }

        return holder;
    }

    /**
     * Looks up every row view once by id. The star array has one ImageView for each id in
     * DetallePrestadorActivity.estrellasIds.
     */
    public class CartillaItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon, favIcon;
        public TextView name, address1, address2, anticonceptivosLabel, lechesLabel, recetaLabel, moreAddressesLabel, distanceCenter, distanceBottom, turnos;

        public LinearLayout calificacionLayout;
        public TextView calificacionText;
        public ImageView[] calificacionStars;

        public CartillaItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icono_cartilla);
            name = view.findViewById(R.id.nombre_cartilla_item);
            address1 = view.findViewById(R.id.direccion_cartilla_1);
            address2 = view.findViewById(R.id.direccion_cartilla_2);
            anticonceptivosLabel = view.findViewById(R.id.cartilla_item_extra_anticonceptivos);
            lechesLabel = view.findViewById(R.id.cartilla_item_extra_leches);
            recetaLabel = view.findViewById(R.id.cartilla_item_extra_receta);
            moreAddressesLabel = view.findViewById(R.id.cartilla_item_mas_direcciones);
            favIcon = view.findViewById(R.id.cartilla_fav);
            distanceBottom = view.findViewById(R.id.cartilla_distancia_bottom);
            distanceCenter = view.findViewById(R.id.cartilla_distancia_center);
            turnos = view.findViewById(R.id.cartilla_item_turnos);

            calificacionLayout = view.findViewById(R.id.calificacion_layout_layout);
            calificacionText = view.findViewById(R.id.calificacion_item_calificacion);
            calificacionStars = new ImageView[DetallePrestadorActivity.estrellasIds.length];
            for (int i = 0; i < DetallePrestadorActivity.estrellasIds.length; i++) {
                calificacionStars[i] = view.findViewById(DetallePrestadorActivity.estrellasIds[i]);
            }

        }

        /**
         * Hands star and text rendering to DetallePrestadorActivity.setearCalificacion, then makes
         * the layout VISIBLE.
         */
        public void bindCalificacion(CartillaItem cartillaItem) {
            DetallePrestadorActivity.setearCalificacion(cartillaItem, this.calificacionStars, this.calificacionText);
            this.calificacionLayout.setVisibility(View.VISIBLE);
        }

        /**
         * true means INVISIBLE, which keeps the space reserved until bindCalificacion runs; false
         * means GONE. In this adapter, only bindCalificacion makes the layout VISIBLE.
         */
        public void setCalificacionVisible(boolean visible) {
            if (visible) {
                this.calificacionLayout.setVisibility(View.INVISIBLE);
            } else {
                this.calificacionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for the no-results placeholder row, which binds nothing.
     */
    public class CartillaNoItemViewHolder extends RecyclerView.ViewHolder {
        public CartillaNoItemViewHolder(View view) {
            super(view);
        }

    }
}
