/*
 * Shows favourite cartilla entries as cards followed by a footer that opens the favourites map, or
 * a single empty card when there are none. setItems appends a blank sentinel item to a non-empty
 * list to give the footer a slot, and getItemViewType treats the last index as that footer. The
 * empty card leads to the cartilla section, and each item card picks an icon from the entry's
 * provider type and opens the entry's detail screen.
 */
package com.fenbevo.clientes.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity;
import com.fenbevo.clientes.cartilla.activities.FavoritosMapActivity;
import com.fenbevo.clientes.cartilla.activities.SinFavoritosActivity;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.utils.CartillaUtils;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;

import java.util.List;
import java.util.Locale;

public class FavoritosRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned only by setItems, which must run before the RecyclerView asks for counts. Once the
     * list is non-empty, its last element is the footer sentinel rather than a favourite.
     */
    public List<CartillaItem> items;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_VACIO = 2;

    /**
     * Because of the sentinel, the last index is the footer. For example, two favourites make a
     * list of three, and position 2 is the footer.
     */
    public final boolean isFooterPosition(int position) {
        return position == items.size()-1;
    }

    public Context context;

    /**
     * The sentinel is added to the list passed in, so the caller's list also grows by one. An
     * empty list gets no sentinel and shows the empty card.
     */
    public void setItems(List<CartillaItem> items){
        this.items = items;
        // An empty item is appended to hold the footer position
        if (items.size() > 0){
            CartillaItem item = new CartillaItem();
            this.items.add(item);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, which is the empty card.
        if (items.size() == 0){
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0){
            return TYPE_VACIO;
        }

        if (isFooterPosition(position))
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder){
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), FavoritosMapActivity.class);
                    view.getContext().startActivity(intent);
                }
            });
        } else if (holder instanceof ItemViewHolder){
            CartillaItem item = items.get(position);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.addressText.setText(CartillaUtils.formatNameWithNumber(item));
            itemHolder.nameText.setText(CartillaUtils.formatDisplayName(item));
            itemHolder.typeImage.clearColorFilter();
            // Type i gets a building icon: red for a centro propio, grey-tinted otherwise. The
            // comparison lowercases with Locale.ROOT so the device language cannot change the
            // match. Any other type gets the person card icon.
            if (item.getTipoPrestador().toLowerCase(Locale.ROOT).equals("i")){
                if (item.isCentroPropio()) {
                    itemHolder.typeImage.setImageResource(R.drawable.ic_hospital_building_rojo);
                } else {
                    itemHolder.typeImage.setImageResource(R.drawable.ic_hospital_building);
                    // The tint is cleared before each bind, so a recycled holder does not
                    // keep it.
                    itemHolder.typeImage.setColorFilter(Color.parseColor("#797979"), PorterDuff.Mode.SRC_IN);

                }
            } else {
                itemHolder.typeImage.setImageResource(R.drawable.ic_user_card_favoritos);
            }
            // Passes the clicked entry to the detail screen as the param extra.
            itemHolder.itemLayout.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), DetallePrestadorActivity.class);
                intent.putExtra("param", item);
                v.getContext().startActivity(intent);
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in a field and refreshed every time a holder is created.
        context =  parent.getContext();
        if (viewType == TYPE_FOOTER){
            View view = LayoutInflater.from(context).inflate(R.layout.footer_card_cartilla_fragment, parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == TYPE_ITEM){
            View view = LayoutInflater.from(context).inflate(R.layout.home_card_cartilla_fragment, parent, false);
            return new ItemViewHolder(view);
        } else {
            // Any type other than footer or item, which means TYPE_VACIO, builds the empty card.
            View view = LayoutInflater.from(context).inflate(R.layout.card_cartilla_fragment_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout footerLayout;
        public FooterViewHolder(View itemView) {
            super(itemView);
            footerLayout = itemView.findViewById(R.id.linear_footer);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView typeImage;
        public TextView addressText;
        public TextView nameText;
        public ItemViewHolder(View itemView) {
            super(itemView);
            typeImage = itemView.findViewById(R.id.image_view_cartilla_tipo);
            addressText = itemView.findViewById(R.id.text_view_cartilla_direccion);
            nameText = itemView.findViewById(R.id.text_view_cartilla_nombre);
            itemLayout = itemView.findViewById(R.id.linear_item);
        }
    }

    /**
     * The empty card sets up its button once here, because it carries no per-position data and
     * onBindViewHolder leaves it untouched.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public TextView addFavoriteButton;
        public EmptyViewHolder(View itemView) {
            super(itemView);
            addFavoriteButton = itemView.findViewById(R.id.agregar_favorito);
            addFavoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs the context to be a SwissSideMenuActivity. If the cast or
                    // either step throws, a short generic error toast shows at the bottom instead.
                    // Navigation to the cartilla entry happens before SinFavoritosActivity starts.
                    try {
                        SwissSideMenuActivity baseActivity = (SwissSideMenuActivity) v.getContext();
                        baseActivity.navigateToItem(R.id.nav_cartilla);
                        Intent intent = new Intent(v.getContext(), SinFavoritosActivity.class);
                        v.getContext().startActivity(intent);
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(v.getContext(), v.getContext().getString(R.string.error_generico), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.BOTTOM, 0, 0);
                        toast.show();
                    }
                }
            });
        }
    }
}
