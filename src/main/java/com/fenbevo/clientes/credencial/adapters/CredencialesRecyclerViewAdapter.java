/*
 * Renders one page per family member, choosing among six view types. The choice depends on the
 * member's digital credential, the first brand, and the health-insurance code. getItemViewType
 * maps each position to a type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder dispatches to bindIntegrante, bindInactiva or bindErrorRequest. The members,
 * credentials and shared-flag lists are read at the same position, so they must stay aligned for
 * active pages. Clicks start activities through the stored context, and the retry button reports
 * through the listener given to setListener.
 */
package com.fenbevo.clientes.credencial.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.entities.Marca;
import com.fenbevo.clientes.credencial.activities.ActivarCredencialActivity;
import com.fenbevo.clientes.credencial.activities.DataSharedCredentialActivity;
import com.fenbevo.clientes.credencial.activities.GenerarTokenCredencialActivity;
import com.fenbevo.clientes.credencial.activities.InstruccionesCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ValidacionCredencialActivity;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalResponse;
import com.fenbevo.clientes.credencial.fragments.Credencial2Fragment;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;
import com.fenbevo.clientes.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CredencialesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Drives the item count; credenciales and flags are read at the same position only for the
     * active types 1, 3 and 4.
     */
    public List<MiembroGrupoFamiliar> miembros;
    public List<CredencialDigitalResponse> credenciales;
    /**
     * Per-position shared flag; true hides the selfie edit entry in bindIntegrante.
     */
    public List<Boolean> flags;
    /**
     * Only the first element is read, by isCuentaBlack.
     */
    public List<Marca> marcas;
    /**
     * Compared case-insensitively with each member's document to decide whether the share text
     * shows.
     */
    public String dniTitular;
    public String obraSocialCode;
    public Context context;
    /**
     * Null until setListener is called; retry clicks do nothing while it is null.
     */
    public CredencialesRecyclerViewAdapterInterface listener;
    /**
     * Used at the end of bindIntegrante to clear the application's pending notification member.
     */
    public Credencial2Fragment fragment;
    /**
     * Computed once in the constructor; true only when obraSocialCode equals one of two fixed
     * codes, ignoring case.
     */
    public boolean isSpecialPlan;
    public MiPlanInformacion planInformacion;
    /**
     * Members younger than this can have their credential shared regardless of document; see
     * bindIntegrante.
     */
    public static final int EDAD_COMPARTIR_CREDENCIAL = 18;

    /**
     * The list references are stored as passed, so the caller and adapter see the same lists;
     * listener is left null here.
     */
    public CredencialesRecyclerViewAdapter(List<MiembroGrupoFamiliar> mitembros, List<CredencialDigitalResponse> credenciales, List<Boolean> flags, Context context, Credencial2Fragment fragment, String obraSocialCode, List<Marca> marcas,MiPlanInformacion planInformacion, String dniTitular) {
        this.miembros = mitembros;
        this.credenciales = credenciales;
        this.flags = flags;
        this.marcas = marcas;
        this.dniTitular = dniTitular;
        this.obraSocialCode = obraSocialCode;
        this.context = context;
        this.fragment = fragment;
        // A null code yields false instead of throwing, so type 4 is never chosen without a code;
        // onCreateViewHolder depends on that when it calls equalsIgnoreCase on the code.
        if(obraSocialCode!=null){
            isSpecialPlan = obraSocialCode.equalsIgnoreCase("5063") || obraSocialCode.equalsIgnoreCase("9301");
        }else {
            isSpecialPlan = false;
        }

        this.planInformacion = planInformacion;


    }

    /**
     * Holder for inactive-credential pages (types 2 and 5): the member's name and an activate
     * button.
     */
    public static class ViewHolderCredencialInactiva extends RecyclerView.ViewHolder {
        public TextView nameText;
        public Button activateButton;

        public ViewHolderCredencialInactiva(View itemView) {
            super(itemView);

            nameText = (TextView)itemView.findViewById(R.id.credencial_empty_name);
            activateButton = (Button)itemView.findViewById(R.id.activar_credencia_button);
        }
    }

    /**
     * Holder shared by the three active layouts (types 1, 3 and 4); bindIntegrante uses most of
     * these fields without null checks, so each of those layouts needs the ids looked up here.
     */
    public static class IntegranteViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout cartillaLayout;
        public FrameLayout photoLayout;
        public ImageView photoImage;
        public CardView selfieEditCard;
        public TextView generateTokenText;
        public ImageView generateTokenIcon;
        public TextView fullName;
        public TextView dni;
        public TextView credentialNumber;
        public TextView cartillaLabel;
        public TextView plan;
        public TextView enrollmentDate;
        public TextView validityDate;
        public TextView healthInsurance;
        public TextView healthInsuranceLabel;
        public TextView planLabel;
        public TextView odontologyPlan;
        public TextView pharmacyDiscount;
        public TextView shareText;

        public IntegranteViewHolder(View itemView) {
            super(itemView);

            LinearLayout withCredencialLayout = (LinearLayout)itemView.findViewById(R.id.with_credencial_layout);
            cartillaLayout = (LinearLayout)itemView.findViewById(R.id.layout_cartilla);
            photoLayout = (FrameLayout)itemView.findViewById(R.id.credencial_photo_relative_layout);
            photoImage = (ImageView)itemView.findViewById(R.id.photo_credencial_image);
            selfieEditCard = (CardView)itemView.findViewById(R.id.edit_selfie_icon);
            generateTokenText = (TextView)itemView.findViewById(R.id.generar_token_textview);
            generateTokenIcon = (ImageView)itemView.findViewById(R.id.generar_token_imageView);

            fullName = (TextView)itemView.findViewById(R.id.credencial_full_name);
            dni = (TextView)itemView.findViewById(R.id.credencial_full_dni);
            credentialNumber = (TextView)itemView.findViewById(R.id.credencial_full_nro_credencial);
            cartillaLabel = (TextView)itemView.findViewById(R.id.credencial_label_cartilla);
            plan = (TextView)itemView.findViewById(R.id.credencial_full_plan);
            enrollmentDate = (TextView)itemView.findViewById(R.id.credencial_full_ingreso);
            validityDate = (TextView)itemView.findViewById(R.id.credencial_full_validez);
            healthInsurance = (TextView)itemView.findViewById(R.id.credencial_full_obrasocial);
            healthInsuranceLabel = (TextView)itemView.findViewById(R.id.credencial_full_obrasocial_label);
            planLabel = (TextView)itemView.findViewById(R.id.credencial_full_plan_label);
            odontologyPlan = (TextView)itemView.findViewById(R.id.fullscreen_crendencial_digital_plan_odonto);
            pharmacyDiscount = (TextView) itemView.findViewById(R.id.fullscreen_crendencial_digital_dto_farmacia);

            LinearLayout odontoLayout = (LinearLayout) itemView.findViewById(R.id.credencial_digital_layout_id_odonto);
            LinearLayout megacuentaLayout = (LinearLayout) itemView.findViewById(R.id.credencial_digital_linear_layout_id_megacuenta);
            ImageView sharedIcon = (ImageView) itemView.findViewById(R.id.img_shared_icon);
            shareText = (TextView) itemView.findViewById(R.id.textview_compartir_credencial);

        }
    }

    /**
     * Holder for type 6, used when the member has no digital credential data; it has only a retry
     * button.
     */
    public static class ViewHolderCredencialErrorRequest extends RecyclerView.ViewHolder {
        public Button retryButton;

        public ViewHolderCredencialErrorRequest(View itemView) {
            super(itemView);

            retryButton = (Button)itemView.findViewById(R.id.reintentar_button);
        }
    }

    /**
     * Callback for the error page's retry button.
     */
    public interface CredencialesRecyclerViewAdapterInterface {
        void onRetryRequested();
    }

    /**
     * No credential data gives 6. An active credential gives 3 when the first brand's id is 3,
     * else 4 for a special plan, else 1. An inactive one gives 5 for that brand, else 2. The brand
     * check wins over the special plan. Example: active credential, empty marcas, code 9301 gives
     * 4.
     */
    @Override
    public int getItemViewType(int position) {
         return miembros.get(position).getCredencialDigital() != null ? (miembros.get(position).getCredencialDigital().getCredencialDigital() ? (isCuentaBlack() ? 3 : isSpecialPlan ? 4 : 1) : (isCuentaBlack() ? 5 : 2)) : 6;
    }

    @Override
    public int getItemCount() {
        // One page per member, including members shown as an error page.
        return this.miembros.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credencial_pager_item, parent, false);
            return new IntegranteViewHolder(view);
        } else if(viewType==2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credencial_pager_empty_item,parent,false);
            return new ViewHolderCredencialInactiva(view);

        } else if (viewType ==3){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credencial_digital_cuentablack_item,parent,false);
            return new IntegranteViewHolder(view);
        }else if(viewType == 4){
            // Compared with the first special code only; any other code that made isSpecialPlan
            // true gets the second layout.
            Integer layout = obraSocialCode.equalsIgnoreCase("5063") ? R.layout.credencial_digital_megacuenta_item : R.layout.credencial_digital_mercadolibre_item;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout,parent,false);
            return new IntegranteViewHolder(view);
        }else if(viewType == 5){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credencial_pager_black_empty_item,parent,false);
            return new ViewHolderCredencialInactiva(view);
        }
        else if(viewType == 6){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credencial_pager_error_request,parent,false);
            return new ViewHolderCredencialErrorRequest(view);
        } else {
            // getItemViewType returns only 1 to 6, so this is reached only if that mapping and
            // this chain fall out of step.
            throw new RuntimeException("The view was not found");
        }
    }

    /**
     * True only when marcas is non-null, non-empty and its first element's id is 3; evaluated on
     * every call rather than cached.
     */
    public final boolean isCuentaBlack(){
        boolean isCuentaBlack = (marcas!=null && !marcas.isEmpty() && marcas.get(0).getId() == 3);

        return isCuentaBlack;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current data, and each case casts the holder to the
        // class onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case 1:
            case 3:
            case 4:
                MiembroGrupoFamiliar miembro = miembros.get(position);
                // credenciales and flags are read at the member's position, so both lists must
                // line up with miembros.
                CredencialDigitalResponse credencial = credenciales.get(position);
                boolean shared = flags.get(position);
                bindIntegrante((IntegranteViewHolder) holder, miembro, credencial,shared,planInformacion);
                break;
            case 2:
            case 5:
                MiembroGrupoFamiliar miembroInactivo = miembros.get(position);
                bindInactiva((ViewHolderCredencialInactiva)holder, miembroInactivo);
                break;
            case 6:
                bindErrorRequest((ViewHolderCredencialErrorRequest)holder);
            default:
                break;
        }
    }

    /**
     * The method reference reads the listener field at click time, so a listener set after binding
     * still receives retries.
     */
    public final void bindErrorRequest(ViewHolderCredencialErrorRequest holder){
        holder.retryButton.setOnClickListener(this::onErrorRetryClick);
    }

    private void onErrorRetryClick(View v) {
        if (listener != null) {
            listener.onRetryRequested();
        }
    }

    /**
     * The activate button opens a confirmation dialog, and accepting starts one of two activation
     * activities depending on age.
     */
    public final void bindInactiva(ViewHolderCredencialInactiva holder, MiembroGrupoFamiliar integrante) {
        holder.activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // AlertDialog needs an Activity context to show, so the constructor's context must
                // be one.
                new AlertDialog.Builder(getAdapterContext(), R.style.Theme_Holo_Light_Dialog_Alert)
                        .setTitle("AVISO")
                        .setMessage(R.string.message_activatecredential)
                        .setPositiveButton("ACEPTAR", (dialog, which) -> launchActivation(integrante, dialog, which))
                        .setNegativeButton(R.string.cancelar, (dialog, which) -> dialog.dismiss())
                        .show();

            }

            private void launchActivation(MiembroGrupoFamiliar integrante, DialogInterface dialog, int which) {
                // The age string is parsed, so a non-numeric age throws. Example: "0" goes to
                // ValidacionCredencialActivity with afilmed false; "1" goes to
                // ActivarCredencialActivity.
                if(Integer.valueOf(integrante.getEdad()) < 1) {
                    Intent intent = new Intent(getAdapterContext(), ValidacionCredencialActivity.class);
                    intent.putExtra("miembro", integrante);
                    intent.putExtra("afilmed", false);
                    getAdapterContext().startActivity(intent);
                }
                else {
                    Intent intent = new Intent(getAdapterContext(), ActivarCredencialActivity.class);
                    intent.putExtra("miembro", integrante);
                    getAdapterContext().startActivity(intent);
                }
            }
        });

        // First and last name joined by a single space.
        String name = integrante.getNombre()+" "+integrante.getApellido();
        holder.nameText.setText(name);
    }

    /**
     * Binds an active page: selfie edit access, plan rows, selfie image, token buttons, identity
     * fields, dates and share button. It then clears a matching pending notification. credencial,
     * its selfie and its nested credencial are dereferenced without checks.
     */
    public final void bindIntegrante(IntegranteViewHolder holder, MiembroGrupoFamiliar miembro, CredencialDigitalResponse credencial, boolean shared, MiPlanInformacion planInformacion) {
        // The selfie edit entry shows only for unshared credentials with fewer than 3
        // modifications and a member aged 18 or more. Non-short-circuit & means getEdad() is
        // always parsed here and must be numeric. Otherwise the card is hidden and the photo
        // click listener is cleared, so a recycled holder does not keep them.
        if (!shared & (credencial.getCantidadModificaciones() < 3 & Integer.valueOf(miembro.getEdad()) > 17)) {
            holder.selfieEditCard.setVisibility(View.VISIBLE);
            holder.photoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAdapterContext(), InstruccionesCredencialActivity.class);
                    intent.putExtra("miembro", miembro);
                    intent.putExtra("type", 4);
                    getAdapterContext().startActivity(intent);
                }
            });
        } else {
            holder.selfieEditCard.setVisibility(View.GONE);
            holder.photoLayout.setOnClickListener(null);
        }

        if (planInformacion != null){
            holder.cartillaLayout.setVisibility(View.VISIBLE);
            // Prefixed with a space so it follows the label; the text is read from the adapter's
            // planInformacion field.
            holder.cartillaLabel.setText(" "+this.planInformacion.getCartillaLinea());
        }

        // Odontology and pharmacy rows are filled only for special-plan or brand-3 pages. The
        // discount is rounded, so 12.5 shows as " 13%".
        if ((isSpecialPlan || isCuentaBlack()) && miembro != null && (miembro.getCredencialDigital() != null && miembro.getCredencialDigital().getCredencial() != null)) {
            holder.odontologyPlan.setText(" " + miembro.getCredencialDigital().getCredencial().getPlanOdonto());
            holder.pharmacyDiscount.setText(" " + String.valueOf(Math.round(miembro.getCredencialDigital().getCredencial().getDescuentoFarmacia())) + "%");

        }

        // The selfie object must be non-null; a null URL string is handed to Picasso as is.
        String selfieUrl = credencial.getSelfie().getSecureUrlPublicacion();


        loadSelfie(holder.photoImage, selfieUrl);

        // The text and the icon both open the same token activity for this member.
        holder.generateTokenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAdapterContext(), GenerarTokenCredencialActivity.class);
                intent.putExtra("miembro",miembro);
                getAdapterContext().startActivity(intent);
            }
        });

        holder.generateTokenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAdapterContext(), GenerarTokenCredencialActivity.class);
                intent.putExtra("miembro",miembro);
                getAdapterContext().startActivity(intent);
            }
        });

        // First and last names go on separate lines.
        String fullName = miembro.getNombre()+"\n"+miembro.getApellido();
        holder.fullName.setText(fullName);
        holder.dni.setText(miembro.getDocumentoCompleto());
        String credentialNumber = credencial.getCredencial().getId();
        holder.credentialNumber.setText(credentialNumber);


        // Plan and insurance rows show only when the member has a non-empty insurance name, and
        // both visibility branches set all four views so a recycled holder is reset. The name is
        // passed through Util.removeDigits.
        if (miembro.getObraSocial() !=null && miembro.getObraSocial().length()>0) {
            holder.plan.setText(credencial.getCredencial().getPlanUsuario().trim());
            holder.healthInsurance.setText(Util.removeDigits(miembro.getObraSocial()));
            holder.plan.setVisibility(View.VISIBLE);
            holder.planLabel.setVisibility(View.VISIBLE);
            holder.healthInsurance.setVisibility(View.VISIBLE);
            holder.healthInsuranceLabel.setVisibility(View.VISIBLE);
        }
        else {
            holder.plan.setVisibility(View.GONE);
            holder.healthInsurance.setVisibility(View.GONE);
            holder.planLabel.setVisibility(View.GONE);
            holder.healthInsuranceLabel.setVisibility(View.GONE);
        }

        try {
            // Expects a timestamp such as "yyyy-MM-dd HH:mm:ss.S" and shows only "MM/yy". A null
            // or unparseable value is caught and shown as "-".
            Date enrollDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(credencial.getFechaAntiguedad());
            String enrollmentDate = new SimpleDateFormat("MM/yy").format(enrollDate);
            holder.enrollmentDate.setText(enrollmentDate);
        }
        catch (Exception e) {
            holder.enrollmentDate.setText("-");
        }

        // The end date is taken as epoch milliseconds and formatted as two-digit month and year in
        // the device's default time zone.
        String validityDate = DateFormat.format("MM/yy", new Date(credencial.getCredencial().getFechaVigenciaHasta())).toString();
        holder.validityDate.setText(validityDate);

        // Integer.parseInt on the age runs only when the documents differ, because ||
        // short-circuits.
        if(dniTitular!=null && miembro.getDocumento() != null){
            // Share is shown for the holder or for members under 18, and also when either document
            // is missing. Otherwise it is set to GONE.
            if(dniTitular.equalsIgnoreCase(miembro.getDocumento()) || Integer.parseInt(miembro.getEdad())<EDAD_COMPARTIR_CREDENCIAL)
                holder.shareText.setVisibility(View.VISIBLE);
            else
                holder.shareText.setVisibility(View.GONE);
        }else {
            holder.shareText.setVisibility(View.VISIBLE);
        }

        // Reassigned on every bind, so a recycled holder shares the member now shown.
        holder.shareText.setOnClickListener((view) -> {
            onShareClick(miembro, view);
        });



        // NOTIFY CREDENCIAL VIEW
        if (miembro.getInte().equals(fragment.getSwissApplication().getInteNotificacion())) {
            // Clearing the stored member once its page is bound consumes the notification.
            // getInte() must be non-null because equals is called on it.
            fragment.getSwissApplication().setInteNotificacion(null);
        }
    }

    /**
     * The clicked view is ignored; sharing depends only on the member.
     */
    private void onShareClick(MiembroGrupoFamiliar miembro, View view){
        shareCredential(miembro);
    }

    /**
     * Starts the share screen with the member under the "afiliado_compartido" extra, using the
     * constructor's context.
     */
    public final void shareCredential(MiembroGrupoFamiliar miembro){
        Intent dataSharedActivity = new Intent(context, DataSharedCredentialActivity.class);
        dataSharedActivity.putExtra("afiliado_compartido", miembro);
        context.startActivity(dataSharedActivity);
    }

    /**
     * Picasso shows no_selfie_icon in target until the image at url loads.
     */
    public final void loadSelfie(ImageView target, String url) {
        RequestCreator requestCreator = Picasso.with(context).load(url);
        requestCreator.placeholder(R.drawable.no_selfie_icon);
        requestCreator.into(target);
    }

    /**
     * Can be called at any time, since retry clicks read the field when they happen.
     */
    public void setListener(CredencialesRecyclerViewAdapterInterface listener) {
        this.listener = listener;
    }

    /**
     * Dialogs and activity starts in this adapter all go through the context passed to the
     * constructor.
     */
    private Context getAdapterContext(){
        return this.context;
    }
}
