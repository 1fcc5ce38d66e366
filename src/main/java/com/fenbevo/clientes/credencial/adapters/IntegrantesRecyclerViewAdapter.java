/*
 * Lists family members for provisional credentials, one row each. A member with a provisional
 * credential gets a "Ver" action and, when SVGHelper can build it, a centered credential image.
 * Both open CredencialActivity with the credential data as extras. A member without one gets
 * "Generar", which asks the fragment to show its generate dialog. The context is cast to
 * BaseActivity and SwissSideMenuActivity, so it must be an activity of both types.
 */
package com.fenbevo.clientes.credencial.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.credencial.activities.CredencialActivity;
import com.fenbevo.clientes.credencial.entities.CredencialIntegrante;
import com.fenbevo.clientes.credencial.fragments.CredencialProvisoriaFragment;
import com.fenbevo.clientes.credencial.util.SVGHelper;

import java.util.List;

public class IntegrantesRecyclerViewAdapter extends RecyclerView.Adapter<IntegrantesRecyclerViewAdapter.IntegranteViewHolder> {

    /**
     * Backing list; each element pairs a member with an optional provisional credential.
     */
    public List<CredencialIntegrante> integrantes;
    public Context context;
    public CredencialProvisoriaFragment fragment;

    public IntegrantesRecyclerViewAdapter(List<CredencialIntegrante> integrantes, Context context, CredencialProvisoriaFragment fragment) {
        this.integrantes = integrantes;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class IntegranteViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView iconImage;
        public TextView textLabel;
        public View actionButton;
        public RelativeLayout svgContainer;

        public IntegranteViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView)itemView.findViewById(R.id.credencial_nombre_integrante);
            iconImage = (ImageView)itemView.findViewById(R.id.credencial_icono);
            textLabel = (TextView)itemView.findViewById(R.id.credencial_texto);
            actionButton = itemView.findViewById(R.id.credencial_boton);
            svgContainer = (RelativeLayout)itemView.findViewById(R.id.credencial_imagen);

        }
    }

    @Override
    public IntegranteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.integrante_item, parent, false);
        return new IntegranteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IntegranteViewHolder holder, int position) {
        final CredencialIntegrante integrante = integrantes.get(position);
        // Clears the image and click listener left by a previous bind, because only the credential
        // branch sets them again.
        holder.svgContainer.removeAllViews();
        holder.svgContainer.setOnClickListener(null);
        holder.nameText.setText(integrante.getIntegrante().getNombre());
        if (integrante.getCredencialProvisoria() != null) {
            holder.iconImage.setImageResource(R.drawable.ic_ver);
            holder.textLabel.setText("Ver");
            // The four dates are formatted once per bind and captured by the click listener, so a
            // click reuses the same strings.
            final String fechaIngreso = AndroidUtils.formatDate(integrante.getIntegrante().getFechaIngreso());
            final String fechaNacimiento = AndroidUtils.formatDate(integrante.getIntegrante().getFechaNacimiento());
            final String validoDesde = AndroidUtils.formatDate(integrante.getCredencialProvisoria().getVigenciaDesde());
            final String validoHasta = AndroidUtils.formatDate(integrante.getCredencialProvisoria().getVigenciaHasta());
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCredencial(integrante, fechaIngreso, fechaNacimiento, validoDesde, validoHasta, v);
                }
            };
            // If building the image fails, the error is logged and the row keeps an empty
            // container with no click listener.
            try {
                // The plan text comes from the host activity's personal data, formatted with
                // home_plan_codigo, the same way openCredencial builds it.
                ImageView svgView = SVGHelper.createCredencialView(context, integrante.getCredencialProvisoria().getCredencial(), integrante.getIntegrante().getNombreCompleto(),
                        fechaIngreso, fechaNacimiento, context.getString(R.string.home_plan_codigo, ((BaseActivity)context).getDatosPersonales().getPlan().getCodigoPlan()), integrante.getIntegrante().getObraSocial(),
                        validoDesde, validoHasta, "#FFFFFF");
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                svgView.setLayoutParams(layoutParams);
                // Earlier views were removed at the start of this bind, so a recycled
                // holder's container holds only this image.
                holder.svgContainer.addView(svgView);
                holder.svgContainer.setOnClickListener(onClickListener);
            }
            catch (Exception e) {
                Log.e("CredencialAdapter", "SVG exception: "+e);
            }
            // Set outside the try so the "Ver" button still works when the image cannot be built.
            holder.actionButton.setOnClickListener(onClickListener);
        }
        else {
            holder.iconImage.setImageResource(R.drawable.ic_generar);
            holder.textLabel.setText("Generar");
            // Replaces any open action a recycled "Ver" row had on its button.
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    generateCredencial(integrante, v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return integrantes.size();
    }

    /**
     * Reports the status change to the side-menu activity before starting CredencialActivity. The
     * extra keys are wrapped in braces, and view is not used.
     */
    private void openCredencial(CredencialIntegrante integrante, String fechaIngreso, String fechaNacimiento, String validoDesde, String validoHasta, View view) {
        ((SwissSideMenuActivity) context).onStatusChanged("Credencial", "Ver credencial");
        Intent intent = new Intent(context, CredencialActivity.class);
        intent.putExtra("{credencial}", integrante.getCredencialProvisoria().getCredencial());
        intent.putExtra("{nombre}", integrante.getIntegrante().getNombreCompleto());
        intent.putExtra("{fechaIngreso}", fechaIngreso);
        intent.putExtra("{fechaNacimiento}", fechaNacimiento);
        intent.putExtra("{plan}", context.getString(R.string.home_plan_codigo, ((BaseActivity)context).getDatosPersonales().getPlan().getCodigoPlan()));
        intent.putExtra("{obraSocial}", integrante.getIntegrante().getObraSocial());
        intent.putExtra("{validoDesde}", validoDesde);
        intent.putExtra("{validoHasta}", validoHasta);
        context.startActivity(intent);
    }

    /**
     * Passes only the member, not the wrapper, to the fragment's dialog.
     */
    private void generateCredencial(CredencialIntegrante integrante, View view) {
        fragment.showGenerarDialog(integrante.getIntegrante());
    }
}
