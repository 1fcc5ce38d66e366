/*
 * Lists the family group's credentials as cards: one per member, then one trailing card that
 * switches the side menu to the provisional credentials entry. getItemViewType picks a card type
 * per position, onCreateViewHolder inflates the matching holder, and onBindViewHolder recomputes
 * the type to cast the holder back, so the numeric types 1 to 4 must stay in step across these
 * three methods. Members with an active digital credential get a detailed card with view, token
 * and share actions. Other members get an activation card, and members whose credential data is
 * incomplete get a retry card that reports to the optional listener.
 */
package com.fenbevo.clientes.home.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.credencial.activities.ActivarCredencialActivity;
import com.fenbevo.clientes.credencial.activities.DataSharedCredentialActivity;
import com.fenbevo.clientes.credencial.activities.GenerarTokenCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ValidacionCredencialActivity;
import com.fenbevo.clientes.credencial.activities.VerCredencialFullActivity;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CredencialesHomeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the context for intents, dialogs, Picasso and analytics. The trailing card casts
     * it to SwissSideMenuActivity, so the host must be one.
     */
    public BaseActivity activity;
    public List<MiembroGrupoFamiliar> familyMembers;
    /**
     * The logged-in user's document, compared case-insensitively with each active member's
     * document to decide whether the share icon shows.
     */
    public String userDocument;
    /**
     * The age at which activation switches from the minor to the adult analytics event, so ages 1
     * to 17 count as minors.
     */
    public static final int EDAD_COMPARTIR_CREDENCIAL = 18;
    /**
     * Optional. When it is null, tapping retry on an error card does nothing.
     */
    public CredencialesHomeRecyclerViewAdapterInterface listener;

    public CredencialesHomeRecyclerViewAdapter(List<MiembroGrupoFamiliar> familyMembers, BaseActivity activity, String userDocument) {
        this.familyMembers = familyMembers;
        this.activity = activity;
        this.userDocument = userDocument;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the trailing card. For example, three members give four items:
        // positions 0 to 2 are members and position 3 is the trailing card.
        return familyMembers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because the position equal to size has no member to look up.
        if (position == familyMembers.size()){
            return 3;
        } else {
            // Type 4 (error card) is used when the member has no digital credential, or its
            // credential or state is missing.
            if (familyMembers.get(position).getCredencialDigital() == null || familyMembers.get(position).getCredencialDigital().getCredencial() == null || familyMembers.get(position).getCredencialDigital().getCredencial().getEstadoCredencial() == null){
                return 4;
            }
            // A member whose digital credential flag is set gets the active card. Otherwise the
            // member gets the inactive card with an activate button.
            if (familyMembers.get(position).getCredencialDigital().getCredencialDigital()){
                return 1;
            }
            return 2;
        }
    }

    /**
     * Picasso shows the no-selfie drawable in the view while the URL loads.
     */
    public final void loadSelfie(ImageView imageView, String selfieURL) {
        RequestCreator requestCreator = Picasso.with(activity.getBaseContext()).load(selfieURL);
        requestCreator.placeholder(R.drawable.no_selfie_icon);
        requestCreator.into(imageView);
    }

    public void setListener(CredencialesHomeRecyclerViewAdapterInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed here, so each cast matches the holder that onCreateViewHolder
        // built for the same type.
        switch (getItemViewType(position)) {
            case 4:
                ViewHolderCredencialErrorRequest errorCard = (ViewHolderCredencialErrorRequest) holder;
                bindErrorCard(errorCard);
                break;
            case 3:
                ViewHolderCredencialAll allCard = (ViewHolderCredencialAll) holder;
                bindAllCard(allCard, position);
                break;
            case 2:
                MiembroGrupoFamiliar inactiveMember = familyMembers.get(position);
                ViewHolderCredencial card = (ViewHolderCredencial) holder;
                bindInactiveCard(card, inactiveMember);
                break;
            case 1:
                MiembroGrupoFamiliar activeMember = familyMembers.get(position);
                ViewHolderCredencialActiva activa = (ViewHolderCredencialActiva) holder;
                bindActiveCard(activa, activeMember);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2){
            return new ViewHolderCredencial(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_card_credencial_fragment, parent, false));
        }
        if (viewType == 1){
            return new ViewHolderCredencialActiva(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_card_credential_activa, parent, false));
        }
        if (viewType == 3){
            return new ViewHolderCredencialAll(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_dashboard_credential_all_card, parent, false));
        }
        if (viewType == 4){
            return new ViewHolderCredencialErrorRequest(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_card_crecencial_error_request, parent, false));
        }
        // Reached only for a type that getItemViewType never returns.
        throw new RuntimeException("The view was not found");
    }

    /**
     * The whole card is the click target, and a tap switches the host's side menu to the
     * provisional credentials entry.
     */
    public final void bindAllCard(ViewHolderCredencialAll holder, int position) {
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwissSideMenuActivity hostActivity = (SwissSideMenuActivity) activity;
                hostActivity.navigateToItem(R.id.nav_credenciales_provisorias);
            }
        });
    }

    /**
     * Only the retry text gets a listener here, so the rest of the card does not react to taps.
     */
    public final void bindErrorCard(ViewHolderCredencialErrorRequest holder) {
        holder.errorMessage.setOnClickListener(this::onErrorRetryClick);
    }

    private void onErrorRetryClick(View view){
        if (this.listener != null){
            this.listener.onRetry();
        }
    }

    /**
     * Shows the member's first name and first last name. Activation starts only after the user
     * confirms in a dialog; cancel just closes the dialog.
     */
    public final void bindInactiveCard(ViewHolderCredencial holder, MiembroGrupoFamiliar familyMember) {
        holder.nameText.setText(familyMember.getFirstName() + " " + familyMember.getFirstLastName());
        holder.activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(activity, R.style.Theme_Holo_Light_Dialog_Alert)
                        .setTitle("AVISO").setMessage(R.string.message_activatecredential)
                        .setPositiveButton("ACEPTAR", (d, w) ->{
                            activateCredential(familyMember, d, w);
                        })
                        .setNegativeButton(R.string.cancelar, (d, w) ->{
                            d.dismiss();
                        }).show();
            }

            // Picks the screen by the age parsed as an integer, so a non-numeric age throws. Under
            // 1 goes to ValidacionCredencialActivity with afilmed false. Ages 1 to 17 log the
            // minor event and 18 and over log the adult event, and both then open
            // ActivarCredencialActivity. For example, age 0 validates, age 12 is a minor, and age
            // 18 takes the adult branch because 18 is not below EDAD_COMPARTIR_CREDENCIAL. Each
            // branch dismisses the dialog after starting its screen.
            private void activateCredential(MiembroGrupoFamiliar familyMember, DialogInterface d, int w) {
                int edad = Integer.valueOf(familyMember.getEdad());
                if (edad < 1){
                    Intent intent = new Intent(activity, ValidacionCredencialActivity.class);
                    intent.putExtra("miembro", familyMember);
                    intent.putExtra("afilmed", false);
                    activity.startActivity(intent);
                    d.dismiss();
                } else {
                    if (edad < EDAD_COMPARTIR_CREDENCIAL && edad >= 1) {
                        GoogleAnalytics.logEvent2(activity, "AND_ACTIVARCREDMEN_ACCEDEAACTIVAR");
                        Intent intent = new Intent(activity, ActivarCredencialActivity.class);
                        intent.putExtra("miembro", familyMember);
                        activity.startActivity(intent);
                        d.dismiss();
                    } else {
                        GoogleAnalytics.logEvent2(activity, "AND_ACTIVARCREDMAY_ACCEDEAACTIVAR");
                        Intent intent = new Intent(activity, ActivarCredencialActivity.class);
                        intent.putExtra("miembro", familyMember);
                        activity.startActivity(intent);
                        d.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Bound only for type 1, so getItemViewType has already checked that the credential and its
     * state are present. openFullCredential relies on this when it reads the credential id and
     * plan.
     */
    public final void bindActiveCard(ViewHolderCredencialActiva holder, MiembroGrupoFamiliar value) {
        holder.nameText.setText(value.getFirstName() + " " + value.getFirstLastName());

        String typeDocument = value.getTipoDocumento().getCodigo();
        // Only the code DU, in any letter case, is shown as DNI. Other codes are shown unchanged.
        if (typeDocument.equalsIgnoreCase("DU")){
            typeDocument  = "DNI";
        }

        // A missing document number shows as a dash after the type label.
        if (value.getDocumento() != null){
            holder.documentText.setText(typeDocument + ": " + value.getDocumento());
        } else {
            holder.documentText.setText(typeDocument + ": " + "-");
        }
        if (value.getCredencialDigital().getCredencial() != null) {
            holder.credentialText.setText(value.getCredencialDigital().getCredencial().getId());
        }
        if (value.getCredencialDigital().getSelfie() != null) {
            String urlImage = value.getCredencialDigital().getSelfie().getSecureUrlPublicacion();
            loadSelfie(holder.photoImage, urlImage);
        } else {
            // Cancelling first stops a load still pending from a member this recycled holder
            // showed earlier from replacing the placeholder afterwards.
            Picasso.with(activity.getBaseContext()).cancelRequest(holder.photoImage);
            holder.photoImage.setImageResource(R.drawable.no_selfie_icon);
        }

        // The detail icon and the card body both open the full credential, but only the icon logs
        // an analytics event. The token text logs its own event before opening token generation.
        holder.showDetailImage.setOnClickListener(view -> this.onViewCredentialClick(value, view));
        holder.generateTokenText.setOnClickListener(view -> this.onGenerateTokenClick(value, view));
        holder.rootView.setOnClickListener(view -> this.onShowCredentialClick(value, view));

        // The share icon is made visible for the logged-in user's own document or for a minor. It
        // is hidden otherwise.
        if (userDocument.equalsIgnoreCase(value.getDocumento()) || Integer.parseInt(value.getEdad()) < 18){
            holder.sharedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.sharedIcon.setVisibility(View.GONE);
        }

        // The listener is set even when the icon is gone. The member is passed to the share screen
        // as the afiliado_compartido extra.
        holder.sharedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DataSharedCredentialActivity.class);
                intent.putExtra("afiliado_compartido", value);
                activity.startActivity(intent);
            }
        });
    }

    private void onViewCredentialClick(MiembroGrupoFamiliar value, View view){
        GoogleAnalytics.logEvent2(activity, "AND_DASHBOARD_VERCREDENCIAL");
        openFullCredential(value);
    }

    private void onGenerateTokenClick(MiembroGrupoFamiliar value, View view){
        GoogleAnalytics.logEvent2(activity, "AND_DASHBOARD_GENERARTOKEN");
        openTokenGeneration(value);
    }

    private void onShowCredentialClick(MiembroGrupoFamiliar value, View view){
        openFullCredential(value);
    }

    /**
     * The slide animation applies to the activity just started, so this call must come after
     * startActivity.
     */
    public final void openTokenGeneration(MiembroGrupoFamiliar value){
        Intent intent = new Intent(activity, GenerarTokenCredencialActivity.class);
        intent.putExtra("miembro", value);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_top, R.anim.slide_to_top);
    }

    /**
     * Packs the credential screen's extras: the credential id and plan, the ObraSocial text, the
     * cartilla, the entry date and the validity end. A missing ObraSocial or cartilla is sent as a
     * single space rather than left out.
     */
    public final void openFullCredential(MiembroGrupoFamiliar value) {
        Intent intent = new Intent(activity, VerCredencialFullActivity.class);
        intent.putExtra("CloseAll", false);
        intent.putExtra("NroCredencial", value.getCredencialDigital().getCredencial().getId());
        intent.putExtra("Plan", value.getCredencialDigital().getCredencial().getPlanUsuario());
        if (value.getObraSocial() != null){
            // Keeps the second space-separated word; a value with no space is passed whole.
            String[] obraSocialParts = value.getObraSocial().split(" ");
            intent.putExtra("ObraSocial", obraSocialParts.length > 1 ? obraSocialParts[1] : value.getObraSocial());
        } else {
            intent.putExtra("ObraSocial", " ");
        }
        if (value.getCartillaOffline() != null){
            intent.putExtra("cartilla", value.getCartillaOffline());
        } else {
            intent.putExtra("cartilla", " ");
        }
        // The entry date must match the pattern with a fractional second and is sent as a
        // two-digit month and year. Any exception while parsing sends a dash instead.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
            Date fecha = format.parse(value.getFechaIngreso());
            SimpleDateFormat formatOut = new SimpleDateFormat("MM/yy");
            intent.putExtra("Ingreso",formatOut.format(fecha));
        } catch (Exception e){
            intent.putExtra("Ingreso", "-");
        }
        // Formatted with Android's DateFormat as a two-digit month and year. This step sits
        // outside the try block, so it has no dash fallback.
        intent.putExtra("Validez", DateFormat.format("MM/yy", new Date(value.getCredencialDigital().getCredencial().getFechaVigenciaHasta())).toString());
        intent.putExtra("miembro", value);
        activity.startActivity(intent);
    }

    public static class ViewHolderCredencialAll extends RecyclerView.ViewHolder{
        public View rootView;

        public ViewHolderCredencialAll(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }
    }

    /**
     * Holds only the retry text, which bindErrorCard connects to the listener.
     */
    public static class ViewHolderCredencialErrorRequest extends RecyclerView.ViewHolder{
        public TextView errorMessage;

        public ViewHolderCredencialErrorRequest(View itemView) {
            super(itemView);
            this.errorMessage = itemView.findViewById(R.id.reintentar_text_view);
        }
    }

    public static class ViewHolderCredencial extends RecyclerView.ViewHolder{
        public TextView nameText;
        public Button activateButton;

        public ViewHolderCredencial(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.credencial_home_name);
            this.activateButton = itemView.findViewById(R.id.activar_credencial_home_button);
        }
    }

    /**
     * Caches the active card's views once per holder, so binding does not repeat the lookups.
     */
    public static class ViewHolderCredencialActiva extends RecyclerView.ViewHolder{
        public View rootView;
        public TextView nameText;
        public TextView documentText;
        public TextView credentialText;
        public ImageView photoImage;
        public TextView generateTokenText;
        public ImageView showDetailImage;
        public ImageView sharedIcon;

        public ViewHolderCredencialActiva(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.nameText = itemView.findViewById(R.id.nombre_credencial_home);
            this.documentText = itemView.findViewById(R.id.dni_credencial_home);
            this.credentialText = itemView.findViewById(R.id.credencial_activa_home_dashboard);
            this.generateTokenText = itemView.findViewById(R.id.generar_token_textview_home);
            ImageView generateTokenImage = itemView.findViewById(R.id.generar_token_imageView);
            this.photoImage = itemView.findViewById(R.id.photo_credencial_image_home);
            this.showDetailImage = itemView.findViewById(R.id.showCredentialDetailID);
            this.sharedIcon = itemView.findViewById(R.id.img_shared_icon);
        }
    }

    /**
     * Called when the user taps retry on an error card.
     */
    public interface CredencialesHomeRecyclerViewAdapterInterface {
        public void onRetry();
    }

}
